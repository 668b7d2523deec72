/*
 * Clickable span drawn in a given color. When tapped, it routes from the notice view's context to
 * the keyword settings page and tells that page whether direct messages are disabled.
 */
package app.ui;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.bytedance.router.SmartRoute;
import com.bytedance.router.SmartRouter;
import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider;
import com.ss.android.ugc.tiktok.tpsc.model.PrivacyUserSettingsV2;

/**
 * Link span that opens the chat keyword filter settings.
 */
public final class KeywordSettingsSpan extends ClickableSpan {
    public final int color;
    public final RiskNoticeView noticeView;

    public KeywordSettingsSpan(int i, RiskNoticeView riskNoticeView) {
        this.color = i;
        this.noticeView = riskNoticeView;
    }

    @Override
    public void onClick(View view) {
        String str = "//chatcontrol/setting/keywords";

        SmartRoute route = SmartRouter.buildRoute(this.noticeView.getContext(), str);

        PrivacyUserSettingsV2 settings = ComplianceServiceProvider.getPrivacyService().getPrivacyUserSettings();
        Integer directMessage;
        boolean isDmDisabled;
        // is_dm_disabled is true only when privacy settings exist and direct_message equals 3;
        // absent settings or an absent value give false.
        if (settings != null && (directMessage = settings.getSettingValue("direct_message")) != null && directMessage.intValue() == 3) {
            isDmDisabled = true;
        } else {
            isDmDisabled = false;
        }
        route.withParam("is_dm_disabled", isDmDisabled);
        route.open();
    }

    @Override
    public void updateDrawState(TextPaint textPaint) {
        // Only the color is set and super is not called, so the default link color and underline
        // of ClickableSpan are not applied.
        textPaint.setColor(this.color);
    }
}
