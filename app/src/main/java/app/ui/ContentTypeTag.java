/*
 * Base for singleton tags that each hold one fixed string, which toString returns unchanged.
 */
package app.ui;

public abstract class ContentTypeTag {
    public final String value;

    @Override
    public final String toString() {
        return this.value;
    }

    public ContentTypeTag(String value) {
        this.value = value;
    }
}
