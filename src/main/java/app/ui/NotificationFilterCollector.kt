/*
 * Collects the container's notification state into a ListSubmitCollector built from the container
 * and model, inside trace begin and end markers that share one label.
 */
package app.ui

import Y.ListSubmitCollector
import com.ss.android.ugc.aweme.notification.v2.viewmodel.NotificationCreatorResultViewModel
import com.ss.android.ugc.aweme.notification.v2.widget.container.NotificationWidgetContainer

class NotificationFilterCollector(val container: NotificationWidgetContainer, val model: NotificationCreatorResultViewModel) {
    suspend operator fun invoke(scope: Any?) {
        TraceLogger.begin("NotificationWidgetContainer@b896.initFilterButtonAssem\$1\$1")
        val fragmentAbility = container.fragmentAbility
        // If the fragment ability or its state is null, nothing is collected and the trace closes
        // at once. Otherwise the closing trace call runs only after collect returns.
        if (fragmentAbility != null) {
            val notificationState = fragmentAbility.getNotificationState()
            if (notificationState != null) {
                notificationState.collect(ListSubmitCollector(container, model, 1))
            }
        }
        TraceLogger.end("NotificationWidgetContainer@b896.initFilterButtonAssem\$1\$1")
    }
}
