/*
 * Contract for an object that accepts an ImageReadyListener as its span callback.
 */
package app.ui;

public interface IconSpanHost {
    void setSpanCallback(ImageReadyListener imageReadyListener);
}
