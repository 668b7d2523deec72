/*
 * Shows the RTC error message as a toast when invoked; a null error info passes null to
 * ToastUtils.showToast.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LogErrorAction extends Lambda implements Function0 {
    public final RtcErrorInfo errorInfo;

    public LogErrorAction(RtcErrorInfo errorInfo) {
        super(0);
        this.errorInfo = errorInfo;
    }

    @Override
    public Object invoke() {
        RtcErrorInfo info = this.errorInfo;
        ToastUtils.showToast(info != null ? info.errorMsg : null);
        return Unit.INSTANCE;
    }
}
