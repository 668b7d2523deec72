/*
 * Runs one step of a rotating carousel on an anchor view, then queues itself again. Each step
 * takes the carousel item at a shared index. When the anchor card's animation type is 1, it slides
 * the anchor view up and fades it out, and CarouselSwitchListener then binds that item and brings
 * the view back. The index lives in an IntHolder that persists across runs, and the loop continues
 * only while the video view holds a handler.
 */
package app.ui;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.widget.LinearLayout;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;
import com.bytedance.lighten.loader.SmartImageView;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.poi.PoiAnchorCard;
import com.ss.android.ugc.aweme.poi.PoiAnchorCardSecondLineCarousel;
import com.ss.android.ugc.aweme.poi.PoiAnchorInfo;
import com.ss.android.ugc.aweme.poi.PoiDataStruct;

import java.util.List;

/**
 * 轮播动画任务
 */
public final class CarouselAnimationTask implements Runnable {

    /**
     * Shared, mutable position into carousels. Every step reads it, wraps it and increments it, so
     * the next run resumes where this one stopped.
     */
    public final IntHolder indexRef;
    public final List<PoiAnchorCardSecondLineCarousel> carousels;
    public final PoiVideoAnchorView videoView;   // 包含 poiData、bpeaHandler、bindCarouselLabels
    public final View anchorView;
    public final SmartImageView image;
    public final LinearLayout layout;
    public final long delay;

    public CarouselAnimationTask(IntHolder indexRef, List<PoiAnchorCardSecondLineCarousel> carousels,
                                 PoiVideoAnchorView videoView, View anchorView, SmartImageView image,
                                 LinearLayout layout, long delay) {
        this.indexRef = indexRef;
        this.carousels = carousels;
        this.videoView = videoView;
        this.anchorView = anchorView;
        this.image = image;
        this.layout = layout;
        this.delay = delay;
    }

    public final void animateCarousel() {
        // The index wraps before it is read. With three items, an index of 3 resets to 0, item 0
        // is used, and the index becomes 1 afterwards.
        if (indexRef.element >= this.carousels.size()) {
            indexRef.element = 0;
        }
        PoiAnchorCardSecondLineCarousel carousel = ListProtector.get(this.carousels, indexRef.element);
        PoiVideoAnchorView l = this.videoView;
        View view = this.anchorView;
        SmartImageView view1 = this.image;
        LinearLayout layout = this.layout;
        PoiDataStruct poiDataStruct = l.poiData;
        if (poiDataStruct != null && poiDataStruct.getVideoAnchor() != null) {
            PoiAnchorCard card = poiDataStruct.getVideoAnchor().getPoiAnchorCard();
            if (card != null) {
                Integer num = card.getAnimationType();
                if (num != null && num == 1) {
                    // 动画轮播
                    float distance = l.getContext().getResources().getDisplayMetrics().density * 16;
                    ObjectAnimator out = ObjectAnimator.ofFloat(view, "translationY", 0f, (-distance));
                    out.setDuration(200L);
                    ObjectAnimator fadeOut = ObjectAnimator.ofFloat(view, "alpha", 1f, 0f);
                    fadeOut.setDuration(200L);
                    AnimatorSet animatorSet = new AnimatorSet();
                    animatorSet.playTogether(out, fadeOut);
                    // The new item's labels are bound only in this listener after the exit
                    // animation ends. With any other animation type, the step advances the index
                    // without changing the shown labels.
                    animatorSet.addListener(new CarouselSwitchListener(l, carousel, view1, layout, view, distance));
                    animatorSet.start();
                }
            }
        }

        indexRef.element++;
        // A null handler ends the loop: the task is not queued again, and the index stays
        // advanced.
        BPEAHandler localBpeaHandler = videoView.bpeaHandler;
        if (localBpeaHandler != null) {
            ViewUtils5.scheduleNext(this.delay, localBpeaHandler, this);
        }
    }

    @Override
    public final void run() {
        TraceLogger.begin("PoiCardView@aafa.startCarouselAnimation$2");
        try {
            animateCarousel();
        } catch (Throwable e) {
            // Throwables the filter accepts are swallowed and do not leave run; all others are
            // rethrown.
            if (!ExceptionFilter.shouldIgnore(e)) {
                throw e;
            }
        }
        TraceLogger.end("PoiCardView@aafa.startCarouselAnimation$2");
    }
}
