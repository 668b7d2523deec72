/*
 * Two-argument callback that forwards an Integer and board log info to the widget's
 * deleteBoardItem and returns Unit.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.edit.PreviewBulletinEditWidget;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ItemUpdateLambda extends Lambda implements Function2<Integer, BoardLogInfo, Unit> {
    public final PreviewBulletinEditWidget widget;

    public ItemUpdateLambda(PreviewBulletinEditWidget widget) {
        super(2);
        this.widget = widget;
    }

    @Override
    public final Unit invoke(Integer flipX, BoardLogInfo flipIntensity) {
        // Unlike SlotChangeLambda, this applies no positive check and no layout change. The log
        // info is passed through as is and may be null.
        widget.deleteBoardItem(flipX, flipIntensity);
        return Unit.INSTANCE;
    }
}
