/*
 * Handles an intelligent board save that fails on the board limit. It clears the assembly's
 * isSaving flag, sends false to Py0 under UpsertIntelligentBoardSuccessEvent, closes the popup
 * held by secondLazy if there is one, and shows the forced board-limit toast.
 */
package app.ui;

import com.bytedance.android.live.broadcast.api.UpsertIntelligentBoardSuccessEvent;
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.boardsdisplay.intelligent.IntelligentBoardSaveAssem;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class IntelligentBoardLimitAction extends LambdaBase implements Function1 {
    public final IntelligentBoardSaveAssem saveAssem;

    public IntelligentBoardLimitAction(IntelligentBoardSaveAssem intelligentBoardSaveAssem) {
        super(1);
        this.saveAssem = intelligentBoardSaveAssem;
    }

    @Override
    public final Object invoke(Object obj) {
        this.saveAssem.isSaving = false;
        // getSaveData() is dereferenced directly here, so the assembly must have save data before
        // this callback runs.
        DataChannel dataChannel = this.saveAssem.getSaveData().dataChannel;
        if (dataChannel != null) {
            dataChannel.Py0(UpsertIntelligentBoardSuccessEvent.class, false);
        }
        PopupDialog2 popupDialog2 = (PopupDialog2) this.saveAssem.secondLazy.getValue();
        if (popupDialog2 != null) {
            LiveDialogUtilsKt.closeDialog(popupDialog2);
        }
        ToastParams toastParams = new ToastParams();
        toastParams.context = this.saveAssem.getContext();
        // Unlike the other callbacks, the toast text is resolved to a string through DisplayUtils3
        // and set as text rather than textRes.
        toastParams.text = DisplayUtils3.getStringResource(R.string.uh1);
        toastParams.i18nKey = "ttlive_aiBorads_goLive_boards_limitToast";
        toastParams.dataChannel = this.saveAssem.getSaveData().dataChannel;
        toastParams.forceShow = true;
        LiveToastHelper.show(toastParams);
        return Unit.LIZ;
    }
}
