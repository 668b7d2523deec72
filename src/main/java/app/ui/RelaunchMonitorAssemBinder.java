/*
 * Function1 that casts its argument to ListHolderStrategy and sets its monitorAssem to a new
 * MainActivityRelaunchMonitorAssem, replacing any earlier value.
 */
package app.ui;

import com.ss.android.ugc.aweme.main.assems.main.MainActivityRelaunchMonitorAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RelaunchMonitorAssemBinder extends Lambda implements Function1 {
    public RelaunchMonitorAssemBinder() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        ((ListHolderStrategy) obj).monitorAssem = new MainActivityRelaunchMonitorAssem();
        return Unit.INSTANCE;
    }
}
