/*
 * Feature provider named "boot" that reads a '|'-separated sub_type property from its config into
 * a list of keys. On each reported event it looks up every key in the event's params, hands each
 * non-null value with its key to handle, and then calls finish.
 */
package app.ui;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.text.a0;

public final class BootModule extends FeatureProvider {
    public final List<String> subTypes = new ArrayList<>();

    @Override
    public String getName() {
        return "boot";
    }

    @Override
    public List<String> getSubTypes() {
        return Collections.singletonList("boot");
    }

    @Override
    public void load(CollectorConfig cfg) {
        Object obj;
        // A null config, a missing sub_type or a non-string value all leave subTypes unchanged;
        // the properties map is read through a LinkedHashMap cast.
        if (cfg != null) {
            obj = ((LinkedHashMap) cfg.properties).get("sub_type");
        } else {
            obj = null;
        }
        
        String strType;
        if (obj instanceof String) {
            strType = (String) obj;
        } else {
            strType = null;
        }
        if (strType != null) {
            // split on '|'
            List<String> parts = a0.LJJL(strType, new char[]{'|'}, false, 0, 6);
            if (parts != null) {
                // load appends rather than replaces, so calling it twice keeps earlier keys as
                // well, duplicates included.
                for (String str : parts) {
                    subTypes.add(str);
                }
            }
        }
    }

    @Override
    public void report(ModuleEvent event) {
        // With no keys, neither handle nor finish runs.
        if (subTypes.isEmpty()) {
            return;
        }
        for (String str : subTypes) {
            Map<String, Object> map = event.params;
            // A null params map skips every key, but finish still runs after the loop.
            if (map != null) {
                Object obj = ((HashMap) map).get(str);
                // Keys whose value is absent or null are skipped.
                if (obj != null) {
                    handle(obj, str);
                }
            }
        }
        finish();
        StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("----[").append("boot").append("][").append(event.name).append("][").append(event.timestampMs).append("]: ").append(result));
    }
}
