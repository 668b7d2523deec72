/*
 * A clickable text span inside the guide sheet. On click it takes the guidelines URL from
 * CommunityGuidelinesUrlSetting and adds a "lang" parameter for the sheet's locale. It then hands
 * the parsed URI, together with the sheet's context, to the action handler service.
 */
package app.ui;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.bytedance.android.live.actionhandler.IActionHandlerService;
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.edit.LiveBoardGuideSheet;
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.setting.CommunityGuidelinesUrlSetting;
import com.bytedance.mt.protector.impl.UriProtector;

public final class GuidelinesLinkSpan extends ClickableSpan {
    public final LiveBoardGuideSheet sheet;

    public GuidelinesLinkSpan(LiveBoardGuideSheet sheet) {
        this.sheet = sheet;
    }

    /**
     * This is left empty without calling super, so the span skips ClickableSpan's default link
     * color and underline and the text keeps its existing paint.
     */
    @Override
    public final void updateDrawState(TextPaint textPaint) {
    }

    @Override
    public final void onClick(View view) {
        IActionHandlerService iActionHandlerService = ServiceLocator26.get(IActionHandlerService.class);
        Context context = this.sheet.getContext();
        UrlBuilder8 cGHelpPageUrlBuilder = new UrlBuilder8(((String) CommunityGuidelinesUrlSetting.INSTANCE.getValue()));
        cGHelpPageUrlBuilder.addParam("lang", LocaleUtils3.getLocale(this.sheet.getContext()).toString());
        iActionHandlerService.handle(context, UriProtector.parse(cGHelpPageUrlBuilder.build()));
    }
}
