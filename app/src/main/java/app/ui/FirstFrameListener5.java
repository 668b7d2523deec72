/*
 * Single-method callback type that both alpha player views pass to
 * AlphaRenderer.setFirstGLFrameListener.
 */
package app.ui;

public interface FirstFrameListener5 {
    void onFirstFrame();
}
