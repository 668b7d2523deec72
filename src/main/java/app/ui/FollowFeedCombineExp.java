/*
 * Treats default-group users as enabled outright. For everyone else it compares the
 * follow_feed_combine_opt_exp setting with the V1 value from FollowFeedCombineOptimizeExpObject.
 */
package app.ui;

import com.ss.android.ugc.aweme.experiment.FollowFeedCombineOptimizeExpObject;
import com.ss.android.ugc.aweme.experiment.INewUserDefaultGroup;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

import kotlin.jvm.functions.Function0;

public final class FollowFeedCombineExp extends Lambda implements Function0<Boolean> {
    public FollowFeedCombineExp() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Boolean invoke() {
        // || short-circuits, so default-group users never trigger the settings read. For others
        // the result is the equality: a true setting against a V1 of true gives true.
        return Boolean.valueOf(ServiceManager.get().getService(INewUserDefaultGroup.class).isDefaultGroup() || SettingsProvider.getPrimaryProvider().getBooleanValue(31744, "follow_feed_combine_opt_exp", true, false) == FollowFeedCombineOptimizeExpObject.INSTANCE.getV1());
    }
}
