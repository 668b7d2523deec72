/*
 * Property reference that reads imageSelectedIndex from a PageState and boxes the int;
 * ImageSelectedIndexProperty does the same.
 */
package app.ui;

import X._18oh;

public final class ImageSelectedIndexCopyProperty extends _18oh {
    public static final ImageSelectedIndexCopyProperty INSTANCE = new ImageSelectedIndexCopyProperty();

    public ImageSelectedIndexCopyProperty() {
        super(PageState.class, "imageSelectedIndex", "getImageSelectedIndex()I", 0);
    }

    @Override
    public final Object get(Object obj) {
        return Integer.valueOf(((PageState) obj).imageSelectedIndex);
    }
}
