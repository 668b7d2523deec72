/*
 * Clickable text span that opens the subscription package terms page for the user's region. The
 * gift send state and the context are both read from the owning BottomActionAssem at click time.
 * The region code selects a schema from SubPackageTermsSchemaSetting, which opens as a bottom web
 * page.
 */
package app.ui;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.giftsubv2.view.assem.BottomActionAssem;
import com.bytedance.android.livesdk.livesetting.subscription.SubEuRegionSetting;
import com.bytedance.android.livesdk.livesetting.subscription.SubPackageTermsSchemaSetting;
import com.bytedance.android.livesdk.livesetting.subscription.SubUsRegionSetting;

public final class BottomTermsSpan extends ClickableSpan {
    public final BottomActionAssem assem;

    public BottomTermsSpan(BottomActionAssem assem) {
        this.assem = assem;
    }

    @Override
    public final void onClick(View widget) {
        BottomActionAssem assem = this.assem;
        GiftSendState sendState = assem.getGiftSendState();
        // A missing gift send state yields null rather than false, and that null is what isNotTrue
        // receives.
        Boolean isSending = sendState != null ? Boolean.valueOf(sendState.isSending) : null;
        // The page opens only when isNotTrue returns false for the sending flag; otherwise the
        // click does nothing.
        if (!LiveUtilsKt.isNotTrue(isSending)) {
            SubUsRegionSetting usRegion = SubUsRegionSetting.INSTANCE;
            String region;
            if (usRegion.isUsRegion()) {
                region = "us-ttp";
            } else {
                SubEuRegionSetting euRegion = SubEuRegionSetting.INSTANCE;
                region = euRegion.isEuRegion() ? "eu-ttp" : "row";
            }
            SubPackageTermsSchemaSetting termsSetting = SubPackageTermsSchemaSetting.INSTANCE;
            String schema = termsSetting.getSchema(region);
            Context context = assem.getAssemContext();
            SubscribeTextHelper.openBottomWebPage(context, schema, false, -1);
        }
    }

    @Override
    public final void updateDrawState(TextPaint ds) {
        // Only turns off the underline. Because super is not called, ClickableSpan's default link
        // color is not applied either.
        ds.setUnderlineText(false);
    }
}
