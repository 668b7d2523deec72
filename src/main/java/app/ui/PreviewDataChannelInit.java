/*
 * Initializer that fills a ResultHolder2 with a PreviewSettingDialogArgs built from the room and
 * from the preview dialog's data channel and anchor name. PreviewDialogAssemblerInit hands it to
 * the assembler together with the dialog.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subonlylive.setting.SubOnlyLivePreviewSettingDialogNew;
import com.bytedance.android.livesdkapi.depend.model.live.Room;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PreviewDataChannelInit extends Lambda implements Function1<ResultHolder2, Unit> {
    public final SubOnlyLivePreviewSettingDialogNew dialog;
    public final Room room;

    public PreviewDataChannelInit(SubOnlyLivePreviewSettingDialogNew subOnlyLivePreviewSettingDialogNew, Room room) {
        super(1);
        this.dialog = subOnlyLivePreviewSettingDialogNew;
        this.room = room;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(ResultHolder2 resultHolder2) {
        // The dialog fields are read when this runs, not at construction, so their values at that
        // moment are the ones used.
        resultHolder2.value = new PreviewSettingDialogArgs(this.room, this.dialog.dataChannel, this.dialog.anchorName);
        return Unit.INSTANCE;
    }
}
