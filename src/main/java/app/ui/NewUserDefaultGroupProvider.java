/*
 * Looks up the INewUserDefaultGroup service through ServiceManager and returns what its
 * getDefaultGroup gives back when passed a new IsNewUserGroupEnabled function.
 */
package app.ui;

import com.ss.android.ugc.aweme.experiment.INewUserDefaultGroup;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

import kotlin.jvm.functions.Function0;

public final class NewUserDefaultGroupProvider extends LambdaBase implements Function0 {
    public NewUserDefaultGroupProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return ServiceManager.get().getService(INewUserDefaultGroup.class).getDefaultGroup(new IsNewUserGroupEnabled());
    }
}
