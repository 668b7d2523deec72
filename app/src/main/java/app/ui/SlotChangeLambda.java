/*
 * Integer callback that first applies the widget's preview idle layout and then, for positive
 * values only, passes the value to deleteBoardItem.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.edit.PreviewBulletinEditWidget;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SlotChangeLambda extends Lambda<Unit> implements Function1<Integer, Unit> {
    public final PreviewBulletinEditWidget widget;
    @Override
    public final Unit invoke(Integer newHeadline) {
        // Auto-unboxing throws NullPointerException on null. For example, 3 applies the layout and
        // then deletes with 3, while 0 or -1 only applies the layout.
        int identifier = newHeadline ;
        widget.applyPreviewIdleLayout();
        if (identifier > 0) {
            // Log info is passed as null for this deletion.
            widget.deleteBoardItem(identifier, null);
        }
        return Unit.INSTANCE;
    }

    public SlotChangeLambda(PreviewBulletinEditWidget widget) {
        super(1);
        this.widget = widget;
    }
}
