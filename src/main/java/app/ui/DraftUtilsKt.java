/*
 * Effect helpers for draft and editor data. hasEditorJson decides from the effect kind, the sdk
 * extra and the parsed extra JSON whether the effect carries editor JSON. getDraftPath reads a
 * draft path from the raw extra JSON, and hasDraftFile checks that this path exists on disk.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.effect.model.Effect;

import kotlin.text.a0;

import org.json.JSONArray;
import org.json.JSONObject;

public final class DraftUtilsKt {
    public static final boolean hasEditorJson(Effect effect) {
        JSONObject optJSONObject;
        JSONArray optJSONArray;
        // Music, material and either photo picker property return true before any string or JSON
        // is read.
        if (EffectUtils7.isMusicEffect(effect) || MaterialHelper.isMaterialEffect(effect) || EffectFlags.hasNonEmptyProperty(effect, "photo_picker") || EffectFlags.hasNonEmptyProperty(effect, "live_photo_picker")) {
            return true;
        }
        String sdkExtra = effect.getSdkExtra();
        if (a0.LJJIIJZLJL(sdkExtra, "pl", false)) {
            return true;
        }
        EffectExtraHelper.INSTANCE.getClass();
        JSONObject parseExtraJson = EffectExtraHelper.parseExtraJson(effect);
        // A missing level anywhere along extra, editor, annotation gives false.
        if (parseExtraJson == null || (optJSONObject = parseExtraJson.optJSONObject("editor")) == null || (optJSONArray = optJSONObject.optJSONArray("annotation")) == null) {
            return false;
        }
        // Only the first entry of the annotation array is tested for .json.
        String optString = optJSONArray.optString(0);
        return optString != null && a0.LJJIIJZLJL(optString, ".json", false);
    }

    public static final String getDraftPath(Effect effect) {
        String extra = effect.getExtra();
        // A null or empty extra returns null without parsing.
        if (extra == null || extra.length() == 0) {
            return null;
        }
        try {
            // A missing key gives optString's empty string, not null, so callers must test the
            // length as well.
            return new JSONObject(extra).optString("extra_draft_path");
        } catch (Throwable th) {
            // Malformed JSON is caught and wrapped in a failure result that is discarded, and the
            // method then returns null.
            Result2.constructorImpl(new ResultFailure(th));
            return null;
        }
    }

    public static final boolean hasDraftFile(Effect effect) {
        String draftPath = getDraftPath(effect);
        // A null path, an empty path and a path missing on disk all give false.
        return (draftPath == null || draftPath.length() == 0 || !new LocalFile(draftPath).exists()) ? false : true;
    }
}
