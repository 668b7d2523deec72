/*
 * One-argument Kotlin callback that ignores its argument, calls updateEditPageForMode on the
 * stored widget, and returns Unit.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.edit.PreviewBulletinEditWidget;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ResetLambda extends Lambda<Unit> implements Function1<Object, Unit> {
    public final PreviewBulletinEditWidget widget;

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(Object var1) {
        // The argument is discarded, so every call triggers the same update whatever value
        // arrives.
        widget.updateEditPageForMode();
        return Unit.INSTANCE;
    }
    public ResetLambda(PreviewBulletinEditWidget widget) {
        super(1);
        this.widget = widget;
    }
}
