/*
 * Clickable text span that sends a tap to the action handler service along with its stored url and
 * context. It draws its text bold, in a color taken from the theme, with no underline.
 */
package app.ui;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.bytedance.android.live.actionhandler.IActionHandlerService;
import com.ss.android.ugc.tiktok.lite.R;

public final class ActionHandlerSpan extends ClickableSpan {
    public final String url;
    public final Context context;

    public ActionHandlerSpan(String str, Context context) {
        this.url = str;
        this.context = context;
    }

    @Override
    public final void onClick(View view) {
        // The service is looked up through ServiceLocator26 on every click, so the span holds no
        // service reference of its own.
        ServiceLocator26.get(IActionHandlerService.class).handle(this.context, this.url);
    }

    @Override
    public final void updateDrawState(TextPaint textPaint) {
        // super runs first so that the color and underline set below replace the link color and
        // underline that ClickableSpan applies.
        super.updateDrawState(textPaint);
        textPaint.setColor(ThemeAttributeResolver.resolveColor(R.attr.epn, this.context));
        textPaint.setUnderlineText(false);
        textPaint.setFakeBoldText(true);
    }
}
