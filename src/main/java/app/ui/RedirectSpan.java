/*
 * Clickable text span that turns a tap into a REDIRECT action for the link's url, tagged with the
 * text's object id, its tracking params and the source "text". Nothing happens when no action
 * handler was given.
 */
package app.ui;

import android.text.TextPaint;
import android.view.View;

import com.bytedance.pipo.stellar.base.model.TextDO;
import com.bytedance.pipo.stellar.base.model.prop.RedirectContentDO;
import com.bytedance.pipo.stellar.base.model.prop.StellarActionDO;

public final class RedirectSpan extends HighlightColorSpan {
    public final TextDO textDO;
    public final StellarActionHandler actionHandler;
    public final LinkSpanPart2 linkPart;

    @Override
    public final void onClick(View view) {
        ActionContext3 actionContext3 = new ActionContext3(this.textDO.getObjId(), this.textDO.getTrackingParams(), "text", null, null, 24);
        StellarActionHandler stellarActionHandler = this.actionHandler;
        if (stellarActionHandler != null) {
            // The action type is sent as REDIRECT's integer value, and only the redirect content
            // carries data; every other action field is null.
            stellarActionHandler.handleAction(new StellarActionDO(Integer.valueOf(ActionType4.REDIRECT.getValue()), new RedirectContentDO(this.linkPart.url, null, null, null, null), null, null, null, null, null, null, null), actionContext3, null);
        }
    }

    @Override
    public final void updateDrawState(TextPaint textPaint) {
        super.updateDrawState(textPaint);
        // Set after the base styling, so no underline is drawn whatever the base sets.
        textPaint.setUnderlineText(false);
    }

    public RedirectSpan(int color, TextDO textDO, StellarActionHandler actionHandler, LinkSpanPart2 linkPart) {
        // The one color is passed for both base colors.
        super(color, color);
        this.textDO = textDO;
        this.actionHandler = actionHandler;
        this.linkPart = linkPart;
    }
}
