/*
 * Supplies the preview guide style by reading live_preview_guide_style_setting as PreviewGuideData
 * from the primary settings provider, passing PreviewGuideHolder's shared default. When the lookup
 * yields null, it returns that same default object.
 */
package app.ui;

import com.ss.android.ugc.aweme.ab.PreviewGuideData;

import kotlin.jvm.functions.Function0;

public final class PreviewGuideDataProvider extends LambdaBase implements Function0 {
    @Override
    public Object invoke() {
        SettingsManager2 manager = SettingsManager2.getPrimaryProvider();
        Class<PreviewGuideData> cls = PreviewGuideData.class;
        PreviewGuideData data = PreviewGuideHolder.defaultData;
        Object value = manager.getSettingValue(cls, data, "live_preview_guide_style_setting", true);
        // Fall back to the default guide data when the setting is absent.
        if (value == null) {
            PreviewGuideHolder.INSTANCE.getClass();
            return data;
        }
        return value;
    }

    public PreviewGuideDataProvider() {
        super(0);
    }
}
