/*
 * Turns a font style into a three-part key of id, file name and effect resource id. A null id or a
 * missing resource id becomes an empty string, while the file name is passed through unchanged and
 * may be null.
 */
package app.ui;

import com.bytedance.android.livesdkapi.host.editor.board.BoardTextFontStyleData;
import com.ss.android.ugc.effectmanager.effect.model.Effect;

/** Collects the font's id, file name and effect resource id */
public final class FontCacheKeyMapper {
    public static final ClickAction7 toCacheKey(BoardTextFontStyleData data) {
        String id = data.id != null ? data.id : "";
        String name = data.fileName;
        Effect effect = data.effect;
        // Stays empty when the style has no effect or the effect has no resource id.
        String resourceId = "";
        if (effect != null) {
            String effectResourceId = effect.getResource_id();
            if (effectResourceId != null) {
                resourceId = effectResourceId;
            }
        }
        return new ClickAction7(id, name, resourceId);
    }
}
