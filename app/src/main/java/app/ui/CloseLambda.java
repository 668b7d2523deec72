/*
 * One-argument Kotlin callback that ignores its argument, calls resetBoardEditState on the widget
 * it was built with, and returns Unit.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.edit.PreviewBulletinEditWidget;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CloseLambda extends Lambda<Unit> implements Function1<Object, Unit> {
    public final PreviewBulletinEditWidget widget;

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(Object finish) {
        widget.resetBoardEditState();
        return Unit.INSTANCE;
    }
    public CloseLambda(PreviewBulletinEditWidget widget) {
        // Passes arity one to the Kotlin Lambda base, matching Function1.
        super(1);
        this.widget = widget;
    }
}
