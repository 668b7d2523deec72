/*
 * Styles the TuxButton passed in by giving it a rounded background whose color comes from a theme
 * attribute. The context is taken from the owning assem's lazily created root view. It returns
 * Unit, so it fits a Kotlin one-argument callback slot.
 */
package app.ui;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.View;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.templates.rec.assems.RecBoardsTemplatesPageBottomAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ApplyBottomBackgroundAction extends LambdaBase implements Function1 {
    public final RecBoardsTemplatesPageBottomAssem this$0;

    @Override
    public final Object invoke(Object obj) {
        TuxButton applyDefault = (TuxButton) obj;
        // If no context can be taken from the root view, nothing happens and the button keeps
        // whatever background it already had.
        Context contextFromView = HostPageUtil.getContextFromView((View) this.this$0.rootViewLazy.getValue(), false);
        if (contextFromView != null) {
            // The color attribute is resolved against a wrapper that applies the holder's theme,
            // not against the host context's own theme.
            ContextThemeWrapper bulbContext = new ContextThemeWrapper(contextFromView, StaticInstanceHolder.instance.getThemeResId());
            GradientDrawableBuilder builder = new GradientDrawableBuilder();
            builder.radius = DpConverter2.dpToPx(10);
            builder.defaultColor = ThemeAttributeResolver.resolveThemeColor(com.ss.android.ugc.tiktok.lite.R.attr.s4_alpha_10, bulbContext);
            applyDefault.setBackground(builder.build(contextFromView));
        }
        return Unit.INSTANCE;
    }

    public ApplyBottomBackgroundAction(RecBoardsTemplatesPageBottomAssem recBoardsTemplatesPageBottomAssem) {
        super(1);
        this.this$0 = recBoardsTemplatesPageBottomAssem;
    }
}
