/*
 * Immutable value holding a pendant's id, name, label and integer width and height; the
 * constructor takes them in exactly that order.
 */
package app.ui;

public final class PendantInfo {
    public final int height;
    public final String id;
    public final String label;
    public final String name;
    public final int width;

    public PendantInfo(String id, String name, String label, int width, int height) {
        this.id = id;
        this.name = name;
        this.label = label;
        this.width = width;
        this.height = height;
    }
}
