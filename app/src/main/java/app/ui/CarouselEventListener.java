/*
 * Callbacks a carousel uses to report start, end, idle, item scrolling and page changes.
 */
package app.ui;

public interface CarouselEventListener {
    void onEnd();

    void onIdle();

    void onItemScrolled(int i, int i2, String str);

    void onPageChanged(int position, String slideMode, String direction, boolean isFirstDispatch);

    void onStart();
}
