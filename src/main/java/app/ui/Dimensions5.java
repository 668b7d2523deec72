/*
 * Immutable width and height pair whose isValid always returns true, whatever the values.
 */
package app.ui;

public final class Dimensions5 implements Validatable {
    public final int width;
    public final int height;

    public Dimensions5(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public boolean isValid() {
        return true;
    }
}
