/*
 * Fetches the INoticeCountTabBadgePresentService from ServiceManager on every invoke, unlike
 * NoticeCountTabBadgePresentProxy, which keeps the service it found at creation.
 */
package app.ui;

import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.notice.api.services.INoticeCountTabBadgePresentService;

import kotlin.jvm.functions.Function0;

public final class NoticeCountTabBadgeServiceFunction extends LambdaBase implements Function0 {
    public NoticeCountTabBadgeServiceFunction() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return ServiceManager.get().getService(INoticeCountTabBadgePresentService.class);
    }
}
