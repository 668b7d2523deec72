/*
 * Handles payment exceptions whose config has handler type 2, choosing a toast or alert by error
 * code and then by sub code. A missing context gets a generic toast. Codes -202 and 208 post one
 * string, and code 203 opens an alert whose text depends on the sub code. Codes 204 and 205 show a
 * toast, while 206 and every other code post a fixed string. The two static fields are read once,
 * when the class loads, from a settings value and from the host subscription service.
 */
package app.ui;

import android.content.Context;

import com.bytedance.android.livesdk.comp.api.pcs.data.setting.LivePcsPaymentGpHelperUrlSetting;
import com.bytedance.android.livesdkapi.host.IHostSubscription;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.Map;

public final class PaymentGpHelperErrorHandler extends AbsPaymentExceptionHandler3 {
    public static final String PAYMENT_HELP_URL = LivePcsPaymentGpHelperUrlSetting.INSTANCE.getValue();
    public static final int SUBSCRIPTION_TYPE = ServiceManager.getService(IHostSubscription.class).ze0();

    @Override
    public final void handleException(PcsExceptionConfig pcsExceptionConfig) {
        // Checked first; without a context every error code gets the same toast.
        Context context = pcsExceptionConfig.context;
        if (context == null) {
            ToastUtils.showToast(R.string.uxz);
            return;
        }
        Map<String, Object> params = PcsConstants.PARAMS;
        int errorCode = pcsExceptionConfig.errorCode;
        int subCode = pcsExceptionConfig.subCode;
        // Checked before the switch, so these two codes never reach the 203 sub-code logic.
        if (errorCode == -202 || errorCode == 208) {
            AbsPaymentExceptionHandler3.postOnUi(null, R.string.q06);
            return;
        }
        switch (errorCode) {
            case 203:
                switch (subCode) {
                    case 3:
                        // Sub code 3 is the only alert with a positive label and an action: a
                        // SparkOpenLambda bound to this handler and the context.
                        showExceptionAlert(pcsExceptionConfig, DisplayUtils3.getStringResource(R.string.uql), DisplayUtils3.getStringResource(R.string.khu), DisplayUtils3.getStringResource(R.string.khm), new SparkOpenLambda(this, context));
                        return;
                    case 5:
                        showExceptionAlert(pcsExceptionConfig, DisplayUtils3.getStringResource(R.string.khs), DisplayUtils3.getStringResource(R.string.khl), "", new NoOpAlertCallback());
                        return;
                    case 6:
                        showExceptionAlert(pcsExceptionConfig, DisplayUtils3.getStringResource(R.string.khs), DisplayUtils3.getStringResource(R.string.kht), "", new NoOpAlertCallback());
                        return;
                    case 2032:
                        showExceptionAlert(pcsExceptionConfig, DisplayUtils3.getStringResource(R.string.khs), DisplayUtils3.getStringResource(R.string.wqn), "", new NoOpAlertCallback());
                        return;
                    default:
                        // For unlisted sub codes, the message depends on network state: one string
                        // when the network is available, another when it is not.
                        showExceptionAlert(pcsExceptionConfig, DisplayUtils3.getStringResource(R.string.uql), NetworkChecker9.isNetworkAvailable() ? DisplayUtils3.getStringResource(R.string.q04) : DisplayUtils3.getStringResource(R.string.q05), "", new NoOpAlertCallback());
                        return;
                }
            case 204:
            case 205:
                ToastUtils.showToastMessage(DisplayUtils3.getStringResource(R.string.x9g));
                return;
            case 206:
                AbsPaymentExceptionHandler3.postOnUi(null, R.string.pc8);
                return;
            default:
                AbsPaymentExceptionHandler3.postOnUi(null, R.string.owu);
                return;
        }
    }

    @Override
    public final boolean canHandle(PcsExceptionConfig pcsExceptionConfig) {
        return pcsExceptionConfig.handlerType == 2;
    }
}
