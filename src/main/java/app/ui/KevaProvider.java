/*
 * Opens a per-user activity-status key-value repository whose name is "activity_status_" followed
 * by the current user id.
 */
package app.ui;

import com.bytedance.keva.Keva;

import X._0mlQ;
import kotlin.jvm.functions.Function0;

public final class KevaProvider extends _0mlQ implements Function0<Object> {

    public KevaProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        StringBuilder stringBuilder = StringBuilderUtils.newStringBuilder();
        stringBuilder.append("activity_status_");
        IAccountService accountService = ServiceLocator5.INSTANCE.getAccountService();
        String userId = accountService.getCurUserId();
        // Without a user id the name is just "activity_status_", so every such case shares one
        // repository; user 42 gets "activity_status_42".
        if (userId == null) userId = "";
        stringBuilder.append(userId);
        return Keva.getRepo(StringBuilderUtils.build(stringBuilder));
    }
}
