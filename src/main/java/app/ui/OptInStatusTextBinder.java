/*
 * Two-argument callback that restyles the opt-in bottom assem's button from the qualification data
 * passed as the second argument, and does nothing when the assem has no content view.
 */
package app.ui;

import android.graphics.drawable.GradientDrawable;

import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.optin.assem.PcsServicePlusOptinBottomAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import webcast.api.sub.SMBOptInQualificationResponse;

// Sets the opt-in button text by the leads opt-in status and gives it a rounded themed background.
public final class OptInStatusTextBinder extends LambdaBase implements Function2 {
    public final PcsServicePlusOptinBottomAssem assem;

    public OptInStatusTextBinder(PcsServicePlusOptinBottomAssem assem) {
        super(2);
        this.assem = assem;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        SMBOptInQualificationResponse.ResponseData data = (SMBOptInQualificationResponse.ResponseData) second;
        TuxButton footerText = this.assem.contentView;
        if (footerText != null) {
            // Status 1 selects string xfw; null data or any other status selects xfv.
            footerText.setText(data != null && data.leadsOptInStatus == 1 ? DisplayUtils3.getStringResource(com.ss.android.ugc.tiktok.lite.R.string.xfw) : DisplayUtils3.getStringResource(com.ss.android.ugc.tiktok.lite.R.string.xfv));
            GradientDrawable gradientDrawable = new GradientDrawable();
            // The color is resolved from a theme attribute against the button's own context; when
            // it resolves to null, the 8dp rounded drawable is left without a fill color.
            Integer num = ThemeAttrResolver2.resolve(com.ss.android.ugc.tiktok.lite.R.attr.eqw, footerText.getContext());
            gradientDrawable.setCornerRadius(DpConverter2.dpToPx(8));
            if (num != null) {
                gradientDrawable.setColor(num.intValue());
            }
            // Each call builds a new drawable, so repeated calls replace the background instead of
            // changing the old one.
            footerText.setBackground(gradientDrawable);
        }
        return Unit.INSTANCE;
    }
}
