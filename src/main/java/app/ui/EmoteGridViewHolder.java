/*
 * Binds one emote cell in a grid and reports its load outcome to a lazily obtained performance
 * tracker. bind registers the emote as pending, works out a URL-validity flag, starts the image
 * load and installs a preview click handler. The load listener then calls reportEmoteShow. That
 * method removes the emote from the tracker's pending list, records the result, and sends the
 * all-loaded report once the pending list is empty.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.live.base.model.ImageModel;
import com.bytedance.android.live.base.model.emoji.EmoteModel;
import com.bytedance.android.livesdk.performance.emote.EmotePerformanceTrackerViewModel;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.List;

import kotlin.text.a0;

public final class EmoteGridViewHolder extends BaseBadgeViewHolderV2 {
    public final EmoteAdapter adapter;
    public final RoundCornerView imageView;

    public EmoteGridViewHolder(EmoteAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        this.imageView = itemView.findViewById(R.id.gn2);
    }

    @Override
    public final void bind(int index) {
        RoundCornerView imageViewReal = this.imageView;
        IntRef isAlt = new IntRef();
        // getOrNull yields null for an index outside the adapter's list, and bind then returns
        // without loading anything.
        EmoteModel emote = (EmoteModel) ListUtils17.getOrNull(index, this.adapter.emotes);

        if (imageViewReal == null || emote == null) {
            return;
        }

        // The tracker may be null. Tracking is then skipped, but the image still loads and the
        // click handler is still set.
        EmotePerformanceTrackerViewModel tracker = (EmotePerformanceTrackerViewModel) adapter.viewModel.getValue();
        if (tracker != null) {
            tracker.addPendingEmote(emote);
        }

        // The flag stays 0 unless the image has at least one URL and the first one passes
        // isValidUrl; only then does it become 1.
        isAlt.element = 0;
        {
            List<String> urls = ImageUrlHelper.getUrls(emote.image);
            if (!urls.isEmpty()) {
                Object first = null;
                ImageModel image = emote.image;
                if (image != null) {
                    List<String> list = ImageUrlHelper.getUrls(image);
                    if (list != null) {
                        first = ListProtector.get(list, 0);
                    }
                }
                // String.valueOf turns a null first entry into the text "null", so the validity
                // check always gets a string.
                if (ImageLoader2.isValidUrl(String.valueOf(first))) {
                    isAlt.element = 1;
                }
            }
        }

        ImageRequestBuilder4 builder = ImageLoader2.builder().withModel(emote.image);
        builder.autoPlayAnimations = Boolean.TRUE;
        // isAlt is passed by reference, so the listener later reports the flag exactly as set
        // above.
        EmoteGridImageListener listener = new EmoteGridImageListener(this, emote, isAlt);
        builder.listener = listener;
        builder.into(imageViewReal);

        View clickView = imageViewReal;
        EmoteGridPreviewClickListener clickListener = new EmoteGridPreviewClickListener(adapter, imageViewReal, emote);
        ViewUtils5.setClickListener(clickView, clickListener);
    }

    /**
     * Called by the load listener on each success or failure. An empty message is treated as
     * success, and isAlt is the flag chosen in bind, or 0 on failure.
     */
    public final void reportEmoteShow(EmoteModel emote, String message, int isAlt) {
        String errCode = "";
        EmotePerformanceTrackerViewModel tracker = (EmotePerformanceTrackerViewModel) adapter.viewModel.getValue();
        // A result is recorded only while the tracker still has pending emotes and
        // removePendingEmote returns true for this emote.
        if (tracker != null && !tracker.pendingEmotes.isEmpty() && tracker != null) {
            String errMsg = message;
            String fileName = "";
            if (emote != null) {
                ImageModel image = emote.image;
                if (image != null) {
                    List<String> urls = image.getUrls();
                    if (urls != null) {
                        String url = (String) ListUtils17.getOrNull(0, urls);
                        if (url != null) {
                            fileName = a0.LJJLIIJ(url, ".", url);
                        }
                    }
                }
            }
            // The boolean given to removePendingEmote is true only when the flag equals 2.
            boolean isEmote = isAlt == 2;
            if (tracker.removePendingEmote(emote, isEmote)) {
                long timeMillis = System.currentTimeMillis();
                String emoteId = emote.emoteId;
                // For example, message "timeout" records failed=true with error "timeout", while
                // an empty message records failed=false with the empty errCode.
                boolean failed = errMsg.length() != 0;
                String errorMessage = errMsg.length() == 0 ? errCode : errMsg;
                tracker.recordLoadResult(isAlt, emoteId, timeMillis, failed, errorMessage, fileName);
            }
        }

        // This check runs on every call, even when nothing was recorded above. Whenever the
        // pending list is found empty, the all-loaded time is stamped again and reportAllLoaded is
        // called again.
        EmotePerformanceTrackerViewModel tracker2 = (EmotePerformanceTrackerViewModel) adapter.viewModel.getValue();
        if (tracker2 != null) {
            List<EmoteModel> list = tracker2.pendingEmotes;
            if (list != null && list.isEmpty()) {
                EmotePerformanceTrackerViewModel tracker3 = (EmotePerformanceTrackerViewModel) adapter.viewModel.getValue();
                if (tracker3 != null) {
                    long timeMillis = System.currentTimeMillis();
                    tracker3.allLoadedTime = timeMillis;
                }

                EmotePerformanceTrackerViewModel tracker4 = (EmotePerformanceTrackerViewModel) adapter.viewModel.getValue();
                if (tracker4 != null) {
                    tracker4.reportAllLoaded();
                }
            }
        }
    }
}
