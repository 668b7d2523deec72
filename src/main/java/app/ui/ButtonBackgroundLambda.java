/*
 * Function that gives a TuxButton a drawable background built from the eqw colour attribute with a
 * 12 dp stroke width converted by DisplayUtils3.dpToPx.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * 按钮背景样式初始化 lambda
 */
public final class ButtonBackgroundLambda extends LambdaBase implements Function1 {
    public final TuxButton button;

    public ButtonBackgroundLambda(TuxButton tuxButton) {
        super(1);
        this.button = tuxButton;
    }

    @Override
    public final Object invoke(Object obj) {
        TuxButton tuxButton = (TuxButton) obj;
        GradientDrawableBuilder gradientDrawableBuilder = new GradientDrawableBuilder();
        gradientDrawableBuilder.colorAttr = R.attr.eqw;
        gradientDrawableBuilder.strokeWidth = DisplayUtils3.dpToPx(12.0f);
        // The drawable is built with the captured button's context but set on the button passed to
        // invoke.
        tuxButton.setBackground(gradientDrawableBuilder.build(this.button.getContext()));
        return Unit.INSTANCE;
    }
}
