package app.ui;

/**
 * The callback that a page hands its ad components when they create, attach or bind their views;
 * the components keep it to tell the page about themselves. No caller of the build asks anything
 * of it yet.
 */
public interface ComponentCallback {
}
