/*
 * Immutable width and height pair. The constructor takes width first.
 */
package app.ui;

public final class Size5 {

	public final int height;
    public final int width;
    
    public Size5(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
