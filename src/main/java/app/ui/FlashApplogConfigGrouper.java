/*
 * Groups the FlashApplogConfig list from FlashApplogConfigHolder.configsLazy$delegate by each
 * config's event value into a LinkedHashMap, which invoke returns. Keys keep the order in which
 * events first appear, and each list keeps the input order of its configs.
 */
package app.ui;

import com.ss.android.ugc.aweme.ml.feature.flash.FlashApplogConfig;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.jvm.functions.Function0;

public final class FlashApplogConfigGrouper extends LambdaBase implements Function0 {
    public FlashApplogConfigGrouper() {
        super(0);
    }

    @Override
    public final Object invoke() {
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        List configs = (List) FlashApplogConfigHolder.configsLazy$delegate.getValue();
        // A null config list yields an empty map rather than null.
        if (configs != null) {
            for (FlashApplogConfig flashApplogConfig : (List<FlashApplogConfig>) configs) {
                List list = (List) linkedHashMap.get(flashApplogConfig.getEvent());
                // The first config for an event creates its list, and later ones append to it. For
                // example, configs with events a, b, a give {a=[first, third], b=[second]}.
                if (list != null) {
                    list.add(flashApplogConfig);
                } else {
                    ArrayList arrayList = new ArrayList();
                    arrayList.add(flashApplogConfig);
                    linkedHashMap.put(flashApplogConfig.getEvent(), arrayList);
                }
            }
        }
        StringBuilderUtils.toText(StringBuilderUtils.newStringBuilder().append("FlashApplogConfigAB:").append(linkedHashMap));
        return linkedHashMap;
    }
}
