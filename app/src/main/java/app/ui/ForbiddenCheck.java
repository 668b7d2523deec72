/*
 * Zero-argument Kotlin function that, when invoked, logs the subscription block event if the
 * response data carries a subscribe permission whose forbiddenType is 1. In every case it returns
 * Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import webcast.api.sub.GetSubPrivilegeDetailResponse;

public final class ForbiddenCheck extends Lambda implements Function0 {
    public final GetSubPrivilegeDetailResponse.Data data;

    public ForbiddenCheck(GetSubPrivilegeDetailResponse.Data data) {
        super(0);
        this.data = data;
    }

    @Override
    public final Object invoke() {
        // data must be non-null here, or this read throws; a null subscribePermission simply skips
        // the report.
        GetSubPrivilegeDetailResponse.Data.SubscribePermission subscribePermission = this.data.subscribePermission;
        if (subscribePermission != null && subscribePermission.forbiddenType == 1) {
            SubscriptionBlockLogger.reportBlock();
        }
        return Unit.INSTANCE;
    }
}
