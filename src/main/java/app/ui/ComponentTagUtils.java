/*
 * Attaches component nodes to feed views and turns component names into report tags and keys.
 * attachTag tags a view once with a node, registers it with the frame detector and stores a key
 * getter by component name, which resolveComponentKey later calls; resolveComponentTag checks a
 * shared name-to-tag map before falling back to the view's component data.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.feed.model.GlobalComponentData;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ComponentTagUtils {
    /**
     * Component names that get a ViewSnapshotSource node in attachTag instead of a plain
     * ViewNode2.
     */
    public static final Set<String> CONTAINER_KEYS = SetFactory.setOf("FeedBottomButtonContainer", "FcpMetaTagContainer", "low_tag", "high_tag");
    /**
     * Fixed component names mapped to report tags; resolveComponentTag may add entries, so this
     * map grows at run time. Example: InteractRightAreaComponent maps to interact_right_area.
     */
    public static final Map<String, String> COMPONENT_TAG_MAP = MapUtilsKt.mutableMapOf(new Pair("interact_left_area", "interact_left_area"), new Pair("InteractBottomAreaComponent", "interact_bottom_area"), new Pair("InteractRightAreaComponent", "interact_right_area"), new Pair("InteractInfoAreaComponent", "interact_info_area"), new Pair("VideoBottomDescLabelContainer", "bottom_tag_container"), new Pair("InteractTitleContainer", "interact_title_container"), new Pair("VideoTagContainer", "multi_tag_container"));
    public static final Map<String, Function0<String>> keyGetters = new LinkedHashMap<>();

    public static final void attachTag(View view, String str, View view2, Function0<Unit> function0) {
        // A view that already holds a node tag is skipped, so attaching it twice neither registers
        // it again nor runs the callback again.
        if (view != null && view.getTag(R.id.ebg) == null) {
            view.setTag(R.id.ebf, Boolean.TRUE);
            ViewNode2 obj;
            if (CONTAINER_KEYS.contains(str)) {
                obj = new ViewSnapshotSource(view, str);
            } else {
                obj = new ViewNode2(view, str);
            }
            view.setTag(R.id.ebg, obj);
            FrameDetectorState.INSTANCE.getClass();
            FrameDetectorState.register(obj, view, view2);
            keyGetters.put(obj.componentName, new ComponentKeyGetter(obj));
            if (function0 != null) {
                function0.invoke();
            }
        }
    }

    /**
     * Returns the key from the getter registered for this name, or an empty string when no getter
     * exists or it yields null.
     */
    public static final String resolveComponentKey(String str) {
        Function0 function0 = (Function0) keyGetters.get(str);
        String str2 = "";
        if (function0 != null) {
            String str3 = (String) function0.invoke();
            if (str3 != null) {
                return str3;
            }
        }
        return str2;
    }

    public static final String resolveComponentTag(View view, boolean z, String str) {
        Map map = COMPONENT_TAG_MAP;
        String str2 = (String) map.get(str);
        if (str2 != null) {
            return str2;
        }
        GlobalComponentData componentData;
        String componentTag;
        if (view != null) {
            componentData = ComponentViewHelper.getComponentData(view);
        } else {
            componentData = null;
        }
        if (componentData != null) {
            componentTag = componentData.getComponentKey();
        } else {
            componentTag = null;
        }
        if (componentTag == null) {
            return "";
        }
        // Optionally cache the resolved key for later lookups
        if (z) {
            // This writes into the shared static map, so later calls with the same name return
            // this key even for a different or null view.
            map.put(str, componentTag);
        }
        return componentTag;
    }
}
