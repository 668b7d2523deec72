/*
 * Provides a clickable text span whose behaviour is chosen by kind. Kind 0 opens the chat-control
 * setting route and then applies the stored setting to its target. Kind 1 calls a no-argument
 * callback and tints the text from a theme attribute. Any other kind falls back to plain
 * ClickableSpan behaviour. Both Object fields are cast according to kind, so each caller must
 * supply matching types.
 */
package app.ui;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.bytedance.router.SmartRouter;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.jvm.functions.Function0;

public class ChatSettingClickableSpan extends ClickableSpan {
    /**
     * Set once in the constructor; both onClick and updateDrawState branch on it.
     */
    public final int kind;
    public Object setting;
    /**
     * For kind 0, target must be a ChatSettingTarget and setting a ChatSetting. For kind 1, target
     * must be a Function0 and setting a ChatPageView. A mismatch throws ClassCastException only at
     * click or draw time.
     */
    public Object target;

    public ChatSettingClickableSpan(Object obj, Object obj2, int i) {
        super();
        this.kind = i;
        this.target = obj;
        this.setting = obj2;
    }

    public static final void onClickSetting(ChatSettingClickableSpan chatSettingClickableSpan, View view) {
        // The route opens first and the setting is applied afterwards.
        SmartRouter.buildRoute(((ChatSettingTarget) chatSettingClickableSpan.target).getContext(), "aweme://chatcontrol/setting").open();
        // Only ChatSetting.ON passes true; any other value, including null, passes false.
        if (((ChatSetting) chatSettingClickableSpan.setting) == ChatSetting.ON) {
            ((ChatSettingTarget) chatSettingClickableSpan.target).applySetting(true);
        } else {
            ((ChatSettingTarget) chatSettingClickableSpan.target).applySetting(false);
        }
    }

    public static final void onClickInvoke(ChatSettingClickableSpan chatSettingClickableSpan, View view) {
        ((Function0) chatSettingClickableSpan.target).invoke();
    }

    public static final void applyNoUnderline(ChatSettingClickableSpan chatSettingClickableSpan, TextPaint textPaint) {
        textPaint.setUnderlineText(false);
    }

    public void onClick(View view) {
        int i = this.kind;
        if (i == 0) {
            onClickSetting(this, view);
        } else if (i != 1) {
            super.onClick(view);
        } else {
            onClickInvoke(this, view);
        }
    }

    public void updateDrawState(TextPaint textPaint) {
        int i = this.kind;
        if (i == 0) {
            // Kind 0 skips the superclass call, so the paint keeps its current color and only
            // loses the underline.
            applyNoUnderline(this, textPaint);
        } else if (i != 1) {
            super.updateDrawState(textPaint);
        } else {
            super.updateDrawState(textPaint);
            Integer color = ColorProvider.resolveColor(R.attr.a0x, ((ChatPageView) this.setting).getContext());
            // If the attribute does not resolve, the color becomes 0, which is fully transparent,
            // so the text disappears.
            textPaint.setColor(color != null ? color.intValue() : 0);
            textPaint.setUnderlineText(false);
        }
    }
}
