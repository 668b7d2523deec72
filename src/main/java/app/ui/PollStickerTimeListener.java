/*
 * On each refresh tick, shows or hides the owner's sticker view depending on whether the sticker
 * struct has timestamps at the given time, then binds the slider owner to the item view. Binding
 * is deferred through a posted ViewPostRunnable while the view has no size, and done at once
 * otherwise. A null time or a null struct returns before anything changes.
 */
package app.ui;

import app.runnable.ViewPostRunnable;

import android.view.View;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.ss.android.ugc.aweme.sticker.data.InteractStickerStruct;
import com.ss.android.ugc.aweme.sticker.data.NormalTrackTimeStamp;

import java.util.List;

public final class PollStickerTimeListener implements StickerRefreshListener {
    public final EmojiSliderOwnerB owner;

    public PollStickerTimeListener(EmojiSliderOwnerB owner) {
        this.owner = owner;
    }

    @Override
    public void onRefresh(Long time) {
        EmojiSliderOwnerB sliderOwner = this.owner;
        if (time == null) return;

        long t = time.longValue();
        InteractStickerStruct struct = sliderOwner.stickerStruct;
        if (struct == null) return;

        List<NormalTrackTimeStamp> stamps = StickerAttrHelper.getTimeStamps(t, struct);

        // A null or empty list hides the view with GONE (8). A non-empty list makes it VISIBLE
        // (0), and the call is skipped if the view already is.
        if (stamps == null || stamps.isEmpty()) {
            View stickerView = sliderOwner.stickerView;
            if (stickerView != null) {
                ViewUtils5.setVisibility(8, stickerView);
            }
        } else {
            View stickerView = sliderOwner.stickerView;
            if (stickerView == null || stickerView.getVisibility() != 0) {
                View stickerView2 = sliderOwner.stickerView;
                if (stickerView2 != null) {
                    ViewUtils5.setVisibility(0, stickerView2);
                }
            }
        }

        PollItemView itemView = sliderOwner.itemView;
        // Binding needs both an item view and its root view; if either is missing, only the
        // visibility update above takes effect.
        if (itemView == null || itemView.getView() == null) return;

        SliderOwner sliderOwnerObj = sliderOwner.sliderOwner();

        PollItemView itemView2 = sliderOwner.itemView;
        // The item view is read a second time after the check above, so this throws only if it
        // became null in between.
        if (itemView2 == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        View view = itemView2.getView();

        // A width or height of 0 means the view has not been laid out yet, so binding is posted to
        // run later on the view's queue; a sized view is bound at once.
        if (view.getWidth() == 0 || view.getHeight() == 0) {
            HandlerHook.viewPost(view, new ViewPostRunnable(view, sliderOwnerObj, 44));
        } else {
            sliderOwnerObj.bindView(view);
        }
    }
}
