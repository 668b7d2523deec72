/*
 * Pager callbacks with two unrelated behaviours chosen by kind. Kind 0 drives a slide hint. While
 * the user drags from the first page, the hint icon switches from a left arrow to a tick once the
 * offset passes 110 dp. Selecting the second page, or the pager settling or going idle, resets the
 * guide flag and calls the assem's photo-mode and main-thread hooks. Kind 1 forwards drag-start
 * and scroll-idle to the photos view model and uses a shared IntRef so that each transition is
 * reported once. The two constructors store different classes in the same fields, so the kind must
 * match the constructor used.
 */
package app.ui;

import android.view.View;

import com.bytedance.tux.icon.TuxIconView;
import com.ss.android.ugc.aweme.api.component.photomode.CommercePhotoSlideGuideAssem;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;
import com.ss.android.ugc.aweme.ui.feed.cell.FeedPhotosViewHolder;
import com.ss.android.ugc.tiktok.lite.R;

// Page listeners: kind 0 drives the commerce slide guide hint, kind 1 reports drag and idle states to the photos view holder.
public class PhotoSlidePageListener implements PageChangeCallback {

    public final int kind;
    // CommercePhotoSlideGuideAssem (0) / IntRef (1)
    public Object assem;
    // SlideHintHolder (0) / FeedPhotosViewHolder (1)
    public Object holder;

    /**
     * Used for kind 1. The IntRef holds the last scroll state forwarded to the view model.
     */
    public PhotoSlidePageListener(IntRef assem, FeedPhotosViewHolder holder, int kind) {
        this.kind = kind;
        this.assem = assem;
        this.holder = holder;
    }

    /**
     * Used for kind 0. The VideoItemParams argument is not kept.
     */
    public PhotoSlidePageListener(CommercePhotoSlideGuideAssem assem, SlideHintHolder holder, VideoItemParams unused, int kind) {
        this.kind = kind;
        this.assem = assem;
        this.holder = holder;
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        switch (kind) {
            case 0: onPageScrolledGuide(this, position, positionOffset, positionOffsetPixels); return;
            case 1: onPageScrolledNoop(this, position, positionOffset, positionOffsetPixels); return;
        }
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
        switch (kind) {
            case 0: onScrollStateChangedGuide(this, state); return;
            case 1: onScrollStateChangedHint(this, state); return;
        }
    }

    @Override
    public final void onPageSelected(int position) {
        switch (kind) {
            case 0: onPageSelectedGuide(this, position); return;
            case 1: onPageSelectedNoop(this, position); return;
        }
    }

    // assem = IntRef holding the last reported state, holder = FeedPhotosViewHolder; kind 1
    public static final void onScrollStateChangedHint(PhotoSlidePageListener self, int state) {
        IntRef lastState = (IntRef)self.assem;
        // With the usual pager constants, 1 is dragging, 0 is idle and 2 (settling) is ignored.
        // For example, the sequence 1, 1, 2, 0 forwards onDragStart once and then onScrollIdle
        // once.
        if (state == 1) {
            if (lastState.element != state) {
                ((FeedPhotosViewHolder)self.holder).getPhotosViewModel().onDragStart();
                // The state is recorded only after the call, so the IntRef reflects only states
                // that were actually forwarded.
                lastState.element = state;
            }
        } else if (state == 0 && lastState.element != state) {
            ((FeedPhotosViewHolder)self.holder).getPhotosViewModel().onScrollIdle();
            lastState.element = state;
        }
    }

    // kind 1; does nothing
    public static final void onPageScrolledNoop(PhotoSlidePageListener self, int position, float positionOffset, int positionOffsetPixels) {
    }

    // kind 1; does nothing
    public static final void onPageSelectedNoop(PhotoSlidePageListener self, int position) {
    }

    // assem = CommercePhotoSlideGuideAssem, holder = SlideHintHolder; kind 0
    public static final void onScrollStateChangedGuide(PhotoSlidePageListener self, int state) {
        // Dragging (1) returns with no effect. Settling (2) resets the guide but leaves the icon
        // alone. Idle (0) resets the guide and restores the left-arrow icon.
        if (state != 0) {
            if (state == 2) {
                ((CommercePhotoSlideGuideAssem)self.assem).triggerPhotoModeAbility();
                ((CommercePhotoSlideGuideAssem)self.assem).postOnMainThread();
                ((CommercePhotoSlideGuideAssem)self.assem).shouldShowLeftGuide = false;
            }

            return;
        }

        ((CommercePhotoSlideGuideAssem)self.assem).triggerPhotoModeAbility();
        ((CommercePhotoSlideGuideAssem)self.assem).postOnMainThread();
        ((CommercePhotoSlideGuideAssem)self.assem).shouldShowLeftGuide = false;
        // The hint view may be absent, in which case the icon is left unchanged.
        View hintView = ((SlideHintHolder)self.holder).hintView;
        TuxIconView hintIcon = null;
        if (hintView != null) {
            hintIcon = (TuxIconView)hintView.findViewById(R.id.video_slide_ad_hint_icon);
        }

        if (hintIcon != null) {
            hintIcon.setIconRes(R.raw.icon_arrow_left_circle_ltr);
        }
    }

    // assem = CommercePhotoSlideGuideAssem, holder = SlideHintHolder; kind 0
    public static final void onPageScrolledGuide(PhotoSlidePageListener self, int position, float positionOffset, int positionOffsetPixels) {
        CommercePhotoSlideGuideAssem guideAssem = (CommercePhotoSlideGuideAssem)self.assem;
        SlideHintHolder hintHolder = (SlideHintHolder)self.holder;
        guideAssem.getClass();
        View hintView = hintHolder.hintView;
        TuxIconView hintIcon = null;
        if (hintView != null) {
            hintIcon = (TuxIconView)hintView.findViewById(R.id.video_slide_ad_hint_icon);
        }

        // position is the page at the left edge of the scroll. At 1 the second page is already in
        // place, so the tick is shown whatever the offset.
        if (position == 1) {
            guideAssem.shouldShowLeftGuide = true;
            if (hintIcon != null) {
                hintIcon.setIconRes(R.raw.icon_tick_circle_fill);
            }
        } else if (position == 0) {
            // The threshold is 110 dp converted to pixels. For example, at density 3 it is 330 px,
            // so an offset of 400 px shows the tick and 200 px shows the arrow.
            float ctaMarginPoints = 110.0F;
            float threshold = ScreenUtils10.dip2Px(ctaMarginPoints, guideAssem.getContext_2());
            if ((float)positionOffsetPixels > threshold) {
                guideAssem.shouldShowLeftGuide = true;
                if (hintIcon != null) {
                    hintIcon.setIconRes(R.raw.icon_tick_circle_fill);
                }
            } else if ((float)positionOffsetPixels < threshold && positionOffsetPixels >= 0) {
                guideAssem.shouldShowLeftGuide = false;
                if (hintIcon != null) {
                    hintIcon.setIconRes(R.raw.icon_arrow_left_circle_ltr);
                }
            }
        }
    }

    // assem = CommercePhotoSlideGuideAssem, holder = SlideHintHolder; kind 0
    public static final void onPageSelectedGuide(PhotoSlidePageListener self, int position) {
        // Only selecting page 1 has an effect. The flag is true while the two hooks run and false
        // afterwards.
        if (position == 1) {
            ((CommercePhotoSlideGuideAssem)self.assem).shouldShowLeftGuide = true;
            ((CommercePhotoSlideGuideAssem)self.assem).triggerPhotoModeAbility();
            ((CommercePhotoSlideGuideAssem)self.assem).postOnMainThread();
            ((CommercePhotoSlideGuideAssem)self.assem).shouldShowLeftGuide = false;
            View hintView = ((SlideHintHolder)self.holder).hintView;
            if (hintView != null) {
                TuxIconView hintIcon = (TuxIconView)hintView.findViewById(R.id.video_slide_ad_hint_icon);
                if (hintIcon != null) {
                    hintIcon.setIconRes(R.raw.icon_arrow_left_circle_ltr);
                    return;
                }
                return;
            }
            return;
        }
    }
}
