/*
 * Property reference to PageState's imageSelectedIndex; get casts its argument to PageState and
 * returns the int boxed as an Integer.
 */
package app.ui;

import X._18oh;

public final class ImageSelectedIndexProperty extends _18oh {
    public static final ImageSelectedIndexProperty INSTANCE = new ImageSelectedIndexProperty();

    public ImageSelectedIndexProperty() {
        super(PageState.class, "imageSelectedIndex", "getImageSelectedIndex()I", 0);
    }

    @Override
    public final Object get(Object obj) {
        return Integer.valueOf(((PageState) obj).imageSelectedIndex);
    }
}
