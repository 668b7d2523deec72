package app.ui;

/**
 * Immutable description of a pendant: identity strings plus width and height.
 */
public final class PendantInfo {
    public final int height;
    public final String id;
    public final String label;
    public final String name;
    public final int width;

    /**
     * Argument order is id, name, label, width, height.
     */
    public PendantInfo(String str, String str2, String str3, int i, int i2) {
        this.id = str;
        this.name = str2;
        this.label = str3;
        this.width = i;
        this.height = i2;
    }
}
