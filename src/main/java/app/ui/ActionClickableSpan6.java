package app.ui;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.bytedance.android.live.actionhandler.IActionHandlerService;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * 可点击 span，支持 action handler 调用
 */
public final class ActionClickableSpan6 extends ClickableSpan {
    public final String actionUrl;
    public final Context context;
    public final Function0<Unit> beforeClick;

    /**
     * @param context     context for action handling
     * @param actionUrl   the action URL to handle
     * @param beforeClick callback before click action executes
     */
    public ActionClickableSpan6(Context context, String actionUrl, Function0<Unit> beforeClick) {
        this.context = context;
        this.actionUrl = actionUrl;
        this.beforeClick = beforeClick;
    }

    @Override
    public final void onClick(View widget) {
        // Runs before the action is handled. If it throws, the action is not handled.
        beforeClick.invoke();
        ServiceLocator26.get(IActionHandlerService.class)
                .handle(context, actionUrl);
    }

    @Override
    public final void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        // The link color is resolved against the span's stored context, not the clicked widget's.
        ds.setColor(ThemeAttributeResolver.resolveColor(R.attr.epn, context));
        ds.setUnderlineText(true);
    }
}
