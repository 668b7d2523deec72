/*
 * Kotlin lambda that fills a ValueBinding with AudienceBoardData for the audience decoration
 * widget: the channel id from the widget's data channel as room id, BoardType.AUDIENCE, and the
 * channel itself, kept so later readers of the props can reach it.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.audience.PcsAudienceDecorationWidget;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class BoardStateInitializer extends Lambda implements Function1<ValueBinding<AudienceBoardData>, Unit> {
    public final PcsAudienceDecorationWidget widget;

    public BoardStateInitializer(PcsAudienceDecorationWidget pcsAudienceDecorationWidget) {
        super(1);
        this.widget = pcsAudienceDecorationWidget;
    }

    @Override
    public Unit invoke(ValueBinding<AudienceBoardData> valueBinding) {
        ValueBinding<AudienceBoardData> value = valueBinding;
        // The widget's channel is read at call time, so it must be set before this lambda runs.
        DataChannel channel = this.widget.dataChannel;
        BoardType boardType = BoardType.AUDIENCE;
        AudienceBoardData audienceBoardData = new AudienceBoardData(LiveUtilsKt.getChannelId(channel), boardType, channel);
        value.value = audienceBoardData;
        return Unit.INSTANCE;
    }
}
