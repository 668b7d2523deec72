/*
 * ViewPager for a header carousel that ignores all touch input, so pages change only through code.
 * The constructor fills the parent, installs CarouselPageTransformer2 with reversed drawing order,
 * attaches its own CarouselPagerAdapter and registers a PageChangeDispatcher3 that is given this
 * pager.
 */
package app.ui;

import android.content.Context;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.PageHeaderCarousel;

public final class CarouselViewPager extends ViewPager {
    public final BPEAHandler postHandler;
    public PageHeaderCarousel carousel;
    public final CarouselPagerAdapter adapter;
    public long slideDurationMs;
    public long holdDurationMs;
    public long cycleDurationMs;

    public CarouselViewPager(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

        postHandler = new BPEAHandler(Looper.getMainLooper());
        // Default timings in milliseconds: 350 slide, 2350 hold, 3350 cycle; the fields are public
        // and non-final.
        slideDurationMs = 350L;
        holdDurationMs = 2350L;
        cycleDurationMs = 3350L;

        // -1 by -1 is MATCH_PARENT in both directions.
        MarginLayoutParams marginLayoutParams = new MarginLayoutParams(-1, -1);

        ViewAttachTracker.track(this);
        setLayoutParams(marginLayoutParams);

        setPageTransformer(true, new CarouselPageTransformer2());
        adapter = new CarouselPagerAdapter();
        setAdapter(adapter);

        PageChangeDispatcher3 dispatcher3 = new PageChangeDispatcher3(this, 1);
        addOnPageChangeListener(dispatcher3);
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        // Returning false from both touch hooks means the pager neither takes gestures from its
        // children nor reacts to swipes itself.
        return false;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        return false;
    }
}
