/*
 * True only when INewUserDebugService reports debug mode 1. A null mode is checked first so
 * unboxing cannot fail, and 0 or 2 give false.
 */
package app.ui;

import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.offline.gp.newuser.INewUserDebugService;

import kotlin.jvm.functions.Function0;

public final class NewUserDebugFlag extends Lambda implements Function0<Boolean> {
    public NewUserDebugFlag() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Boolean invoke() {
        Integer debugMode = ServiceManager.get().getService(INewUserDebugService.class).getNewUserDebugMode();
        return Boolean.valueOf(debugMode != null && debugMode.intValue() == 1);
    }
}
