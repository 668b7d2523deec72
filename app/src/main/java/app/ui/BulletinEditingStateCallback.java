/*
 * Function callback that takes a Boolean and writes it into the widget's boardsPanelVisibleState,
 * always returning Unit.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.edit.PreviewBulletinEditWidget;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class BulletinEditingStateCallback extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public final PreviewBulletinEditWidget widget;

    public BulletinEditingStateCallback(PreviewBulletinEditWidget previewBulletinEditWidget) {
        super(1);
        this.widget = previewBulletinEditWidget;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(Boolean bool) {
        // Unboxing here throws NullPointerException if invoked with null, so callers must pass a
        // non-null Boolean.
        boolean visible = bool;
        this.widget.boardsPanelVisibleState.setValue(visible);
        return Unit.INSTANCE;
    }
}
