/*
 * Builds the root card view for a bound TakoNovelChoiceAssem. The result is a vertical
 * LinearLayout with a rounded background and margins taken from a four-number list. The receiver's
 * header goes in first, then its choices view.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.bytedance.assem.arch.reused.ReusedUIAssem;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.tako.botpage.cards.novel.choice.TakoNovelChoiceAssem;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.List;

import kotlin.jvm.functions.Function2;

public final class CardRootLayoutFactory extends FunctionReferenceBase implements Function2 {
    public CardRootLayoutFactory(ReusedUIAssem reusedUIAssem) {
        super(2, reusedUIAssem, TakoNovelChoiceAssem.class, "createCardRootLayout", "createCardRootLayout(Landroid/content/Context;Ljava/util/List;)Landroid/widget/LinearLayout;", 0);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Context context = (Context) obj;
        List list = (List) obj2;
        // The receiver must be a TakoNovelChoiceAssem even though the constructor accepts any
        // ReusedUIAssem; otherwise this cast throws.
        TakoNovelChoiceAssem choiceAssem = (TakoNovelChoiceAssem) this.receiver;
        choiceAssem.getClass();
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(1);
        GradientDrawableBuilder gradientDrawableBuilder = new GradientDrawableBuilder();
        gradientDrawableBuilder.defaultColorRes = R.attr.a0j;
        gradientDrawableBuilder.cornerRadius = DpConverter2.toDp(14);
        linearLayout.setBackground(gradientDrawableBuilder.build(context));
        // margins in the order start, top, end, bottom
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -2);
        // The list must hold at least four Numbers. Each one goes through DpConverter2.toDp and
        // then DimensionUtils2.toPx before it is set, so a list of 16, 8, 16, 0 gives equal side
        // margins and no bottom margin.
        layoutParams.setMarginStart(DimensionUtils2.toPx(DpConverter2.toDp((Number) ListProtector.get(list, 0))));
        layoutParams.topMargin = DimensionUtils2.toPx(DpConverter2.toDp((Number) ListProtector.get(list, 1)));
        layoutParams.setMarginEnd(DimensionUtils2.toPx(DpConverter2.toDp((Number) ListProtector.get(list, 2))));
        layoutParams.bottomMargin = DimensionUtils2.toPx(DpConverter2.toDp((Number) ListProtector.get(list, 3)));
        ViewUtils5.setLayoutParams(linearLayout, layoutParams);
        // The header is added first so it sits above the choices in the vertical layout; the
        // header view must not already have a parent, or addView throws.
        linearLayout.addView((View) choiceAssem.headerLazy.getValue());
        linearLayout.addView(choiceAssem.createChoicesView());
        return linearLayout;
    }
}
