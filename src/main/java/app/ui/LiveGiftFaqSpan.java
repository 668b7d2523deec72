/*
 * Clickable text span for a live gift FAQ link. A click reads a URL setting from the live outer
 * service, parses it with UriProtector.parse and opens it through the same service's router using
 * the controller's context. Drawing uses a weighted typeface and no underline.
 */
package app.ui;

import android.net.Uri;
import android.text.TextPaint;
import android.view.View;

import com.bytedance.mt.protector.impl.UriProtector;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.live.ILiveOuterService;

public final class LiveGiftFaqSpan extends PressableSpan2 {

    public final GiftEntryController controller;

    public LiveGiftFaqSpan(int normalColor, int pressedColor, GiftEntryController giftEntryController) {
        super(normalColor, pressedColor);
        this.controller = giftEntryController;
    }

    @Override
    public final void onClick(View widget) {
        GiftEntryController giftEntryController = this.controller;
        // The setting key is live_gift_cpc_faq_url. The cast expects the stored value to be a
        // String and throws ClassCastException otherwise.
        String url = (String) ((ILiveOuterService) ServiceManager.get().getService(ILiveOuterService.class)).getSettings().getStore().getValue("", "live_gift_cpc_faq_url");
        Uri uri = UriProtector.parse(url);
        ((ILiveOuterService) ServiceManager.get().getService(ILiveOuterService.class)).getRouter().openUri(giftEntryController.context, uri);
    }

    @Override
    public final void updateDrawState(TextPaint textPaint) {
        super.updateDrawState(textPaint);
        TypefaceBuilder builder = new TypefaceBuilder();
        // The weight is set before getTypeface so the built typeface carries it.
        builder.setWeight(82);
        textPaint.setTypeface(builder.getTypeface());
        // Runs after super.updateDrawState so these settings override whatever the parent applied.
        textPaint.setUnderlineText(false);
    }
}
