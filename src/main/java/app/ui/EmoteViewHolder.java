/*
 * Binds one emote cell in the collapsible list and reports its load result to the adapter's
 * performance tracker. bind marks the emote as pending, sets a URL-validity flag, loads the image
 * with a reporting listener and attaches the preview popup handler. reportEmoteShow, called from
 * that listener, removes the emote from the tracker's pending list, records the outcome, and sends
 * the all-loaded report once nothing is pending.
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

public final class EmoteViewHolder extends BaseBadgeViewHolder {
    public final EmoteListAdapter adapter;
    public final RoundCornerView imageView;

    public EmoteViewHolder(EmoteListAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        this.imageView = itemView.findViewById(R.id.gn2);
    }

    @Override
    public final void bind(int index) {
        RoundCornerView imageViewReal = this.imageView;
        IntRef isAlt = new IntRef();
        // While the adapter is collapsed it reports 5 cells even with fewer emotes. Positions past
        // the list end get null here, and bind stops.
        EmoteModel emote = (EmoteModel) ListUtils17.getOrNull(index, this.adapter.emotes);

        if (imageViewReal == null || emote == null) {
            return;
        }


        // A null tracker only skips tracking; loading and the click handler still happen.
        EmotePerformanceTrackerViewModel tracker = (EmotePerformanceTrackerViewModel) adapter.viewModel.getValue();
        if (tracker != null) {
            tracker.addPendingEmote(emote);
        }

        // Determine if image URL set is valid
        isAlt.element = 0;
        {
            // The flag becomes 1 only when there is at least one URL and the first one passes
            // isValidUrl. A null first entry becomes the text "null" through String.valueOf.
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
                if (ImageLoader2.isValidUrl(String.valueOf(first))) {
                    isAlt.element = 1; // valid
                }
            }
        }

        // Load image with listener
        ImageRequestBuilder4 builder = ImageLoader2.builder().withModel(emote.image);
        builder.autoPlayAnimations = Boolean.TRUE;
        // The flag is passed by reference, so the listener sees the value settled above.
        EmoteImageListener listener = new EmoteImageListener(this, emote, isAlt);
        builder.listener = listener;
        // Bind to view
        builder.into(imageViewReal);

        // Set click to show preview popup
        View clickView = imageViewReal;
        EmotePreviewClickListener clickListener = new EmotePreviewClickListener(adapter, imageViewReal, emote);
        ViewUtils5.setClickListener(clickView, clickListener);
    }
    /**
     * Each load callback ends up here. An empty message means success, and isAlt is either bind's
     * flag or 0 from the failure path.
     */
    public final void reportEmoteShow(EmoteModel emote, String message, int isAlt) {
        String errCode = "";
        EmotePerformanceTrackerViewModel tracker = (EmotePerformanceTrackerViewModel) adapter.viewModel.getValue();
        // Recording needs a non-null tracker with a non-empty pending list, and removePendingEmote
        // must then return true.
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
            // removePendingEmote gets true only when the flag is 2.
            boolean isEmote = isAlt == 2;
            if (tracker.removePendingEmote(emote, isEmote)) {
                long timeMillis = System.currentTimeMillis();
                String emoteId = emote.emoteId;
                // For example, a message "404" records failed=true with error "404"; an empty
                // message records failed=false with the empty errCode.
                boolean failed = errMsg.length() != 0;
                String errorMessage = errMsg.length() == 0 ? errCode : errMsg;
                tracker.recordLoadResult(isAlt, emoteId, timeMillis, failed, errorMessage, fileName);
            }
        }

        // This runs on every call, whether or not anything was recorded. Each call that finds the
        // pending list empty stamps allLoadedTime again and calls reportAllLoaded again.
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
