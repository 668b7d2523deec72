/*
 * Converts an Effect into a ReadTextEffectBean and derives a content flag string from its extra.
 */
package app.ui;

import com.ss.android.ugc.aweme.editSticker.text.bean.ReadTextEffectSpeakerExtra;
import com.ss.android.ugc.effectmanager.effect.model.Effect;
import com.ss.android.ugc.gamora.editor.sticker.read.ReadTextEffectBean;

public final class ReadTextEffectMapper {

    /**
     * Unlike the category listener, no category is attached. An exception is logged and null is
     * returned, so callers must handle null.
     */
    public static final ReadTextEffectBean toReadTextEffectBean(Effect effect) {
        try {
            ReadTextEffectSpeakerExtra readTextEffectSpeakerExtra = (ReadTextEffectSpeakerExtra) AppContextManager.getJsonConverter().fromJson(effect.getExtra(), ReadTextEffectSpeakerExtra.class);
            if (readTextEffectSpeakerExtra != null) {
                readTextEffectSpeakerExtra.speakerName = effect.getName();
            } else {
                // A null parse result falls back to a default extra with empty strings, zeros and
                // false values.
                readTextEffectSpeakerExtra = new ReadTextEffectSpeakerExtra(false, "", "", "", 0, 0, "", "", "", "", false, 0L, 0L, "");
            }
            return new ReadTextEffectBean(effect, readTextEffectSpeakerExtra);
        } catch (Exception e) {
            AppContextManager.getLogger().logException(e);
            return null;
        }
    }

    public static final String getAigcContentFlag(Effect effect) {
        ToolsLog.debug("AIGCManager -> effect.extra = " + effect.getExtra());
        // Returns "1" when the helper reports is_aigc_content as true, otherwise "0"; the raw
        // extra is logged first.
        return EffectExtraHelper.getBoolean(effect, false, "is_aigc_content") ? "1" : "0";
    }
}
