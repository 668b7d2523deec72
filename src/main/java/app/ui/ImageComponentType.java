/*
 * Options for the "image" component type, with shouldCache true and a maximum count of 20.
 */
package app.ui;

public final class ImageComponentType extends DefaultOptions2 {

    @Override
    public final String getName() {
        return "image";
    }

    @Override
    public final boolean shouldCache() {
        return true;
    }

    @Override
    public final int getMaxCount() {
        return 20;
    }
}
