/*
 * Maps an effect's preferred gaming shooting tab, read as an int from its extra JSON, to a label
 * in GameEffectRecordComponent.TIME_LIMIT_LABELS. When no label is found it falls back to
 * StickerPanelTags.defaultTab.
 */
package app.ui;

import com.bytedance.mt.protector.impl.JSONObjectProtectorUtils;
import com.ss.android.ugc.effectmanager.effect.model.Effect;

import org.json.JSONException;
import org.json.JSONObject;

public final class EffectShootingTabResolver {
    public static String resolve(Effect effect) {
        Integer resolvedValue = null;
        try {
            // lets the JSONException catch below compile
            if (false) {
                throw (JSONException) null;
            }
            // No extra, no parsed JSON, or a JSONException leaves resolvedValue null, so the
            // default tab is returned.
            if (effect.getExtra() != null) {
                JSONObject extraJson = EffectExtraHelper.getExtraJson(effect);
                if (extraJson != null) {
                    resolvedValue = JSONObjectProtectorUtils.getInt(extraJson, "preferred_shooting_tab_for_gaming");
                }
            }
        } catch (JSONException e) {
            ViewUtils5.logException(e);
        }
        if (resolvedValue != null) {
            int tabIndex = resolvedValue;
            // An index whose lookup yields no label also falls back to the default tab.
            String str = GameEffectRecordComponent.TIME_LIMIT_LABELS.get(tabIndex);
            if (str != null) {
                return str;
            }
        }
        return StickerPanelTags.defaultTab;
    }
}
