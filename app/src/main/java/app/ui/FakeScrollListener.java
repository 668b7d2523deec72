/*
 * Hooks called around a programmatic list jump: onBeforeScroll first, then onAfterScroll.
 */
package app.ui;

public interface FakeScrollListener {
    void onAfterScroll();

    void onBeforeScroll();
}
