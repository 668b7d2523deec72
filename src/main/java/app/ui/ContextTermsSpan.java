/*
 * Clickable text span that, on tap, looks up the package terms schema for the current region. It
 * opens that schema as a bottom web page in the Context given at construction.
 */
package app.ui;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.bytedance.android.livesdk.livesetting.subscription.SubEuRegionSetting;
import com.bytedance.android.livesdk.livesetting.subscription.SubPackageTermsSchemaSetting;
import com.bytedance.android.livesdk.livesetting.subscription.SubUsRegionSetting;

public final class ContextTermsSpan extends ClickableSpan {
    public final Context context;

    public ContextTermsSpan(Context context) {
        this.context = context;
    }

    @Override
    public final void onClick(View widget) {
        String region;
        SubUsRegionSetting usRegion = SubUsRegionSetting.INSTANCE;
        // The US check runs first, so "us-ttp" wins even if the EU setting would also match; "row"
        // is the fallback when neither matches.
        if (usRegion.isUsRegion()) {
            region = "us-ttp";
        } else {
            SubEuRegionSetting euRegion = SubEuRegionSetting.INSTANCE;
            region = euRegion.isEuRegion() ? "eu-ttp" : "row";
        }
        SubPackageTermsSchemaSetting termsSetting = SubPackageTermsSchemaSetting.INSTANCE;
        String schema = termsSetting.getSchema(region);
        Context context = this.context;
        SubscribeTextHelper.openBottomWebPage(context, schema, false, -1);
    }

    @Override
    public final void updateDrawState(TextPaint ds) {
        // Removes the underline without calling super, so the default link color is not applied.
        ds.setUnderlineText(false);
    }
}
