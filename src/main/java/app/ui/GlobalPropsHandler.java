/*
 * Bridge handler that builds a size-and-contents description on each update, remove or set call
 * and then delegates to the superclass. Update and remove pass their arguments on unchanged. Set
 * passes on only the entries whose keys appear in supportedGlobalProps from MinisConfigSettings,
 * which is read again on every call.
 */
package app.ui;

import com.ss.android.ugc.aweme.minis.settings.MinisConfigSettings;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public final class GlobalPropsHandler extends AbstractPropsBridgeHandler {
    @Override
    public final void updateGlobalProps(KitView kitView, Map<String, Object> obj) {
        Integer valueOf = null;
        StringBuilder sb = StringBuilderUtils.newStringBuilder();
        sb.append("updateGlobalProps, size:");
        // A null map shows its size as "null" instead of throwing.
        if (obj != null) {
            valueOf = Integer.valueOf(obj.size());
        }
        sb.append(valueOf);
        sb.append(", data:");
        sb.append(obj);
        StringBuilderUtils.buildString(sb);
        super.updateGlobalProps(kitView, obj);
    }

    @Override
    public final void removeGlobalProps(KitView kitView, List<String> list) throws JSONException {
        StringBuilder sb = StringBuilderUtils.newStringBuilder();
        sb.append("removeGlobalProps, size:");
        // The list must be an ArrayList, or the cast throws ClassCastException.
        sb.append(((ArrayList) list).size());
        sb.append(", data:");
        sb.append(list);
        StringBuilderUtils.buildString(sb);
        super.removeGlobalProps(kitView, list);
    }

    @Override
    public final void setGlobalProps(KitView kitView, Map<String, Object> obj) {
        Integer valueOf = null;
        StringBuilder sb = StringBuilderUtils.newStringBuilder();
        sb.append("setGlobalProps, size:");
        if (obj != null) {
            valueOf = Integer.valueOf(obj.size());
        }
        sb.append(valueOf);
        sb.append(", data:");
        sb.append(obj);
        StringBuilderUtils.buildString(sb);
        List<String> list = MinisConfigSettings.getMinisConfig().supportedGlobalProps;
        Integer listSize = null;
        StringBuilder sb2 = StringBuilderUtils.newStringBuilder();
        sb2.append("globalPropsFilter, size:");
        // A null allowed list is shown as size "null" and, below, lets no prop through.
        if (list != null) {
            listSize = Integer.valueOf(list.size());
        }
        sb2.append(listSize);
        sb2.append(", data:");
        sb2.append(list);
        StringBuilderUtils.buildString(sb2);
        // Only the props listed in the settings are passed on
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        // If either the map or the allowed list is null, an empty map is passed on. The
        // LinkedHashMap keeps the incoming order; for example, {a:1, b:2} with allowed [a] passes
        // {a:1}.
        if (obj != null && list != null) {
            for (Map.Entry<String, Object> entry : obj.entrySet()) {
                if (list.contains(entry.getKey())) {
                    linkedHashMap.put(entry.getKey(), entry.getValue());
                }
            }
        }
        super.setGlobalProps(kitView, linkedHashMap);
    }
}
