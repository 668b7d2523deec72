/*
 * Handles a not-interested report for a live cell. accept(i) posts a DeleteAwemeEvent for the
 * cell's item, builds report params from room state tags and guest connection, shows a toast, then
 * hands the report to the lite live service. It fetches the widget's PreviewLiveContextData afresh
 * at each step and null-checks it each time. A missing context still posts the event and shows the
 * toast, but sends no params. The value i is passed unchanged as the report's first argument, with
 * "live_cell" and "fyp" fixed.
 */
package app.ui;

import com.bytedance.android.livesdk.internal.Live;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.ss.android.ugc.aweme.feed.adapter.widget.LongPressWidget;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.live.LiveRoomStatesTag;
import com.ss.android.ugc.tiktok.lite.R;

import java.lang.ref.Reference;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

public final class LiveCellReporter implements IntCallback {
    public final LongPressWidget widget;
    public final Room room;
    public final String source;

    public LiveCellReporter(LongPressWidget longPressWidget, Room room, String source) {
        this.widget = longPressWidget;
        this.room = room;
        this.source = source;
    }

    @Override
    public final void accept(int i) {
        PreviewLiveContextData data = widget.getContextData();
        Aweme aweme = data != null ? data.aweme : null;
        PreviewLiveContextData eventData = widget.getContextData();
        String contextType = eventData != null ? eventData.eventType : null;
        // Posted before any report and whether or not context exists; with no context data, both
        // the event type and the aweme are null.
        EventBus2.post(new DeleteAwemeEvent(contextType, "FUNCTION_FROM_DEFAULT", "not_interested", aweme));

        // Report parameters: the room state tags plus whether a guest is connected.
        HashMap<String, String> params = new LinkedHashMap<>();
        PreviewLiveContextData contextData2 = widget.getContextData();
        if (contextData2 != null) {
            Aweme aweme2 = contextData2.aweme;
            if (aweme2 != null) {
                List<LiveRoomStatesTag> liveRoomStatesTags = aweme2.getLiveRoomStatesTags();
                if (liveRoomStatesTags != null) {
                    // Tags with a null key or value are skipped. A repeated key keeps the later
                    // value, and the LinkedHashMap keeps first-insertion order.
                    for (LiveRoomStatesTag liveRoomStatesTag : liveRoomStatesTags) {
                        String tagKey = liveRoomStatesTag.tagKey;
                        if (tagKey != null) {
                            String tagValue = liveRoomStatesTag.tagValue;
                            if (tagValue != null) {
                                params.put(tagKey, tagValue);
                            }
                        }
                    }
                }
            }
        }

        PreviewLiveContextData contextData5 = widget.getContextData();
        if (contextData5 != null) {
            Reference linkMicInfoCallback = contextData5.linkMicInfoCallback;
            if (linkMicInfoCallback != null) {
                // A cleared reference yields null, in which case is_guest_connection is left out
                // entirely.
                SurveyValueProvider linkMicInfoObservable = (SurveyValueProvider) linkMicInfoCallback.get();
                if (linkMicInfoObservable != null) {
                    // Any positive count maps to "1", and zero or negative to "0"; for example, 2
                    // gives "1". Written after the tags, so it overwrites a tag with the same key.
                    String value = Integer.valueOf(linkMicInfoObservable.getValue()).intValue() > 0 ? "1" : "0";
                    params.put("is_guest_connection", value);
                }
            }
        }

        ToastUtils.show(R.string.pka);
        LiveService liveService = Live.getLiteService();
        // Without a service nothing is reported, though the event and toast have already happened.
        if (liveService != null) {
            liveService.reportNotInterested(i, room, source, "live_cell", "fyp", params);
        }
    }
}
