/*
 * Declares create, pause, resume and destroy callbacks, each receiving the page as Object.
 */
package app.ui;

public interface PageLifecycleListener4 {
    void onPageCreated(Object obj);

    void onPageDestroyed(Object obj);

    void onPagePaused(Object obj);

    void onPageResumed(Object obj);
}
