/*
 * Converts a number into a ClickBoardEffectEvent posted on the widget's data channel, paired with
 * 0.
 */
package app.ui;

import com.bytedance.android.live.ClickBoardEffectEvent;
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.edit.PreviewBulletinEditWidget;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ClickBoardEffectCallback extends LambdaBase implements Function1 {
    public final PreviewBulletinEditWidget widget;

    @Override
    public final Object invoke(Object obj) {
        // intValue truncates a fractional Number, e.g. 2.7 becomes 2; a non-Number argument makes
        // the cast throw.
        int intValue = ((Number) obj).intValue();
        DataChannel dataChannel = this.widget.dataChannel;
        // When the widget has no data channel, the click is dropped without posting anything.
        if (dataChannel != null) {
            // The payload is Pair(value, 0); e.g. input 3 posts (3, 0).
            dataChannel.post(ClickBoardEffectEvent.class, new Pair(Integer.valueOf(intValue), 0));
        }
        return Unit.INSTANCE;
    }

    public ClickBoardEffectCallback(PreviewBulletinEditWidget widget) {
        super(1);
        this.widget = widget;
    }
}
