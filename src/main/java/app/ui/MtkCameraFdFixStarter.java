/*
 * On SDK 35 only, decodes the MTK_fd_fix setting into two flags and an fd limit, then starts
 * MTKCameraFdFix with the stored context. Every path returns Unit.
 */
package app.ui;

import android.content.Context;
import android.os.Build;

import com.bytedance.sysoptimizer.MTKCameraFdFix;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MtkCameraFdFixStarter implements Function0 {
    public final Context context;

    @Override
    public final Object invoke() {
        if (Build.VERSION.SDK_INT == 35) {
            SettingsManager2 provider = SettingsManager2.getPrimaryProvider();
            int i = provider.getInt(31744, 0, "MTK_fd_fix", true);
            if (i > 0) {
                // low four bits are flags, the rest is the fd limit
                boolean needSubThread = (i & 1) != 0;
                boolean closeBinder = (i & 2) != 0;
                // Clearing the low four bits gives the limit; for example, 35 gives limit 32 with
                // closeBinder and needSubThread both true.
                int newFdLimit = i & ~0xf;
                // Values 1 to 15 leave a zero limit, so nothing starts.
                if (newFdLimit >= 16) {
                    MTKCameraFdFix.start(this.context, newFdLimit, closeBinder, needSubThread);
                }
            }
        }
        return Unit.INSTANCE;
    }

    public MtkCameraFdFixStarter(Context context) {
        this.context = context;
    }
}
