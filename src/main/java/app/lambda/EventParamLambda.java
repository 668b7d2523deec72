/*
 * Builds event parameters from whatever value was captured at construction, with the kind fixed in
 * the constructor choosing what `invoke` does. Kinds 0, 1, 2, 3 and 5 cast the argument to an
 * EventBuilder12, write one or two entries into it through `withParam`, and return null. Kind 4
 * instead turns a Map.Entry into "key=value" text. The only state is the captured `target`, which
 * is set once and then read by `invoke`.
 */
package app.lambda;

import app.ui.DownloadParamKeys;
import app.ui.EventBuilder12;
import app.ui.FilterType4;
import app.ui.MapView2;
import app.ui.NamedTransform;
import app.ui.ParamRegistry;
import app.ui.ParamValueHolder2;
import app.ui.StringBuilderUtils;
import app.ui.TopViewHelper;

import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.Video;

import java.util.Map;

import kotlin.jvm.functions.Function1;

// Kotlin lambdas grouped into one Function1, dispatched by kind.
public class EventParamLambda implements Function1 {

    /**
     * Picks the branch in `invoke`. Values other than 0 to 5 fall to the default branch, which
     * returns null and does nothing.
     */
    public final int kind;
    /**
     * Cast in `invoke` to the type the kind expects: Aweme, ParamValueHolder2, FilterType4 or
     * MapView2. A target that does not match its kind throws ClassCastException when `invoke`
     * runs.
     */
    public Object target;

    public EventParamLambda(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (kind) {
            case 0: {
                Aweme aweme = (Aweme) target;
                EventBuilder12 eventBuilder12 = (EventBuilder12) p1;
                NamedTransform namedTransform = ParamRegistry.PLAY_URL_KEY;
                // The parameter starts as an empty string, so it is still written when the aweme,
                // its video or the play address is null, or when `videoName` returns null.
                String videoName = "";
                if (aweme != null) {
                    Video video = aweme.getVideo();
                    if (video != null) {
                        UrlModel playAddr = video.getPlayAddr();
                        if (playAddr != null) {
                            String urlKey = playAddr.getUrlKey();
                            boolean hasKey = TopViewHelper.hasPlayAddrKey(aweme);
                            // The name comes from the play address's URL key and file hash, plus
                            // whether the aweme has a play-address key.
                            videoName = TopViewHelper.videoName(urlKey, playAddr.getFileHash(), hasKey, true);
                            if (videoName == null) {
                                videoName = "";
                            }
                        }
                    }
                }
                // Runs on every path through this kind, with the empty string as the fallback
                // value.
                eventBuilder12.withParam(namedTransform, videoName);
                return null;
            }
            case 1: {
                ParamValueHolder2 holder = (ParamValueHolder2) target;
                EventBuilder12 event = (EventBuilder12) p1;
                // Kinds 1 and 2 do the same thing: they attach the captured holder itself under
                // VALUE_HOLDER.
                event.withParam(DownloadParamKeys.VALUE_HOLDER, holder);
                return null;
            }
            case 2: {
                ParamValueHolder2 holder = (ParamValueHolder2) target;
                EventBuilder12 event = (EventBuilder12) p1;
                event.withParam(DownloadParamKeys.VALUE_HOLDER, holder);
                return null;
            }
            case 3: {
                FilterType4 filterType = (FilterType4) target;
                EventBuilder12 event = (EventBuilder12) p1;
                event.withParam(DownloadParamKeys.FILTER_TYPE, filterType);
                return null;
            }
            case 4: {
                MapView2 outer = (MapView2) target;
                Map.Entry entry = (Map.Entry) p1;
                StringBuilder sb = StringBuilderUtils.newBuilder();
                Object key = entry.getKey();
                // A key or value that is the map itself is written as the label "(this Map)"
                // rather than the map, so the map is never appended into its own text. For
                // example, entry a→1 gives "a=1", and an entry whose value is the map gives
                // "a=(this Map)".
                if (key == outer) {
                    key = "(this Map)";
                }
                StringBuilder append = sb.append(key).append('=');
                Object value = entry.getValue();
                if (value == outer) {
                    value = "(this Map)";
                }
                return StringBuilderUtils.build(append.append(value));
            }
            case 5: {
                Aweme aweme = (Aweme) target;
                EventBuilder12 event = (EventBuilder12) p1;
                // This kind always uses FILTER_WITH_SAME_AWEME and does not take the filter from a
                // captured value, as kind 3 does.
                FilterType4 filterType = FilterType4.FILTER_WITH_SAME_AWEME;
                event.withParam(DownloadParamKeys.FILTER_TYPE, filterType);
                // Also attaches the creative id string from the aweme's raw ad data.
                event.withParam(DownloadParamKeys.CREATIVE_ID, aweme.getAwemeRawAd().getCreativeIdStr());
                return null;
            }
            default:
                return null;
        }
    }
}
