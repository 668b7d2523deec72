/*
 * Boolean callback that forwards its value to the widget's updateOverlayVisibility and returns
 * Unit.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.edit.PreviewBulletinEditWidget;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StateSwitchLambda extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public final PreviewBulletinEditWidget widget;
    @Override
    public final Unit invoke(Boolean visibility) {
        // A null argument throws NullPointerException when it is unboxed here.
        widget.updateOverlayVisibility(visibility.booleanValue());
        return Unit.INSTANCE;
    }

    public StateSwitchLambda(PreviewBulletinEditWidget widget) {
        super(1);
        this.widget = widget;
    }
}
