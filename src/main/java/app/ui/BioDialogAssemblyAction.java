/*
 * Assembler callback that attaches the service bio dialog with the alternate moderator binder. It
 * does so only when the dialog's data source is enabled for bio and the room stored in the global
 * data channel under RoomKey passes RoomFeatureChecker.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.servicebio.dialog.PcsServiceBioDialog;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.assem.arch.core.Assembler;
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BioDialogAssemblyAction extends LambdaBase implements Function1 {
    public final PcsServiceBioDialog dialog;

    public BioDialogAssemblyAction(PcsServiceBioDialog pcsServiceBioDialog) {
        super(1);
        this.dialog = pcsServiceBioDialog;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Assembler assembler = (Assembler) obj;
        PcsServiceBioSource pcsServiceBioSource = this.dialog.getDataSource();
        // A null source or room, or a failed check, leaves the assembler untouched; Unit is
        // returned in every case.
        if (pcsServiceBioSource != null && pcsServiceBioSource.isEnabledForBio()) {
            Room room = (Room) DataChannelGlobal.INSTANCE.get(RoomKey.class);
            if (room != null && RoomFeatureChecker.isSupported(room)) {
                assembler.attach(this.dialog, new PinCardServiceBioModeratorAltBinder());
            }
        }
        return Unit.INSTANCE;
    }
}
