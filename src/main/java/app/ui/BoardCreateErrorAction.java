/*
 * When the save screen's root view is visible, this closes the save-info dialog and shows one of
 * two forced toasts, chosen by comparing two global long values; when the view is not visible it
 * does nothing. It is a one-argument callback that ignores its argument.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.edit.save.SaveAssem;
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BoardCreateErrorAction extends LambdaBase implements Function1 {
    public final SaveAssem saveAssem;

    public BoardCreateErrorAction(SaveAssem saveAssem2) {
        super(1);
        this.saveAssem = saveAssem2;
    }

    @Override
    public final Object invoke(Object obj) {
        if (LiveUtilsKt.isVisible(this.saveAssem.getRootView())) {
            LiveUtilsKt.dismissDialog(this.saveAssem.getEffectSaveInfo());
            DataChannelGlobal dataChannelGlobal = DataChannelGlobal.LLILLJJLI;
            Long l = (Long) dataChannelGlobal.cd0(LongZeroSetting.class);
            // A missing value counts as 0, so two unset values compare 0 > 0, which picks the
            // limit toast.
            long longValue = l != null ? ((Long) l).longValue() : 0;
            Long l2 = (Long) dataChannelGlobal.cd0(LongSetting2.class);
            // Example: values 5 and 3 give 5 > 3 and the general create-error toast; values 3 and
            // 3 give the limit toast.
            if (longValue > (l2 != null ? ((Long) l2).longValue() : 0)) {
                ToastParams toastParams = new ToastParams();
                toastParams.context = this.saveAssem.getContext();
                toastParams.textRes = R.string.umk;
                toastParams.i18nKey = "ttlive_boards_live_createBoard_generalErrorToast";
                BoardSaveData saveData = this.saveAssem.getSaveData();
                // The toast gets the save data's data channel, or null when there is no save data.
                toastParams.dataChannel = saveData != null ? saveData.dataChannel : null;
                toastParams.forceShow = true;
                LiveToastHelper.show(toastParams);
            } else {
                ToastParams toastParams = new ToastParams();
                toastParams.context = this.saveAssem.getContext();
                toastParams.textRes = R.string.uh1;
                toastParams.i18nKey = "ttlive_aiBorads_goLive_boards_limitToast";
                BoardSaveData saveData = this.saveAssem.getSaveData();
                toastParams.dataChannel = saveData != null ? saveData.dataChannel : null;
                toastParams.forceShow = true;
                LiveToastHelper.show(toastParams);
            }
        }
        return Unit.LIZ;
    }
}
