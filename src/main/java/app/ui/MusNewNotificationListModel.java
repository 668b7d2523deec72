/*
 * Empty subclass binding BasePresenter to MusNewNotificationModel; it adds no members of its own.
 */
package app.ui;

import com.ss.android.ugc.aweme.notification.model.MusNewNotificationModel;

public final class MusNewNotificationListModel extends BasePresenter<MusNewNotificationModel> {
}
