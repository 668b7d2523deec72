package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * One-shot listener. The first child attached while carouselAttached is false fires
 * carouselViewVisibleEvent once and unregisters this listener. If the flag is already set, the
 * listener stays registered and does nothing.
 */
public final class ChildAttachListener2 implements RecyclerView.OnChildAttachStateChangeListener {
    public final EffectCarouselScene scene;
    public final RecyclerView recyclerView;

    // Constructor initializes scene and recyclerView
    public ChildAttachListener2(EffectCarouselScene scene, RecyclerView recyclerView) {
        this.scene = scene;
        this.recyclerView = recyclerView;
    }

    // Called when a child view is attached to the RecyclerView's window
    @Override
    public final void onChildViewAttachedToWindow(View view) {
        // Check if carousel is not attached yet
        if (!this.scene.carouselAttached) {
            // Mark carousel as attached
            this.scene.carouselAttached = true;
            // Trigger an event to notify that the carousel view is visible
            ((CameraEffectCarouselActions) this.scene.getCallbacks()).carouselViewVisibleEvent.invoke();
            // Remove this listener after handling the first attached child
            this.recyclerView.removeOnChildAttachStateChangeListener(this);
        }
        return;
    }

    // Called when a child view is detached from the RecyclerView's window
    @Override
    public final void onChildViewDetachedFromWindow(View view) {
        return;
    }
}
