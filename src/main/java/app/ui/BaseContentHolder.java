/*
 * Abstract base that stores one TextSource, set once at construction and returned by an
 * overridable getContent.
 */
package app.ui;

public abstract class BaseContentHolder implements RefMarker {
    public final TextSource content;

    public BaseContentHolder(TextSource textSource) {
        this.content = textSource;
    }

    public TextSource getContent() {
        return this.content;
    }
}
