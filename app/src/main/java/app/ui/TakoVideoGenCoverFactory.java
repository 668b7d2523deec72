/*
 * Kotlin function-reference object named getTakoVideoGenerationCoverView with arity 2. Its invoke
 * casts the arguments to a Context and a List and builds FrameLayout params from the list through
 * ViewFactory3. It then overrides the width and returns the view ViewFactory3 creates for the eii
 * id.
 */
package app.ui;

import android.content.Context;
import android.widget.FrameLayout;

import java.util.List;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class TakoVideoGenCoverFactory extends FunctionReferenceImpl implements Function2 {

    public static final TakoVideoGenCoverFactory INSTANCE;

    static {
        INSTANCE = new TakoVideoGenCoverFactory();
    }

    public TakoVideoGenCoverFactory() {
        super(2, ViewFactory3.class, "getTakoVideoGenerationCoverView",
                "getTakoVideoGenerationCoverView(Landroid/content/Context;Ljava/util/List;)Landroid/view/View;", 1);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Context context = (Context) obj;
        List list = (List) obj2;
        // The params are built from the list first, so the width set below replaces whatever width
        // createLayoutParams computed; the other computed values stay.
        FrameLayout.LayoutParams layoutParams = ViewFactory3.createLayoutParams(list);
        // The cover's width follows its content. The progress container instead keeps the computed
        // width.
        layoutParams.width = FrameLayout.LayoutParams.WRAP_CONTENT;
        return ViewFactory3.createView(context, com.ss.android.ugc.tiktok.lite.R.id.eii, layoutParams);
    }
}
