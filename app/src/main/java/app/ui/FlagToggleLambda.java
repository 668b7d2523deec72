/*
 * One-argument Kotlin callback that passes a boolean flag to the widget's updateSubtitleTextColor
 * and returns Unit.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.edit.PreviewBulletinEditWidget;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FlagToggleLambda extends Lambda implements Function1 {
    public final PreviewBulletinEditWidget widget;
    @Override
    public final Object invoke(Object flag) {
        // The raw argument must be a Boolean: another type throws ClassCastException, and null
        // throws NullPointerException on unboxing.
        widget.updateSubtitleTextColor(((Boolean) flag).booleanValue());
        return Unit.INSTANCE;
    }

    public FlagToggleLambda(PreviewBulletinEditWidget widget) {
        super(1);
        this.widget = widget;
    }
}
