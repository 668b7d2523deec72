package app.ui;

import android.content.Context;

import com.ss.android.ugc.slideslip.view.CarouselLayoutManager;

public final class CenterSmoothScroller7 extends SmoothScrollerBase {
    public final CarouselLayoutManager manager;

    public CenterSmoothScroller7(CarouselLayoutManager manager, Context context) {
        super(context);
        this.manager = manager;
    }

    // Calculate distance from the item's center to the layout manager's center
    @Override
    public final int calculateDtToCenter(int start, int end, int snapStart, int snapEnd, int snapPreference) {
        float centerX = ((Number) this.manager.centerProvider.invoke()).floatValue();
        // Distance that moves the item's midpoint onto the manager's center. For example, center
        // 540 and an item spanning 100 to 300 give 540 - 200 = 340.
        return (int) (centerX - ((float)start + end) / 2);
    }

    // Calculate the scroll speed for the smooth scroll action
    @Override
    public final int calculateScrollSpeed(int dx) {
        // Constant, whatever dx is.
        return 50;
    }
}
