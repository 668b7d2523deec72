/*
 * Builds a fixed set of three placeholder style effects keyed by id, and a matching table of cover
 * image addresses. The static initializer fills both once, when the class loads. Each Effect gets
 * only default constructor values plus an id and a display name. getCoverUrl maps a style key to
 * its cover and falls back to the pop cover. LinkedHashMap keeps the insertion order edm, hiphop,
 * pop for iteration.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.common.model.UrlModel;
import com.ss.android.ugc.effectmanager.effect.model.Effect;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public final class EffectPresets {
    /**
     * Keyed by the id read back from each effect after setEffectId, so a key and its effect's id
     * agree.
     */
    public static final Map<String, Effect> PRESET_EFFECTS = new LinkedHashMap<>();
    /**
     * Keys mirror the preset effect ids, so a style that names a preset finds its cover.
     */
    public static final Map<String, String> COVER_URLS;

    static {
        // The long positional constructor gets only empty, zero, false or null values, apart from
        // one -1. Only the id and name set next tell the presets apart.
        Effect edmEffect = new Effect("", new ArrayList(), null, "", "", "", new UrlModel(new ArrayList(), null, null, null, null), new UrlModel(new ArrayList(), null, null, null, null), new UrlModel(new ArrayList(), null, null, null, null), new UrlModel(new ArrayList(), null, null, null, null), 0, new ArrayList(), null, new ArrayList(), "", null, new ArrayList(), null, 0, 0, -1, "", "", "", "", null, null, "", "", "", false, "", false, "", null, 0L, "", null, 0L, null, null, "", "", "", false, "", "", null, null, null, null, null, null, null, 0L, null, null, null, 0L, 0L, null, null, null, null, "", false, false);
        edmEffect.setEffectId("edm");
        edmEffect.setName("EDM");
        Map<String, Effect> map = PRESET_EFFECTS;
        String effectId4 = edmEffect.getEffectId();
        // A repeated id would replace the earlier entry, so each preset needs a distinct id.
        map.put(effectId4, edmEffect);
        Effect hiphopEffect = new Effect("", new ArrayList(), null, "", "", "", new UrlModel(new ArrayList(), null, null, null, null), new UrlModel(new ArrayList(), null, null, null, null), new UrlModel(new ArrayList(), null, null, null, null), new UrlModel(new ArrayList(), null, null, null, null), 0, new ArrayList(), null, new ArrayList(), "", null, new ArrayList(), null, 0, 0, -1, "", "", "", "", null, null, "", "", "", false, "", false, "", null, 0L, "", null, 0L, null, null, "", "", "", false, "", "", null, null, null, null, null, null, null, 0L, null, null, null, 0L, 0L, null, null, null, null, "", false, false);
        hiphopEffect.setEffectId("hiphop");
        hiphopEffect.setName("Hiphop");
        Map<String, Effect> map2 = PRESET_EFFECTS;
        String effectId5 = hiphopEffect.getEffectId();
        map2.put(effectId5, hiphopEffect);
        Effect popEffect = new Effect("", new ArrayList(), null, "", "", "", new UrlModel(new ArrayList(), null, null, null, null), new UrlModel(new ArrayList(), null, null, null, null), new UrlModel(new ArrayList(), null, null, null, null), new UrlModel(new ArrayList(), null, null, null, null), 0, new ArrayList(), null, new ArrayList(), "", null, new ArrayList(), null, 0, 0, -1, "", "", "", "", null, null, "", "", "", false, "", false, "", null, 0L, "", null, 0L, null, null, "", "", "", false, "", "", null, null, null, null, null, null, null, 0L, null, null, null, 0L, 0L, null, null, null, null, "", false, false);
        popEffect.setEffectId("pop");
        popEffect.setName("Pop");
        Map<String, Effect> map3 = PRESET_EFFECTS;
        String effectId6 = popEffect.getEffectId();
        map3.put(effectId6, popEffect);
        COVER_URLS = new LinkedHashMap<>();
        COVER_URLS.put("edm", "https://cdn.example/aisong/img_aisong_edm.png");
        COVER_URLS.put("hiphop", "https://cdn.example/aisong/img_aisong_hiphop.png");
        COVER_URLS.put("pop", "https://cdn.example/aisong/img_aisong_pop.png");
    }

    /**
     * Never returns null: getCoverUrl("hiphop") gives the hiphop cover, while getCoverUrl(null)
     * and getCoverUrl("rock") both give the pop cover.
     */
    public static String getCoverUrl(String str) {
        String str2;
        if (str == null) {
            str2 = "https://cdn.example/aisong/img_aisong_pop.png";
        } else {
            str2 = COVER_URLS.get(str);
            // Also catches a key present in the map with a null value, so the fallback still
            // applies.
            if (str2 == null) {
                str2 = "https://cdn.example/aisong/img_aisong_pop.png";
            }
        }
        return str2;
    }
}
