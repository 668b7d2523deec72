/*
 * Sends an "anole_ad" analytics event for a component and logs it. The event carries the component
 * id, template id and component type, merged with an optional caller map. It is then sent and
 * echoed to the log with its label and the caller's map.
 */
package app.ui;

import com.ss.android.ugc.aweme.commercialize.model.AnoleComponentModel;
import com.ss.android.ugc.aweme.feed.model.AwemeRawAd;

import java.util.Map;

import kotlin.Pair;

public final class AnoleAdTracker {
    public static void onTrack$default(String str, AnoleComponentModel anoleComponentModel, long j, AwemeRawAd awemeRawAd, Map map, int i) {
        // bit 0x40 of the mask means the extra parameters were omitted
        if ((i & 0x40) != 0) {
            map = null;
        }
        // The tag stays fixed as "anole_ad", while the caller's label and raw ad distinguish one
        // event from another.
        AdEventBuilder sendInternal = AdEventFactory.create("anole_ad", str, awemeRawAd);
        sendInternal.putParam(null, "refer");
        Pair[] pairs = new Pair[3];
        pairs[0] = new Pair<>("component_id", anoleComponentModel.getID());
        pairs[1] = new Pair<>("template_id", j);
        pairs[2] = new Pair<>("component_type", anoleComponentModel.getType());
        // The map is mutable so that caller entries can be added to the three defaults.
        Map mutableMapOf = MapUtils.mutableMapOf(pairs);
        if (map != null) {
            // Caller entries are applied last, so a key already present replaces the default; a
            // map holding "component_type" to "x" sends "x" instead of the model's type.
            mutableMapOf.putAll(map);
        }
        sendInternal.setParams(mutableMapOf);
        sendInternal.send();
        // The log shows only the caller map, not the merged parameters that were sent.
        StringBuilderUtils.log(StringBuilderUtils.newStringBuilder().append("onTrack(), label = ").append(str).append(",tag = ").append("anole_ad").append(",refer = ").append((String) null).append(", trackMap = ").append(map));
    }
}
