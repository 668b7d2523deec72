/*
 * Assembler setup for the preview settings dialog. When invoked, it calls ZF2 on the assembler
 * with the dialog and a PreviewDataChannelInit that carries the same dialog and room.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subonlylive.setting.SubOnlyLivePreviewSettingDialogNew;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.assem.arch.core.Assembler;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PreviewDialogAssemblerInit extends Lambda implements Function1<Assembler, Unit> {
    public final SubOnlyLivePreviewSettingDialogNew dialog;
    /**
     * Captured at construction and forwarded unchanged; nothing here checks it for null.
     */
    public final Room room;

    public PreviewDialogAssemblerInit(SubOnlyLivePreviewSettingDialogNew subOnlyLivePreviewSettingDialogNew, Room room) {
        super(1);
        this.dialog = subOnlyLivePreviewSettingDialogNew;
        this.room = room;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(Assembler assembler) {
        assembler.ZF2(this.dialog, new PreviewDataChannelInit(this.dialog, this.room));
        return Unit.INSTANCE;
    }
}
