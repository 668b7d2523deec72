/*
 * Builds DraftParams from a file path, which defaults to an empty string.
 */
package app.ui;

public final class PublishDraftBuilder {
    public String filePath = "";

    public final DraftParams build() {
        return new DraftParams(this.filePath, null, 6);
    }
}
