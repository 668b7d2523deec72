/*
 * Immutable holder for a title, a nullable visibility flag, a label and a creation time; the
 * constructor takes visible first and title second.
 */
package app.ui;

public final class PoiMetaData {
    public final String title;
    public final Boolean visible;
    public final String label;
    public final long createdAt;

    public PoiMetaData(Boolean visible, String title, long createdAt, String label) {
        this.title = title;
        this.visible = visible;
        this.label = label;
        this.createdAt = createdAt;
    }
}
