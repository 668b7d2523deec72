/*
 * Saves an ad card's tracked events and playTimes value into shareInfo when the detail page opens,
 * and restores them on return. syncShareFlags fills shareInfo from the event source and emits
 * ENTER_DETAIL. returnFromDetail copies the cached detail share info back, merges its events into
 * the source, seeks playback and then emits RETURN_FROM_DETAIL. Both methods log the resulting
 * state.
 */
package app.ui;

import java.util.LinkedHashSet;
import java.util.Set;

public class FeedDetailModule extends BaseAdCardHolder {
    public final AdData adData;

    @Override
    public AdData getFeedItem() {
        throw null;
    }

    public FeedDetailModule(AdData adData) {
        super(adData);
        this.adData = adData;
    }

    @Override
    public void resetState() {}

    @Override
    public void syncShareFlags() {
        resetState();
        int configValue = SearchAdConfig.value;
        ActionListener11 adTrackEventsSource = getStateOwner();
        if (adTrackEventsSource != null) {
            adTrackEventsSource.onEvent(AdTrackEvent.ENTER_DETAIL);
        }
        AdEventSource source = eventSource;
        Set<TrackedEvent> trackedEvents;
        // With no event source, or no listener set, a new empty LinkedHashSet is used, so
        // eventTrackedList is never null after this step.
        if (source == null || (trackedEvents = source.getAdListeners()) == null) {
            trackedEvents = new LinkedHashSet<>();
        }
        shareInfo.eventTrackedList = trackedEvents;
        // Falls back to 0 when there is no event source.
        shareInfo.playTimes = eventSource != null ? eventSource.getBufferingState() : 0;
        resetState();
        StringBuilder sb = StringBuilderUtils.obtain();
        sb.append("module beforeEnterDetailPage eventTrackedList = ");
        sb.append(shareInfo.eventTrackedList);
        sb.append(" playtims = ");
        sb.append(shareInfo.playTimes);
        StringBuilderUtils.log(sb);
    }

    @Override
    public void returnFromDetail(String str) {
        AdCacheStore adCacheStore = GlobalSearchAdModuleProxy.instance.getAdCacheStore();
        AdDetailInfo detailInfo = adCacheStore != null ? adCacheStore.getDetailInfo(getFeedItem().getAweme()) : null;
        if (detailInfo != null) {
            AdShareInfo returnFromDetailInfo = detailInfo.getShareInfo();
            if (returnFromDetailInfo != null) {
                // Overwrites shareInfo with the cached values before they are pushed into the
                // event source.
                AdUtils.copyShareInfo(shareInfo, returnFromDetailInfo);
                if (eventSource != null) {
                    Set<TrackedEvent> trackedEvents = eventSource.getAdListeners();
                    if (trackedEvents != null) {
                        // Merges rather than replaces: the source keeps its own events, and
                        // duplicates collapse in the set.
                        trackedEvents.addAll(shareInfo.eventTrackedList);
                    }
                }
                if (eventSource != null) {
                    // Restores the saved playTimes position.
                    eventSource.seekTo(returnFromDetailInfo.playTimes);
                }
            }
        }
        // The return event is emitted even when no cached detail info was found.
        ActionListener11 adTrackEventsSource = getStateOwner();
        if (adTrackEventsSource != null) {
            adTrackEventsSource.onEvent(AdTrackEvent.RETURN_FROM_DETAIL);
        }
        resetState();
        StringBuilder sb = StringBuilderUtils.obtain();
        sb.append("module returnFromDetailPage eventTrackedList = ");
        sb.append(eventSource != null ? eventSource.getAdListeners() : null);
        sb.append(" playtims = ");
        sb.append(eventSource != null ? Integer.valueOf(eventSource.getBufferingState()) : null);
        StringBuilderUtils.log(sb);
        int configValue = SearchAdConfig.value;
    }
}
