/*
 * A two-argument observer of the activity list error field. When the OneShot carries an error, it
 * hides the loading view and shows the assem's error status.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.perks.subspace.activity.assem.SubSpaceActivityContentAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ActivityListErrorHandler extends LambdaBase implements Function2 {
    public final SubSpaceActivityContentAssem assembly;

    public ActivityListErrorHandler(SubSpaceActivityContentAssem assembly) {
        super(2);
        this.assembly = assembly;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Only the second argument is read. A null OneShot, or one holding null, means there is
        // nothing to show, so the UI is left as it is.
        OneShot oneShot = (OneShot) obj2;
        Object error = oneShot == null ? null : oneShot.value;
        if (error != null) {
            SubSpaceActivityContentAssem subSpaceActivityContentAssem = this.assembly;
            LoadingView loadingView = subSpaceActivityContentAssem.loadingView;
            if (loadingView != null) {
                // The loading view may be absent, so it is hidden only when it is present. The
                // error status is shown either way.
                LiveUtilsKt.setInvisible(loadingView);
            }
            subSpaceActivityContentAssem.showErrorStatus();
        }
        return Unit.INSTANCE;
    }
}
