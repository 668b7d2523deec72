/*
 * True only when XjlFeedSyncHolder.frameOptType holds exactly 1; NewUserDefaultGroupProvider
 * passes a new instance to getDefaultGroup.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class IsNewUserGroupEnabled extends LambdaBase implements Function0 {
    public IsNewUserGroupEnabled() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return ((Number) XjlFeedSyncHolder.frameOptType.getValue()).intValue() == 1;
    }
}
