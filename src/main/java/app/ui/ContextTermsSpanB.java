/*
 * Clickable text span that resolves the package terms schema for the user's region. On tap it
 * opens the schema through SubscribeTextHelper2.openBottomSheet, using the Context held since
 * construction.
 */
package app.ui;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.bytedance.android.livesdk.livesetting.subscription.SubEuRegionSetting;
import com.bytedance.android.livesdk.livesetting.subscription.SubPackageTermsSchemaSetting;
import com.bytedance.android.livesdk.livesetting.subscription.SubUsRegionSetting;

public final class ContextTermsSpanB extends ClickableSpan {
    public final Context context;

    public ContextTermsSpanB(Context context) {
        this.context = context;
    }

    @Override
    public final void onClick(View widget) {
        String region;
        SubUsRegionSetting usRegion = SubUsRegionSetting.INSTANCE;
        // US is tested before EU, so "us-ttp" takes priority and "row" covers every other case.
        if (usRegion.isUsRegion()) {
            region = "us-ttp";
        } else {
            SubEuRegionSetting euRegion = SubEuRegionSetting.INSTANCE;
            region = euRegion.isEuRegion() ? "eu-ttp" : "row";
        }
        SubPackageTermsSchemaSetting termsSetting = SubPackageTermsSchemaSetting.INSTANCE;
        String schema = termsSetting.getSchema(region);
        Context context = this.context;
        SubscribeTextHelper2.openBottomSheet(context, schema, false, -1);
    }

    @Override
    public final void updateDrawState(TextPaint ds) {
        // Only the underline is turned off. With no super call, the span keeps the paint's
        // existing color instead of taking the link color.
        ds.setUnderlineText(false);
    }
}
