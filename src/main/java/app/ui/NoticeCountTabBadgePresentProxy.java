/*
 * Provides a single shared INoticeCountTabBadgePresentService. Each method passes its call and
 * arguments unchanged to the service that ServiceManager returned when INSTANCE was created, and
 * returns that service's result. Callers can hold this proxy instead of looking the service up
 * themselves.
 */
package app.ui;

import com.bytedance.ies.uikit.base.AbsFragment;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.homepage.api.interaction.ScrollSwitchStateManager;
import com.ss.android.ugc.aweme.notice.api.services.INoticeCountTabBadgePresentService;

public final class NoticeCountTabBadgePresentProxy implements INoticeCountTabBadgePresentService {
    public static final NoticeCountTabBadgePresentProxy INSTANCE = new NoticeCountTabBadgePresentProxy();
    /**
     * The service is resolved once, in the field initializer, so a later change to the registered
     * service is not seen here. Every delegating method needs this value to be non-null.
     */
    public final INoticeCountTabBadgePresentService service = ServiceManager.get()
            .getService(INoticeCountTabBadgePresentService.class);

    @Override
    public final void destroyCountView() {
        this.service.destroyCountView();
    }

    @Override
    public final void setShowAllowed(boolean z) {
        this.service.setShowAllowed(z);
    }

    @Override
    public final void show() {
        this.service.show();
    }

    @Override
    public final void bind(AbsFragment absFragment, ScrollSwitchStateManager scrollSwitchStateManager, NoticeAssemState noticeAssemState) {
        this.service.bind(absFragment, scrollSwitchStateManager, noticeAssemState);
    }

    @Override
    public final void onTabVisibilityChanged(boolean z) {
        this.service.onTabVisibilityChanged(z);
    }

    @Override
    public final void hide() {
        this.service.hide();
    }

    @Override
    public final void refresh() {
        this.service.refresh();
    }

    @Override
    public final boolean isShowing() {
        return this.service.isShowing();
    }

    @Override
    public final void onReset() {
        this.service.onReset();
    }

    @Override
    public final void onResume() {
        this.service.onResume();
    }
}
