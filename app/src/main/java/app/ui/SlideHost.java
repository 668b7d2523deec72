/*
 * Contract for a host that can slide: it exposes its content container, a slide-out event stream,
 * enabled and expanded flags, and grabber and layout controls.
 */
package app.ui;

import android.view.ViewGroup;

import com.bytedance.als.LiveEvent;

import kotlin.Unit;

public interface SlideHost extends ComponentMarker {
    ViewGroup getContentView();

    LiveEvent<Unit> getSlideOutEvent();

    boolean isSlideEnabled();

    boolean isExpanded();

    void setGrabberVisible(boolean visible);

    void refreshLayout();

    void resetSlide();
}
