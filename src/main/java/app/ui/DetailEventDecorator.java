/*
 * Fills a stay-time event from the detail fragment's parameters and returns the same event object,
 * mutated in place. It copies the page, uid and feed ids, lets the ad filter add its fields, and
 * then adds tags. A playlist event type also receives playlist ids.
 */
package app.ui;

import android.text.TextUtils;

import com.ss.android.ugc.aweme.detail.ui.DetailFragment;

public final class DetailEventDecorator implements FrameTransformer {
    /**
     * The fragment is read on every transform, so each event takes the detail parameters as they
     * stand at that moment.
     */
    public final DetailFragment fragment;

    public DetailEventDecorator(DetailFragment fragmentVar) {
        this.fragment = fragmentVar;
    }

    @Override
    public StayTimeEvent2 transform(StayTimeEvent2 eventVar) {
        DetailFragment fragmentVar = this.fragment;
        eventVar.previousPage = fragmentVar.detailParams.getPreviousPage();
        eventVar.uid = this.fragment.detailParams.getUid();
        eventVar.feedsAwemeId = this.fragment.detailParams.getFeedsAwemeId();
        String detailEventType = this.fragment.detailParams.getEventType();
        // The lookup can yield null or an empty label, and in that case no label tag is added.
        String detailEventLabel = DetailFragment.EVENT_TYPE_LABELS.get(detailEventType);
        AdFilter3.INSTANCE.fillEvent(eventVar, this.fragment.detailParams);
        if (!TextUtils.isEmpty(detailEventLabel)) {
            eventVar.addTag(detailEventLabel);
        }
        // Only the exact event type "playlist" adds the extra tag and the playlist and group ids.
        if (TextUtils.equals(this.fragment.detailParams.getEventType(), "playlist")) {
            eventVar.addTag("playlist");
            eventVar.playListId = this.fragment.detailParams.getPlayListId();
            eventVar.enterPlaylistGroupId = this.fragment.detailParams.getEnterPlaylistGroupId();
        }
        return eventVar;
    }
}
