/*
 * Handles taps on privacy-highlight items for teens. switchingField 0 opens a video feed that
 * starts at the tapped index; 1 passes the index and the enter-from string to an item callback.
 * host holds the view holder in case 0 and the callback owner in case 1.
 */
package Y;

import X.CollectionUtils;
import X.ItemActionCallback;
import X.ItemViewHolder;
import X.ListUtils10;
import X.PrivacyHighlightsAdapter;

import android.view.View;

import com.bytedance.router.SmartRoute;
import com.bytedance.router.SmartRouter;
import com.ss.android.ugc.aweme.compliance.api.phl.model.PrivacyHighlightsForTeensVideo;
import com.ss.android.ugc.aweme.feed.model.Video;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/* Shared click listener; switchingField selects which handler runs. */
public class ACListenerS10S1101000_2 implements View.OnClickListener {
    public final int switchingField;
    public Object host;
    public int index;
    public String enterFrom;

    public ACListenerS10S1101000_2(Object obj, int i, String str, int i2) {
        this.switchingField = i2;
        this.host = obj;
        this.index = i;
        this.enterFrom = str;
    }

    public static final void openTeensVideoFeed(ACListenerS10S1101000_2 listener, View it) {
        SmartRoute builder = SmartRouter.buildRoute(it.getContext(), "//compliance/privacy_highlights_for_teens_feed");
        builder.withParam("enter_from", listener.enterFrom);
        // index becomes the feed's starting position.
        builder.withParam("init_position", listener.index);
        List<PrivacyHighlightsForTeensVideo> list = ((PrivacyHighlightsAdapter) ((ItemViewHolder) listener.host).getBindingAdapter()).items;
        // The capacity is pre-sized from the adapter's item list through the helper.
        ArrayList arrayList = new ArrayList(CollectionUtils.createListOfSize(list, 10));
        for (PrivacyHighlightsForTeensVideo privacyHighlightsForTeensVideo : list) {
            Video video = privacyHighlightsForTeensVideo.videoInfo;
            // Each item's id is written into its Video's source id before the Video is added. This
            // changes the Video objects held by the adapter items themselves.
            video.setSourceId(privacyHighlightsForTeensVideo.id);
            arrayList.add(video);
        }
        // Cast to Serializable because the route parameter takes that type.
        builder.withParam("video_list", (Serializable) ListUtils10.immutableCopy(arrayList));
        builder.open();
    }

    /**
     * Forwards index and enterFrom unchanged; no routing happens here.
     */
    public static final void invokeItemCallback(ACListenerS10S1101000_2 listener, View view) {
        ((ItemActionCallback) listener.host).callback.invoke(listener.index, listener.enterFrom);
    }

    @Override
    public final void onClick(View view) {
        switch (this.switchingField) {
            case 0:
                openTeensVideoFeed(this, view);
                return;
            case 1:
                invokeItemCallback(this, view);
                return;
            default:
                return;
        }
    }
}
