/*
 * A zero-argument function that returns whatever the INewUserDefaultGroup service's resolveGroup
 * yields.
 */
package app.ui;

import com.ss.android.ugc.aweme.experiment.INewUserDefaultGroup;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

import kotlin.jvm.functions.Function0;

public final class NewUserDefaultGroupLookup2 extends LambdaBase implements Function0<Object> {
    public NewUserDefaultGroupLookup2() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Each call fetches the service anew and hands resolveGroup a new check that tests for the
        // flag value 3.
        return ServiceManager.get().getService(INewUserDefaultGroup.class).resolveGroup(new NewUserDefaultGroupCheck());
    }
}
