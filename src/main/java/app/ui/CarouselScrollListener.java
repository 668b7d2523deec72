package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.slideslip.view.CarouselLayoutManager;

import kotlin.jvm.functions.Function1;

/**
 * Reports a carousel scroll at most once per idle event. It reports only when the centered item
 * changed or the user dragged since the last report.
 */
public final class CarouselScrollListener extends ScrollListenerBase {
    public boolean settled;
    public final CarouselLayoutManager layoutManager;
    /**
     * Starts at 0. So an idle event with item 0 centered and no drag reports nothing.
     */
    public int selectedPosition;
    public boolean wasDragged;
    public final Function1<Integer, SlipEffect> positionToEffect;
    public final CenterViewFinder viewFinder;
    public final CameraEffectCarouselActions callbacks;

    public CarouselScrollListener(CameraEffectCarouselActions callbacks, CarouselLayoutManager layoutManager,
                                  CenterViewFinder viewFinder, FindEffectFunction positionToEffect) {
        this.callbacks = callbacks;
        this.layoutManager = layoutManager;
        this.viewFinder = viewFinder;
        this.positionToEffect = positionToEffect;
        // Starts true. Within this class it is only ever set to true.
        this.settled = true;
    }

    // Override method to handle scroll state changes
    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // Find the center view
        View centerView = this.viewFinder.find(this.layoutManager);
        // Get the tag of the center view (adapter position)
        Object tagValue = centerView == null ? null : centerView.getTag();
        // Check if the tag is an Integer
        if (tagValue instanceof Integer) {
            // Convert the tag to an Integer
            Integer position = (Integer) tagValue;
            // Check if the position is not null
            if (position != null) {
                // The center view's tag must be an Integer adapter position; other views are
                // ignored. On idle, the third argument is true when no drag happened. For example,
                // a programmatic scroll from 2 to 5 reports (2, 5, true, settled, effect(2),
                // effect(5)). Settling (state 2) changes nothing.
                int positionValue = position;

                // Handle different scroll states
                if (newState == 0) { // State: Idle
                    // Check if selected position has changed or user was dragging
                    if (this.selectedPosition != positionValue || this.wasDragged) {
                        // Trigger the callback for the scrolled carousel
                        this.callbacks.mobPropCarouselScroll.invoke(
                                this.selectedPosition,
                                positionValue,
                                !this.wasDragged,
                                this.settled,
                                this.positionToEffect.invoke(this.selectedPosition), // Get effect data for old position
                                this.positionToEffect.invoke(positionValue) // Get effect data for new position
                        );
                        // Reset the dragged flag
                        this.wasDragged = false;
                        // Update the selected position
                        this.selectedPosition = positionValue;
                    }
                    // Set settled state to true
                    this.settled = true;
                } else if (newState == 1) { // State: Dragging
                    // Set wasDragged flag to true, indicating user interaction
                    this.wasDragged = true;
                }
            }
        }
    }
}
