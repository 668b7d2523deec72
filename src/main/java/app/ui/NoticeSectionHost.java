/*
 * Base for section hosts that hold a notification detail view model. getViewModel returns the
 * field, which may be null, and getSection returns null by default.
 */
package app.ui;

import com.ss.android.ugc.aweme.notification.vm.NotificationDetailVM;

public abstract class NoticeSectionHost {

    public NotificationDetailVM viewModel;

    public final NotificationDetailVM getViewModel() {
        NotificationDetailVM vm = this.viewModel;
        if (vm != null) {
            return vm;
        }
        return null;
    }

    public NoticeSection getSection() {
        return null;
    }
}
