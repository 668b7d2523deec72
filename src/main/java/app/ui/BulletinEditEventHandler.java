/*
 * Handles a board item event for the bulletin edit widget by opening an edit dialog or a preview
 * dialog at the event's position. As a Kotlin one-argument function, it returns Unit.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.edit.PreviewBulletinEditWidget;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BulletinEditEventHandler extends LambdaBase implements Function1 {
    public final PreviewBulletinEditWidget widget;

    public BulletinEditEventHandler(PreviewBulletinEditWidget widget) {
        super(1);
        this.widget = widget;
    }

    @Override
    public final Object invoke(Object p1) {
        BoardItemEvent boardConfEvent = (BoardItemEvent) p1;
        int index = boardConfEvent.position;
        // Only positions above zero open a dialog, so an event at position 0 or below does
        // nothing; edit events also pass their fold status on.
        if (index > 0) {
            if (boardConfEvent.isEdit) {
                this.widget.showBoardItemEditDialog(index, boardConfEvent.foldStatus);
            } else {
                this.widget.showBoardItemPreviewDialog(index);
            }
        }
        return Unit.INSTANCE;
    }
}
