/*
 * Reads the container's ability and, if it exposes a notification flow, collects that flow into a
 * collector bound to the container.
 */
package app.ui

import Y.MultiStateCollector

import com.ss.android.ugc.aweme.inbox.widget.v2.ability.NotificationAbilityCenter
import com.ss.android.ugc.aweme.notification.v2.widget.container.NotificationUserCardWidgetContainer

suspend fun onCreate(container: NotificationUserCardWidgetContainer) {
    TraceLogger.begin("NotificationUserCardWidgetContainer@2904.onCreate\$1")
    val ability = container.abilityHolder.value as NotificationAbilityCenter.INotificationWidgetContainerAbility?
    val flow = ability?.notificationViewModel3
    // A missing ability or flow ends the trace section and returns without collecting anything.
    if (flow == null) {
        TraceLogger.end("NotificationUserCardWidgetContainer@2904.onCreate\$1")
        return
    }
    flow.collect(MultiStateCollector(container, 11))
    throw AsyncTaskException()
}
