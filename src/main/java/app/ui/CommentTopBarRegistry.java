/*
 * Static registry that maps a key built from biz type and component name to a
 * CommentTopBarHandler. It forwards exposure and dismissal of a top bar component to the matching
 * handler, passing the component's biz id. The static initializer registers one
 * CommentTopBarExposureManager under the ACTIVITY biz type and the comment_activity name. A
 * component with a null biz type or no registered key is ignored, because a lookup with a null or
 * unknown key finds no handler.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.CommentTopBarComponent;

import java.util.LinkedHashMap;
import java.util.Map;

public final class CommentTopBarRegistry {

    public static final Map<String, CommentTopBarHandler> handlers;

    static {
        handlers = new LinkedHashMap<>();
        Integer bizType = CommentBizType.ACTIVITY.getValue();
        CommentTopBarExposureManager exposureManager = new CommentTopBarExposureManager();
        String key = buildKey(bizType, "comment_activity");
        // If ACTIVITY has no value, buildKey returns null and the registry stays empty.
        if (key != null) {
            handlers.put(key, exposureManager);
        }
    }

    public static void notifyExposed(CommentTopBarComponent component) {
        Map<String, CommentTopBarHandler> map = handlers;
        String name = component.getName();
        String key = buildKey(component.getBizType(), name);
        CommentTopBarHandler handler = map.get(key);
        if (handler != null) {
            handler.onExposed(component.getBizId());
        }
    }

    public static void notifyDismissed(CommentTopBarComponent component) {
        Map<String, CommentTopBarHandler> map = handlers;
        String name = component.getName();
        String key = buildKey(component.getBizType(), name);
        CommentTopBarHandler handler = map.get(key);
        if (handler != null) {
            handler.onDismissed(component.getBizId());
        }
    }

    // Key is the biz type followed by the component name; null when the biz type is missing
    public static String buildKey(Integer bizType, String name) {
        if (bizType == null) {
            return null;
        }
        // A null name counts as empty, so biz type 5 with a null name gives "5".
        String suffix = name == null ? "" : name;
        // No separator is used: biz type 3 and name "comment_activity" give "3comment_activity",
        // so biz 1 with name "2x" and biz 12 with name "x" share the key "12x".
        return StringBuilderHelper.release(StringBuilderHelper.obtain().append(bizType).append(suffix));
    }

}
