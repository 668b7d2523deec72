/*
 * Turns an action JSON description into a ready BaseAction4: the "on" string becomes the primary
 * action and the "handlers" array becomes the handler list, both resolved against a data object.
 * The primary's scheme then picks the concrete action. That is either a CustomAction or an
 * instance made by the ActionType16 found in AnoleLayoutCache.layoutMap, and applyInfo copies the
 * primary's fields into it. A missing render output, empty handler list, missing primary or
 * unknown type yields null.
 */
package app.ui;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ActionParser {
    /**
     * jSONObject is the action description; jSONObject2 is the data used to fill placeholders in
     * its strings.
     */
    public static BaseAction4 parse(Context context, RenderOutput renderOutput, JSONObject jSONObject, JSONObject jSONObject2) {
        if (renderOutput != null) {
            ActionChain actionChain = new ActionChain();
            String optString = jSONObject.optString("on");
            JSONArray optJSONArray = jSONObject.optJSONArray("handlers");
            actionChain.primary = UriActionParser.parseUri(optString, jSONObject2);
            // Returns null when there are no handlers, even if the primary parsed.
            if (optJSONArray == null || optJSONArray.length() <= 0) {
                return null;
            }
            List<ActionInfo4> arrayList = new ArrayList<>();
            for (int i = 0; i < optJSONArray.length(); i++) {
                Object opt = optJSONArray.opt(i);
                // String entries go through the same URI parsing as "on" and are dropped when that
                // yields null; entries of any other JSON type are skipped.
                if (opt instanceof String) {
                    ActionInfo4 parseUri = UriActionParser.parseUri((String) opt, jSONObject2);
                    if (parseUri != null) {
                        arrayList.add(parseUri);
                    }
                } else if (opt instanceof JSONObject) {
                    JSONObject optJSONObject = (JSONObject) opt;
                    if (optJSONObject != null) {
                        ActionInfo4 actionInfo = new ActionInfo4();
                        String a = ValueResolver.resolve(optJSONObject.optString("protocol"), jSONObject2);
                        actionInfo.name = ValueResolver.resolve(optJSONObject.optString("name"), jSONObject2);
                        if (TextUtils.isEmpty(a)) {
                            actionInfo.scheme = "global";
                        } else {
                            actionInfo.scheme = a;
                        }
                        actionInfo.host = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(actionInfo.scheme).append("://").append(actionInfo.name));
                        // origin is the handler JSON object's hashCode rendered as decimal text.
                        actionInfo.origin = String.valueOf(optJSONObject.hashCode());
                        JSONObject args = optJSONObject.optJSONObject("args");
                        HashMap<String, Object> params = new HashMap<>();
                        if (args != null) {
                            Iterator<String> keys = args.keys();
                            while (keys.hasNext()) {
                                String str = keys.next();
                                Object opt2 = args.opt(str);
                                String obj;
                                // Null or empty values are stored as null; only a value that is
                                // entirely one "${...}" placeholder is resolved, so "a${x}" stays
                                // literal.
                                if (opt2 != null && !TextUtils.isEmpty(obj = String.valueOf(opt2))) {
                                    // "${...}" placeholders are resolved against the data object
                                    if (obj.startsWith("${") && obj.endsWith("}")) {
                                        opt2 = ValueResolver.resolve(obj, jSONObject2);
                                    }
                                } else {
                                    opt2 = null;
                                }
                                params.put(str, opt2);
                            }
                            // params stays null, not an empty map, when args is absent.
                            actionInfo.params = params;
                        }
                        arrayList.add(actionInfo);
                    }
                }
            }
            actionChain.handlers = arrayList;
            ActionInfo4 primary = actionChain.primary;
            if (primary == null) {
                return null;
            }
            String scheme = primary.scheme;
            // "custom" bypasses the type registry and always builds a CustomAction.
            if (TextUtils.equals(scheme, "custom")) {
                BaseAction4 customAction = new CustomAction(context);
                customAction.renderOutput = renderOutput;
                customAction.chain = actionChain;
                customAction.applyInfo();
                return customAction;
            }
            ActionType16 actionType;
            // Global actions are looked up by bare name, e.g. "slide"; any other scheme by its
            // full host string.
            if (TextUtils.isEmpty(scheme) || TextUtils.equals(scheme, "global")) {
                actionType = (ActionType16) AnoleLayoutCache.layoutMap.get(primary.name);
            } else {
                actionType = (ActionType16) AnoleLayoutCache.layoutMap.get(primary.host);
            }
            if (actionType == null) {
                return null;
            }
            BaseAction4 createAction = actionType.createAction(context);
            createAction.renderOutput = renderOutput;
            createAction.chain = actionChain;
            createAction.applyInfo();
            return createAction;
        }
        return null;
    }
}
