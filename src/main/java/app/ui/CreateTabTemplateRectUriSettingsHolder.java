/*
 * Reads one settings object through SettingsManager under a fixed key and passes a built-in
 * default for when it is absent. The result goes into a static field, so later getConfig calls
 * return it without another lookup. All state is static and shared by every caller.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;
import com.ss.android.ugc.gamora.recorder.sticker.templateeffect.ab.CreateTabTemplateRectUriSettingsData;

public final class CreateTabTemplateRectUriSettingsHolder {

    /**
     * Null until getConfig stores a lookup result; if the lookup returns null, this stays null and
     * the next call looks it up again.
     */
    public static CreateTabTemplateRectUriSettingsData cached;

    /**
     * Built once when the class loads; passed to the lookup as its fallback and returned when the
     * lookup yields null.
     */
    public static final CreateTabTemplateRectUriSettingsData DEFAULT = new CreateTabTemplateRectUriSettingsData(false, "");

    // Loads the setting once and caches it; falls back to the default when it is missing
    public static final CreateTabTemplateRectUriSettingsData getConfig() {
        CreateTabTemplateRectUriSettingsData createTabTemplateRectUriSettingsData = cached;
        if (createTabTemplateRectUriSettingsData != null) {
            return createTabTemplateRectUriSettingsData;
        }
        Class<CreateTabTemplateRectUriSettingsData> cls2 = CreateTabTemplateRectUriSettingsData.class;
        CreateTabTemplateRectUriSettingsData createTabTemplateRectUriSettingsData2 = (CreateTabTemplateRectUriSettingsData) SettingsManager.LIZLLL().LJIIIIZZ("create_tab_template_rect_uri_config", cls2, DEFAULT);
        cached = createTabTemplateRectUriSettingsData2;
        // A null result is stored in the cache but not returned; DEFAULT is returned in its place.
        if (createTabTemplateRectUriSettingsData2 != null) {
            return createTabTemplateRectUriSettingsData2;
        }
        return DEFAULT;
    }
}
