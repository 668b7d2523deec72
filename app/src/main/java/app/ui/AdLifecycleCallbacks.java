/*
 * Declares the lifecycle hooks for an ad view: bind and unbind, window attach and detach,
 * visibility changes and destroy.
 */
package app.ui;

public interface AdLifecycleCallbacks {
    void bind();

    void unBind();

    void onViewAttachedToWindow();

    void onViewDetachedFromWindow();

    void setVisibility(boolean isVisible);

    void onDestroy();
}
