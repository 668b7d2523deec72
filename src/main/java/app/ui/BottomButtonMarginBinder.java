/*
 * Kotlin function reference bound to a bottom-button container, described as
 * unifiedBottomButtonMargin taking a View and a String.
 */
package app.ui;

import android.view.View;

import com.bytedance.assem.arch.reused.ReusedUIAssem;
import com.ss.android.ugc.feed.platform.container.info.button.FeedBottomButtonContainer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BottomButtonMarginBinder extends FunctionReference implements Function2 {

    public BottomButtonMarginBinder(ReusedUIAssem reusedUIAssem) {
        super(2, reusedUIAssem, FeedBottomButtonContainer.class, "unifiedBottomButtonMargin",
                "unifiedBottomButtonMargin(Landroid/view/View;Ljava/lang/String;)V", 0);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Only the View is used: the String argument is ignored, and adjustButtonMargin runs on
        // the bound receiver, which must be a FeedBottomButtonContainer.
        View view = (View) p1;
        ((FeedBottomButtonContainer) this.receiver).adjustButtonMargin(view);
        return Unit.INSTANCE;
    }
}
