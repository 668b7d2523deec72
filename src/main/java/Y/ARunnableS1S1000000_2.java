/*
 * Runs one of three small tasks chosen by the type tag, each driven by the single string s0. Tags
 * 0 and 2 send an analytics event that carries s0 as a parameter. Tag 1 asks the Gecko client to
 * fetch the channel named by s0 when no local copy exists. Each task runs inside a named trace
 * section and rethrows only throwables that ExceptionFilter does not mark ignorable.
 */
package Y;

import X.AccessKeyProvider;
import X.EventTracker43;
import X.ExceptionFilter;
import X.GeckoChannelClient;
import X.GeckoHelper;
import X.MapUtils;
import X.ParamsBuilder;
import X.StringParser;
import X.TraceSection;
import X.ViewUtils5;

import com.bytedance.geckox.model.CheckRequestBodyModel;

import java.util.Collections;
import java.util.List;

import kotlin.Pair;

public class ARunnableS1S1000000_2 implements Runnable {
    public final int $t;
    public String s0;

    /**
     * With only a tag, s0 defaults by tag: tag 1 gets the web creation promote channel name and
     * any other tag gets the explore page name. For example, new ARunnableS1S1000000_2(2) logs its
     * event with enter_from set to homepage_explore.
     */
    public ARunnableS1S1000000_2(int type) {
        $t = type;
        if (type != 1) {
            this.s0 = "homepage_explore";
        } else {
            this.s0 = "tiktok_web_creation_promote";
        }
    }

    /**
     * Lets the caller supply s0 directly, for example a different component key for tag 0.
     */
    public ARunnableS1S1000000_2(String value, int type) {
        $t = type;
        this.s0 = value;
    }

    public static final void run$0(ARunnableS1S1000000_2 runnable) {
        TraceSection.begin("ComponentCommonMobHelper@d0db.mobClickInternal$2");
        try {
            ParamsBuilder builder = new ParamsBuilder();
            builder.put("component_key", runnable.s0);
            EventTracker43.trackEventAll("fcp_component_status_improperly", builder.params);
        } catch (Throwable th) {
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceSection.end("ComponentCommonMobHelper@d0db.mobClickInternal$2");
    }

    public static final void run$1(ARunnableS1S1000000_2 runnable) {
        TraceSection.begin("H5LoadUtil@1cbd.prefetchGecko$1");
        try {
            runnable.prefetchGecko();
        } catch (Throwable th2) {
            if (!ExceptionFilter.isIgnorable(th2)) {
                throw th2;
            }
        }
        TraceSection.end("H5LoadUtil@1cbd.prefetchGecko$1");
    }

    public static final void run$2(ARunnableS1S1000000_2 runnable) {
        TraceSection.begin("ExploreMobUtils@18af.logShowText2Image$1");
        try {
            ParamsBuilder builder2 = new ParamsBuilder();
            builder2.put("enter_from", runnable.s0);
            EventTracker43.trackEventAll("ttexp_text2image_post_quick_entrance_show", builder2.params);
        } catch (Throwable th3) {
            if (!ExceptionFilter.isIgnorable(th3)) {
                throw th3;
            }
        }
        TraceSection.end("ExploreMobUtils@18af.logShowText2Image$1");
    }

    /**
     * Finds the channel's local path under the current access key. When that path is empty, it
     * requests an update check for just this one channel, keyed by the access key. If there is no
     * client for the key, nothing is requested. Any Exception is reported rather than thrown, so
     * only non-Exception throwables reach run$1's filter.
     */
    public final void prefetchGecko() {
        try {
            String accessKey = AccessKeyProvider.getAccessKey();
            // Skip the request when the channel is already available locally
            if (StringParser.isNotEmpty(GeckoHelper.getChannelPath(accessKey, s0))) {
                return;
            }
            GeckoChannelClient client = GeckoHelper.getClient(accessKey);
            if (client != null) {
                List channels = Collections.singletonList(new CheckRequestBodyModel.TargetChannel(s0));
                client.checkUpdate(null, null, MapUtils.mapOf(new Pair<>(accessKey, channels)), null);
                return;
            }
        } catch (Exception e) {
            ViewUtils5.reportError(e);
        }
    }

    @Override
    public final void run() {
        // Tags other than 0, 1 and 2 do nothing.
        switch ($t) {
            case 0:
                run$0(this);
                return;
            case 1:
                run$1(this);
                return;
            case 2:
                run$2(this);
                return;
            default:
                return;
        }
    }

    @Override
    public String toString() {
        return Integer.toString(this.$t) + "_" + super.toString();
    }
}
