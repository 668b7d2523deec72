/*
 * Sends one of two analytics events about playback speed for a feed item, chosen by $t. It uses
 * the item in l2 and the enter-from and enter-method strings in s0 and s1. Each case fills a
 * ParamsBuilder with ids, the entry strings and the screen orientation, then tracks the event.
 */
package Y;

import app.ui.EventTracker43;
import app.ui.ParamsBuilder;
import app.ui.ScreenMetrics7;
import app.ui.SearchServiceDelegate;
import app.ui.TraceLogger;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeExtKt;
import com.ss.android.ugc.aweme.feed.model.Video;

import java.util.concurrent.Callable;

import kotlin.Unit;

public class ACallableS17S2100000_10 implements Callable {
    public final int $t;
    public Object l2;
    public String s0;
    public String s1;

    @Override
    public final Object call() {
        switch (this.$t) {
            case 0:
                TraceLogger.begin("FeedSpeedMobUtils@fb5d.mobSpeedClickEvent$1");
                ParamsBuilder builder = new ParamsBuilder();
                // The item must be non-null for type 0, which has no null guard, unlike type 1.
                Aweme aweme = (Aweme) this.l2;
                String str = this.s0;
                String str2 = this.s1;
                builder.putSanitized("group_id", aweme.getAid());
                builder.putSanitized("author_id", AwemeExtKt.getAuthorUid(aweme));
                builder.putSanitized("enter_from", str);
                builder.putSanitized("enter_method", str2);
                // Orientation is sent as "3" in landscape and "1" otherwise.
                builder.putSanitized("pad_interface_orientation", ScreenMetrics7.getInstance().isLandscape ? "3" : "1");
                // is_landscape_screen is sent as 0 whatever the orientation.
                builder.putInt(0, "is_landscape_screen");
                // Paid content is flagged "1", and any other item "0".
                builder.putSanitized("is_collection_item", !aweme.isPaidContent ? "0" : "1");
                // The extra search parameters are added after the fixed keys.
                builder.putAllMap(SearchServiceDelegate.instance.getExtraParams());
                EventTracker43.trackEventAll("click_video_speed", builder.params);
                Unit unit = Unit.INSTANCE;
                TraceLogger.end("FeedSpeedMobUtils@fb5d.mobSpeedClickEvent$1");
                return unit;
            case 1:
                TraceLogger.begin("FeedSpeedMobUtils@fb5d.mobVideoSpeedShow$1");
                Aweme aweme2 = (Aweme) this.l2;
                // obj doubles as the return value: it stays null when the item is null and becomes
                // Unit once the event is sent.
                Object obj = null;
                if (aweme2 != null) {
                    String str3 = this.s0;
                    String str4 = this.s1;
                    ParamsBuilder builder2 = new ParamsBuilder();
                    builder2.putSanitized("enter_from", str3);
                    builder2.putSanitized("group_id", aweme2.getAid());
                    builder2.putSanitized("author_id", AwemeExtKt.getAuthorUid(aweme2));
                    builder2.putSanitized("enter_method", str4);
                    builder2.putSanitized("pad_interface_orientation", ScreenMetrics7.getInstance().isLandscape ? "3" : "1");
                    Video video2 = aweme2.getVideo();
                    // Without a video, item_duration is sent with a null value.
                    if (video2 != null) {
                        obj = video2.getDuration();
                    }
                    builder2.putObject(obj, "item_duration");
                    EventTracker43.trackEventAll("video_speed_show", builder2.params);
                    obj = Unit.INSTANCE;
                }
                TraceLogger.end("FeedSpeedMobUtils@fb5d.mobVideoSpeedShow$1");
                return obj;
            default:
                return null;
        }
    }

    /**
     * i picks the event, and the item and both strings are stored as given.
     */
    public ACallableS17S2100000_10(Aweme aweme, String enterFrom, String enterMethod, int i) {
        this.$t = i;
        this.l2 = aweme;
        this.s0 = enterFrom;
        this.s1 = enterMethod;
    }
}
