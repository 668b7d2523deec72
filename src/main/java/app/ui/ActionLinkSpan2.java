/*
 * A clickable text span whose click action and text styling both depend on the variant fixed at
 * construction, which also decides the type that owner is cast to. Variant 0 forwards clicks to a
 * holder's listener and hides the underline. Variant 1 reports a click only while a
 * download-failed label is visible, and sets a typeface. Variant 2 opens a help-center URL, read
 * from a setting, through an action handler service and draws an underlined, recolored link. Any
 * other variant ignores clicks and keeps the default drawing.
 */
package app.ui;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.bytedance.android.live.actionhandler.IActionHandlerService;
import com.bytedance.android.livesdk.livesetting.wallet.LiveGoogleABSCashierURLSetting;

import kotlin.Unit;

public class ActionLinkSpan2 extends ClickableSpan {
    // Selects which owner type and drawing style this span uses
    public final int variant;
    /**
     * Cast on every click and draw to the type that matches variant, so an owner of the wrong type
     * raises ClassCastException.
     */
    public Object owner;

    public ActionLinkSpan2(Object owner, int variant) {
        this.variant = variant;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (this.variant) {
            case 0:
                ((ActionLinkHolder) this.owner).listener.onLinkClicked();
                return;
            case 1:
                // A visibility of 0 is View.VISIBLE, so taps are ignored while the failure label
                // is invisible or gone.
                if (((VideoDownloadView) this.owner).getMDownloadFailedTextView().getVisibility() == 0) {
                    VideoDownloadClickListener videoDownloadClickListener = ((VideoDownloadView) this.owner).getVideoDownloadClickListener();
                    // The listener may be unset, in which case the click is dropped.
                    if (videoDownloadClickListener != null) {
                        videoDownloadClickListener.onDownloadFailedClick();
                    }
                }
                return;
            case 2:
                ServiceLocator12.getService(IActionHandlerService.class)
                        .handle(((HelpCenterLinkView) this.owner).getContext(),
                        LiveGoogleABSCashierURLSetting.INSTANCE.getValue().googleABSHelpCenterUrl);
                return;
            default:
                return;
        }
    }

    @Override
    public final void updateDrawState(TextPaint textPaint) {
        switch (this.variant) {
            case 0:
                textPaint.setUnderlineText(false);
                return;
            case 1: {
                TypefaceStyle typefaceStyle = new TypefaceStyle();
                typefaceStyle.setFontStyle(83);
                textPaint.setTypeface(typefaceStyle.getTypeface());
                return;
            }
            case 2:
                // The default drawing applies the paint's link color and underline first, then the
                // underline is forced on and the color is replaced.
                super.updateDrawState(textPaint);
                textPaint.setUnderlineText(true);
                // A color parsing failure is caught and wrapped as a failed result instead of
                // escaping, which leaves the link color set by the default drawing; neither result
                // object is kept.
                try {
                    textPaint.setColor(Color.parseColor("#5F6368"));
                    ResultCompat.constructor_impl(Unit.INSTANCE);
                } catch (Throwable e) {
                    ResultCompat.constructor_impl(new ResultFailure(e));
                }
                return;
            default:
                super.updateDrawState(textPaint);
                return;
        }
    }
}
