/*
 * Boxes as Boolean the result of SettingsManager.LIZ for biz_template_data_parse with true. The
 * getClass call first throws NullPointerException if LIZLLL returns null.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BizTemplateDataParseSupplier extends Lambda implements Function0 {
    public BizTemplateDataParseSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        SettingsManager.LIZLLL().getClass();
        return Boolean.valueOf(SettingsManager.LIZ("biz_template_data_parse", true));
    }
}
