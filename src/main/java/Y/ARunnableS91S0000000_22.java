/*
 * Holds two deferred actions with no arguments, chosen by switching_field. Mode 0 calls
 * shouldShowForcedLogin(false) on the mandatory login service obtained from ServiceManager. Mode 1
 * calls setDataSetChangedOnStart(false) on AwemeActionReporter's reporter. Each action runs inside
 * a TraceSection with no exception handling.
 */
package Y;

import X.AwemeActionReporter;
import X.DefaultConfigProvider;
import X.TraceSection;

import com.ss.android.ugc.aweme.IMandatoryLoginService;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

public class ARunnableS91S0000000_22 implements Runnable {
    public final int switching_field;

    public ARunnableS91S0000000_22(int i) {
        this.switching_field = i;
    }

    public static final void initNewUserHook$lambda$1$1(ARunnableS91S0000000_22 aRunnableS91S0000000_22) {
        TraceSection.begin("InitAllServiceImpl@9f53.lambda$initNewUserHook$1$1L");
        DefaultConfigProvider.INSTANCE.getClass();
        // The service is looked up again on every run, and the call always passes false.
        ServiceManager.get().getService(IMandatoryLoginService.class).shouldShowForcedLogin(false);
        TraceSection.end("InitAllServiceImpl@9f53.lambda$initNewUserHook$1$1L");
    }

    public static final void dealWithFavoritesMobOnStart$lambda$0(ARunnableS91S0000000_22 aRunnableS91S0000000_22) {
        TraceSection.begin("AwemeListFragmentImpl@a373.dealWithFavoritesMobOnStart$1L");
        AwemeActionReporter.reporter.setDataSetChangedOnStart(false);
        TraceSection.end("AwemeListFragmentImpl@a373.dealWithFavoritesMobOnStart$1L");
    }

    @Override
    public final void run() {
        // Values of switching_field other than 0 and 1 do nothing.
        switch (this.switching_field) {
            case 0:
                initNewUserHook$lambda$1$1(this);
                return;
            case 1:
                dealWithFavoritesMobOnStart$lambda$0(this);
                return;
            default:
                return;
        }
    }

    @Override
    public String toString() {
        return this.switching_field + "_" + super.toString();
    }
}
