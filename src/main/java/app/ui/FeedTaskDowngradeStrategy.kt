/*
 * Counts open feed-related activities and scenes in the shared FeedTaskDowngradeState and, once
 * the last one is destroyed, undoes the downgrade: it cancels tasks tagged "creative", flushes
 * suspended tasks, refreshes the registry and drops the reject handler. If a publish is still
 * running at that point, it registers on the default EventBus and waits for a finishing publish
 * status before doing the same.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.services.IInternalAVService
import downgrade.FeedTaskDowngradeState
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.ThreadMode

class FeedTaskDowngradeStrategy(taskStoreImpl: TaskStoreImpl) : StateChangeListener {

    val taskStore: TaskStore = taskStoreImpl

    fun onActivityCreated() {
        FeedTaskDowngradeState.openCount++
        ToolsLog.info(LogTags.tag,"FeedTaskDowngradeStrategy onActivityCreated ${FeedTaskDowngradeState.openCount}")
    }

    fun onActivityDestroyed() {
        FeedTaskDowngradeState.openCount--
        val registered = FeedTaskDowngradeState.publishing && EventBus.getDefault().isRegistered(this)
        // Example: openCount drops from 1 to 0; with the publishing flag false the service isn't
        // asked and the handler is removed at once. The check is skipped while this listener is
        // already registered and waiting.
        if(FeedTaskDowngradeState.openCount <= 0 && !registered){
            val publishing = if(FeedTaskDowngradeState.publishing){
                requireNotNull(pluggableSpi(IInternalAVService::class.java)).isPublishing(null)
            }else{
                false
            }
            ToolsLog.info(
                LogTags.tag,"FeedTaskDowngradeStrategy onActivityDestroyed ${FeedTaskDowngradeState.openCount} $publishing"
            )
            if(!publishing){
                removeRejectExecutionHandler()
            }else{
                // wait for the publish to finish before removing the handler
                EventBus.getDefault().register(this)
            }
        }
    }

    fun removeRejectExecutionHandler(){
        ToolsLog.info(LogTags.tag, "FeedTaskDowngradeStrategy removeRejectExecutionHandler")
        TaskScheduler.cancelTag("creative")
        val suspendedTasks = taskStore.collect(TaskRunMode.Suspend)
        suspendedTasks?.flush()
        DowngradeRegistry.registry.refresh()
        DowngradeRegistry.registry.listeners.remove(this)
        FeedTaskDowngradeState.rejectHandler = null
        // Resetting to 0 means a count that went negative starts over from zero.
        FeedTaskDowngradeState.openCount = 0
    }

    override fun onStateChange(event: SceneStateChange) {
        val host = event.host
        if(host is ActivityHost){
            val activity = host.activity
            // Matching activities and matching scenes share one counter, so each create or destroy
            // of either moves openCount by one.
            if(FeedTaskDowngradeState.activityClasses.contains(activity.javaClass)){
                if(event.isCreated()){
                    onActivityCreated()
                }else if(event.isDestroyed()){
                    onActivityDestroyed()
                }
            }
        }else if(host is SceneInstance){
            val scene = host.scene
            if(FeedTaskDowngradeState.sceneClasses.contains(scene.javaClass)){
                if(event.isCreated()){
                    onActivityCreated()
                }else if(event.isDestroyed()){
                    onActivityDestroyed()
                }
            }
        }
    }

    @EventSubscribe(threadMode = ThreadMode.MAIN)
    fun onPublishStatus(event: PublishStatusEvent) {
        ToolsLog.info(LogTags.tag,"FeedTaskDowngradeStrategy onPublishStatus ${event.status} ${FeedTaskDowngradeState.openCount}")
        val i = event.status
        // Only statuses 9 and 10 end the wait; if a listed activity or scene was created
        // meanwhile, openCount is above 0 and the handler stays.
        if(i == 10 || i == 9){
            EventBus.getDefault().unregister(this)
            if (FeedTaskDowngradeState.openCount <= 0) {
                removeRejectExecutionHandler()
            }
        }
    }

}
