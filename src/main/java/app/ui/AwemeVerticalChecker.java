/*
 * Decides whether the live room attached to a feed item counts as vertical. It walks from the
 * item's room data through the stream url to the SDK pull stream data, parses that JSON for the
 * resolution of the origin main stream, and compares its two numbers. A resolution that can't be
 * read stays at zero, and then only a third-party room is reported as not vertical.
 */
package app.ui;

import com.bytedance.mt.protector.impl.string2number.CastIntegerProtector;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeExtKt;
import com.ss.android.ugc.aweme.feed.model.live.LiveCoreSDKData;
import com.ss.android.ugc.aweme.feed.model.live.LiveRoomStruct;
import com.ss.android.ugc.aweme.feed.model.live.StreamUrlStruct;

import java.util.Objects;

import kotlin.Pair;
import kotlin.text.a0;

import org.json.JSONObject;

public final class AwemeVerticalChecker {
    public static final boolean isVertical(Aweme aweme) {
        // A null item is never vertical, while a non-null item without room data falls through to
        // true.
        if (aweme == null) {
            return false;
        }
        LiveRoomStruct liveRoomStruct = AwemeExtKt.getNewLiveRoomDataExt(aweme);
        Integer zero = 0;
        // A zero pair marks an unknown resolution and stays so unless both numbers parse.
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
                                        // leaving the resolution at zero.
                                        Objects.requireNonNull(main);
                                        // sdk_params is itself a JSON string and is parsed a
                                        // second time; if it is missing or malformed, that parse
                                        // throws and is caught.
                                        String sdkParams = main.optString("sdk_params");
                                        // "resolution" holds two numbers separated by "x"
                                        String[] parts = (String[]) a0.LJJLI(new JSONObject(sdkParams).optString("resolution"),
                                                new String[]{"x"}, 0, 6).toArray(new String[0]);
                                        // If fewer than two parts come back, indexing parts[1]
                                        // throws and is caught, so the resolution stays zero.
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
        // With both numbers known, vertical means first strictly less than second: 720 and 1280
        // give true, while 1280 and 720, or 720 and 720, give false.
        if (first != 0 && second != 0) {
            if (first >= second) {
                return false;
            }
        } else if (liveRoomStruct != null && liveRoomStruct.isThirdParty) {
            return false;
        }
        return true;
    }
}
