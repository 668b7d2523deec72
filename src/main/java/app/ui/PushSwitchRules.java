/*
 * Dependency rules for push switches. Each switch key maps to the switches it depends on and the
 * state each of those must have. shouldShowItem uses matchesRule, which reads cached states, to
 * hide items whose dependencies are not met, and hasRuleFor tells whether a set of state changes
 * touches a key's dependencies.
 */
package app.ui;

import com.ss.android.ugc.aweme.setting.serverpush.model.PushItem;

import java.util.HashMap;
import java.util.Map;

import kotlin.Pair;

public final class PushSwitchRules {
    /**
     * 开关依赖规则：开关 key -> 所依赖的开关及其期望状态
     */
    public static final HashMap<String, Map<String, Integer>> previewRules = MapUtils5.hashMapOf(
            new Pair<>("im_push_preview_v2", MapUtils4.mapOf(new Pair<>("im_push", 1))),
            new Pair<>("im_msg_req_push", MapUtils5.mapOfPairs(new Pair<>("im_push", 1), new Pair<>("im_push_select", 0))),
            new Pair<>("im_alert_tones", MapUtils4.mapOf(new Pair<>("im_push", 1))),
            new Pair<>("in_app_im_msg_sound", MapUtils4.mapOf(new Pair<>("in_app_im_push", 1))),
            new Pair<>("in_app_im_msg_vibration", MapUtils4.mapOf(new Pair<>("in_app_im_push", 1))),
            new Pair<>("in_app_im_msg_req_push", MapUtils4.mapOf(new Pair<>("in_app_im_push", 1))),
            new Pair<>("in_app_vibrate_live_push", MapUtils4.mapOf(new Pair<>("live_inner_push", 1)))
    );

    /**
     * 判断推送开关是否展示
     */
    public static boolean shouldShowItem(PushItem pushItem, boolean isLogin, int isLoginChecked) {
        // Bit 4 in the flags argument ignores isLogin and leaves only the item's own login
        // requirement.
        boolean isLoginChecked2 = (isLoginChecked & 4) != 0 ? false : isLogin;
        // When login is required, the item is hidden unless CommentDiggChecker accepts the app
        // context.
        if (pushItem.requiresLogin() || isLoginChecked2) {
            if (!CommentDiggChecker.isValid(AppContextHolder7.getContext())) {
                return false;
            }
        }
        HashMap<String, Map<String, Integer>> hashMap = previewRules;
        // Items without a rule are shown. Example: in_app_im_msg_sound with cached in_app_im_push
        // at 0 fails matchesRule and is hidden.
        return (!hashMap.isEmpty() && hashMap.containsKey(pushItem.itemId) && !matchesRule(pushItem.itemId, null)) ? false : true;
    }

    /**
     * 检查 key 所依赖的开关是否都处于期望状态
     */
    public static boolean matchesRule(String key, Map<String, Integer> enableStates) {
        boolean matched = false;
        // A key with no rule returns false, and an empty rule returns true.
        Map<String, Integer> request = previewRules.get(key);
        if (request != null) {
            if (request.isEmpty()) {
                matched = true;
            } else {
                for (Map.Entry<String, Integer> entry : request.entrySet()) {
                    Integer enabled;
                    int state;
                    // An override in enableStates wins over the cached state. Otherwise
                    // PushSettingsCache supplies the current value.
                    if (enableStates != null && (enabled = enableStates.get(entry.getKey())) != null) {
                        state = enabled;
                    } else {
                        state = PushSettingsCache.INSTANCE.getSwitchState(entry.getKey());
                    }
                    // Fails as soon as one dependency has the wrong state or its notification
                    // channel is disabled.
                    if (state != entry.getValue() || !NotificationUtils.isChannelEnabled(entry.getKey()) ) {
                        return false;
                    }
                }
                matched = true;
            }
        }
        return matched;
    }

    /**
     * 判断 states 中是否含有 key 所依赖的开关
     */
    public static boolean hasRuleFor(String key, Map<String, Integer> states) {
        // Returns true if any key in states is a dependency of key. Example: im_alert_tones with
        // {im_push: 0} is true. Empty states give false.
        if (!previewRules.isEmpty() && !states.isEmpty()) {
            for (Map.Entry<String, Integer> entry : states.entrySet()) {
                Map<String, Integer> rule = previewRules.get(key);
                if (rule != null && rule.containsKey(entry.getKey())) {
                    return true;
                }
            }
        }
        return false;
    }
}
