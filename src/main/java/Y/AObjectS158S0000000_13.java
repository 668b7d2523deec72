/*
 * For $t 0, handles a click on a perception dialog's detail link: given a Context and a
 * PerceptionDialogInfo, it passes the violation detail URL to the IActionHandlerService that
 * ServiceLocator26 returns. $t 1 does nothing and returns Unit, and other values return null.
 */
package Y;

import X.Logger26;
import X.ServiceLocator26;

import android.content.Context;

import com.bytedance.android.live.actionhandler.IActionHandlerService;
import com.bytedance.android.livesdk.model.message.PerceptionDialogInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public class AObjectS158S0000000_13 implements Function2 {
    // Selects which of the grouped lambda bodies invoke runs.
    public final int $t;

    public AObjectS158S0000000_13(int i) {
        this.$t = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$t) {
            case 0:
                Context context = (Context) obj;
                PerceptionDialogInfo perceptionDialogInfo = (PerceptionDialogInfo) obj2;
                String str = perceptionDialogInfo.violationDetailUrl;
                // A null or zero-length URL is logged as an error and not dispatched, and both
                // paths still return Unit.
                if (str == null || str.length() == 0) {
                    Logger26.e("UserViolation", "handle perception detail click failed, violationDetailUrl is null or empty");
                } else {
                    ServiceLocator26.getService(IActionHandlerService.class).handle(context, perceptionDialogInfo.violationDetailUrl);
                }
                return Unit.INSTANCE;
            case 1:
                return Unit.INSTANCE;
            default:
                return null;
        }
    }
}
