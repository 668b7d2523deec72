/*
 * Forwards scale gesture callbacks to the component's slide state ability. The ability is looked
 * up again on every call, so one set or removed later is respected, and a call is dropped when
 * none is present.
 */
package app.ui;

import com.ss.android.ugc.aweme.ui.feed.photos.assem.PhotoSlideViewPagerComponent;

public final class PhotoSlideViewPagerCallbackAdapter implements ScaleCallback2 {
    public final PhotoSlideViewPagerComponent component;

    public PhotoSlideViewPagerCallbackAdapter(PhotoSlideViewPagerComponent photoSlideViewPagerComponent) {
        this.component = photoSlideViewPagerComponent;
    }

    @Override
    public final void onScaleReset() {
        ScaleCallback2 slideStateAbility = this.component.getSlideStateAbility();
        if (slideStateAbility != null) {
            slideStateAbility.onScaleReset();
        }
    }

    @Override
    public final void onScaleEnd(float f, boolean z) {
        ScaleCallback2 slideStateAbility = this.component.getSlideStateAbility();
        if (slideStateAbility != null) {
            slideStateAbility.onScaleEnd(f, z);
        }
    }

    @Override
    public final void onScaleChanged(float f, boolean z) {
        ScaleCallback2 slideStateAbility = this.component.getSlideStateAbility();
        if (slideStateAbility != null) {
            slideStateAbility.onScaleChanged(f, z);
        }
    }
}
