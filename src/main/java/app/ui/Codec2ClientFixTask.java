/*
 * Kotlin Function0 task that starts Codec2ClientFix with the stored context when its conditions
 * hold, and returns Unit in either case.
 */
package app.ui;

import android.content.Context;
import android.os.Build;
import android.os.Process;

import com.bytedance.sysoptimizer.Codec2ClientFix;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class Codec2ClientFixTask implements Function0 {
    public final Context context;

    public Codec2ClientFixTask(Context context) {
        this.context = context;
    }

    @Override
    public final Object invoke() {
        // All three conditions must hold: API level exactly 35, a 64-bit process, and
        // codec2_client_fix on. The settings lookup runs only after the first two pass, so other
        // devices skip it.
        if (Build.VERSION.SDK_INT == 35 && Process.is64Bit() && SettingsManager2.getPrimaryProvider().getBooleanValue(31744, "codec2_client_fix", true, false)) {
            Codec2ClientFix.start(this.context);
        }
        return Unit.INSTANCE;
    }
}
