package app.ui;

/**
 * Listener with separate callbacks for ongoing scrolling and for scroll end.
 */
public interface GiftScrollListener extends ImagePickerBase {
    @Override
    String getName();

    void onScrollEnd();

    void onScrolled(int i, float f, int i2);
}
