/*
 * Makes tappable text that reads the FAQ schema from a live setting when clicked. It passes that
 * schema and the dialog's context to the action handler service. The text is drawn without an
 * underline.
 */
package app.ui;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.bytedance.android.live.actionhandler.IActionHandlerService;
import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.giftsub.dialog.SubscribeGiftSubHintDialog;
import com.bytedance.android.livesdk.livesetting.subscription.LiveAnchorSubGiftSchemaSetting;

public final class GiftSubFaqSpan extends ClickableSpan {
    public final SubscribeGiftSubHintDialog dialog;

    public GiftSubFaqSpan(SubscribeGiftSubHintDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View widget) {
        String schema = LiveAnchorSubGiftSchemaSetting.INSTANCE.getGiftSubFaqSchema();
        IActionHandlerService service = (IActionHandlerService) ServiceManager.getService(IActionHandlerService.class);
        // The service result is used without a null check, so the service must be registered.
        service.handle(dialog.getContext(), schema);
    }

    @Override
    public final void updateDrawState(TextPaint ds) {
        // super is not called, so the span keeps the paint's existing color instead of the link
        // color and only the underline changes.
        ds.setUnderlineText(false);
    }
}
