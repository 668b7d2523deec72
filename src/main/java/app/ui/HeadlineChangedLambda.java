/*
 * String callback that stores the value as the widget's board entrance. When a board editor
 * exists, it also notifies the editor of the change along with a granted flag.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.edit.PreviewBulletinEditWidget;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class HeadlineChangedLambda extends Lambda implements Function1<String, Unit> {
    public final PreviewBulletinEditWidget widget;
    @Override
    public final Unit invoke(String newHeadline) {
        // Assigned before the editor check, so the entrance updates even when there is no editor.
        widget.boardEntrance = newHeadline;
        BoardEditor boardEditor = widget.boardsDisplayStateManager;
        if (boardEditor != null) {
            widget.contentView.getContext();
            PermissionResult result = SharedHolder8.getInstance();
            // The flag is 1 only when the shared permission result exists and is granted, and 0
            // otherwise, including when the result is null.
            int granted = result != null && result.granted ? 1 : 0;
            boardEditor.notifyBoardChange(granted, newHeadline, false);
        }
        return Unit.INSTANCE;
    }

    public HeadlineChangedLambda(PreviewBulletinEditWidget widget) {
        super(1);
        this.widget = widget;
    }
}
