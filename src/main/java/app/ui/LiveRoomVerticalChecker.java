/*
 * Applies the feed-item resolution test to a LiveRoomStruct directly, and adds a batch form for
 * lists of feed items. isVertical parses the resolution from the stream's SDK pull data JSON and
 * compares its two numbers, falling back on the third-party flag when either number is unknown.
 * toVerticalFlags runs each item's room data through isVertical and records 1 or 0. Unlike
 * AwemeVerticalChecker, a null input here counts as vertical.
 */
package app.ui;

import com.bytedance.mt.protector.impl.string2number.CastIntegerProtector;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeExtKt;
import com.ss.android.ugc.aweme.feed.model.live.LiveCoreSDKData;
import com.ss.android.ugc.aweme.feed.model.live.LiveRoomStruct;
import com.ss.android.ugc.aweme.feed.model.live.StreamUrlStruct;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.Pair;
import kotlin.text.a0;

import org.json.JSONObject;

public final class LiveRoomVerticalChecker {
    /**
     * A null room skips parsing and is reported as vertical at the end.
     */
    public static final boolean isVertical(LiveRoomStruct liveRoomStruct) {
        Integer zero = 0;
        Pair<Integer, Integer> resolution = new Pair<>(zero, zero);
        if (liveRoomStruct != null) {
            StreamUrlStruct streamUrlStruct = liveRoomStruct.stream_url;
            if (streamUrlStruct != null) {
                LiveCoreSDKData liveCoreSDKData = streamUrlStruct.liveCoreSDKData;
                if (liveCoreSDKData != null) {
                    LiveCoreSDKData.PullData pullData = liveCoreSDKData.getPullData();
                    if (pullData != null) {
                        String streamData = pullData.getStreamData();
                        if (streamData != null) {
                            try {
                                JSONObject data = new JSONObject(streamData).optJSONObject("data");
                                if (data != null) {
                                    JSONObject origin = data.optJSONObject("origin");
                                    if (origin != null) {
                                        JSONObject main = origin.optJSONObject("main");
                                        // A missing main object throws here and is caught below,
                                        // so the resolution stays zero.
                                        Objects.requireNonNull(main);
                                        // sdk_params is a JSON string parsed a second time; if it
                                        // is missing or malformed, that parse throws and is
                                        // caught.
                                        String sdkParams = main.optString("sdk_params");
                                        // "resolution" holds two numbers separated by "x"
                                        String[] parts = (String[]) a0.LJJLI(new JSONObject(sdkParams).optString("resolution"),
                                                new String[]{"x"}, 0, 6).toArray(new String[0]);
                                        // Fewer than two parts make parts[1] throw, which is
                                        // caught and keeps the zero pair.
                                        resolution = new Pair<>(CastIntegerProtector.parseInt(parts[0]),
                                                CastIntegerProtector.parseInt(parts[1]));
                                    }
                                }
                            } catch (Exception e) {
                                // unreadable stream data leaves the resolution at zero
                            }
                        }
                    }
                }
            }
        }
        int first = resolution.getFirst().intValue();
        int second = resolution.getSecond().intValue();
        // With both numbers known, vertical means first strictly less than second: 540 and 960
        // give true, while 960 and 540 give false.
        if (first != 0 && second != 0) {
            return first < second;
        }
        // With an unknown resolution, a room is vertical unless it is third-party, and a null room
        // yields true.
        return liveRoomStruct == null || !liveRoomStruct.isThirdParty;
    }

    /**
     * Returns null for a null list; otherwise it gives one flag per entry in list order, 1 for
     * vertical and 0 otherwise. A null entry yields 1, because isVertical treats a null room as
     * vertical.
     */
    public static final List<Integer> toVerticalFlags(List<? extends Aweme> list) {
        if (list == null) {
            return null;
        }
        ArrayList<Integer> arrayList = new ArrayList<>();
        for (Aweme aweme : list) {
            arrayList.add(Integer.valueOf(isVertical(aweme != null ? AwemeExtKt.getNewLiveRoomDataExt(aweme) : null) ? 1 : 0));
        }
        return arrayList;
    }
}
