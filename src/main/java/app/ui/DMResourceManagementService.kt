/*
 * Routes named DM resource events to the tasks registered for them, and forwards preload timing
 * callbacks to DMResourcePredictor. On the first event, the listeners register their tasks through
 * registerTask. After that, reportEvent looks up the tasks stored under the event name and
 * launches each one in a coroutine on the main or IO context. An account result resets the
 * predictor and runs every listener through onAccountLost and then onAccountReady. The event and
 * registration paths do nothing while DMFeatureGate is off. The predictor forwards are not gated
 * here.
 */
package app.ui

import androidx.recyclerview.widget.RecyclerView
import com.ss.android.ugc.aweme.IAccountService
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.im.sdk.resourcemanage.DMResourceManagementSchemaInterceptor
import com.ss.android.ugc.aweme.im.service.resourcemanage.IDMResourceManagementService
import com.ss.android.ugc.aweme.profile.model.User
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

object DMResourceManagementService :
    IDMResourceManagementService,
    AccountActionListener,
    DMResourceService {

    /**
     * Maps event name to task type to task. Because the inner map is keyed by type, registering
     * the same type again under one event replaces the earlier task rather than adding a second
     * one.
     */
    private val taskRegistry = ConcurrentHashMap<String, ConcurrentHashMap<DMTaskType, DMResourceTask>>()
    private val listenerList: List<DMTaskListener> by lazy(ListenerList())
    private val defaultScheduler by lazy(DefaultScheduler())
    private val mainContext: CoroutineContext by lazy(ContextMain())
    private val ioContext: CoroutineContext by lazy(ContextIo())
    private val preconnectGate = PreconnectGate(false)
    private val predictor = DMResourcePredictor

    init {
        ServiceManager.get().getService(IAccountService::class.java).addListener(this)
    }

    override fun getSchemaInterceptor(): DMResourceManagementSchemaInterceptor? {
        return if (DMFeatureGate.isEnabled()) {
            DMResourceManagementSchemaInterceptor()
        } else {
            null
        }
    }

    override fun bindRecyclerView(recyclerView: RecyclerView) {
        if (ConfigFlags.getPrefetchCount() > 0 && DMFeatureGate.isEnabled()) {
            recyclerView.addOnScrollListener(ScrollPrefetchListener(0))
        }
    }

    override fun isAvailable(): Boolean {
        return MonitorUtils.isEnable() && DMFeatureGate.isEnabled()
    }

    override fun reportResult(result: String, isPreload: Boolean) {
        predictor.reportResult(result, isPreload)
    }

    override fun onPreload(scene: PredictScene, key: String, itemId: String) {
        predictor.onPreload(scene, key, itemId)
    }

    override fun onDiscard(scene: PredictScene, key: String) {
        predictor.onDiscard(scene, key)
    }

    override fun onPrepared(scene: PredictScene, key: String) {
        predictor.onPrepared(scene, key)
    }

    override fun onRelease(key: String) {
        predictor.onRelease(key)
    }

    /**
     * The predictor reset runs inside runCatching, so a failure there still lets the listeners
     * run. Listeners are only run when the result carries a user uid.
     */
    override fun onAccountResult(i: Int, success: Boolean, i2: Int, user: User?) {
        if (DMFeatureGate.isEnabled()) {
            runCatching { predictor.onAccountResult(i, success, 0, user) }

            if (user?.uid != null) {
                listenerList.forEach {
                    // A listener exception is swallowed unless shouldRethrow returns true, so one
                    // failing listener does not stop the rest.
                    try {
                        it.onAccountLost()
                        it.onAccountReady()
                    } catch (e: Exception) {
                        if (shouldRethrow()) {
                            throw e
                        }
                    }
                }
            }
        }
    }

    /**
     * Losing the account is handled as leaving both pages, so the tasks registered on those leave
     * events run.
     */
    override fun onAccountLost() {
        if (DMFeatureGate.isEnabled()) {
            reportEvent("leave_chat_page", emptyMap())
            reportEvent("leave_new_page", emptyMap())
        }
    }

    /**
     * One chat page entry fans out to three event names, and each name is dispatched to its own
     * registered tasks.
     */
    override fun onEnterChatPage() {
        if (DMFeatureGate.isEnabled()) {
            reportEvent("enter_chat_page", emptyMap())
            reportEvent("dm", emptyMap())
            reportEvent("open_new_page", emptyMap())
        }
    }

    override fun reportEvent(eventName: String, args: Map<String, Any>) {
        if (!DMFeatureGate.isEnabled()) {
            return
        }
        // The listeners register their tasks once, on the first event.
        if (preconnectGate.check(false, true)) {
            listenerList.forEach {
                try {
                    it.onEvent()
                } catch (e: Exception) {
                    if (shouldRethrow()) {
                        throw e
                    }
                }
            }
        }
        // The task lookup comes after the listener step, so tasks registered during this first
        // call already run for this event. Event names with nothing registered end here.
        val tasks = taskRegistry[eventName] ?: return
        for (task in tasks.values) {
            val context: CoroutineContext = if (task.isMain) {
                mainContext
            } else {
                ioContext
            }
            // Each task gets a new scope on its chosen context. The scope is not kept anywhere, so
            // launched work is never cancelled from here.
            val scope = CoroutineScope(context)
            scope.launch(block = DMTaskCoroutine(task, args))
        }
    }

    fun registerTask(eventName: String, task: DMResourceTask) {
        if (!DMFeatureGate.isEnabled()) {
            return
        }
        // If two threads create a map for the same event at the same time, the one that loses
        // putIfAbsent adopts the winner's map, so neither task is dropped.
        var tasks = taskRegistry[eventName]
        if (tasks == null) {
            tasks = ConcurrentHashMap()
            val existing = taskRegistry.putIfAbsent(eventName, tasks)
            if (existing != null) {
                tasks = existing
            }
        }
        tasks[task.type] = task
    }

    /**
     * Returns true for a debug build, when BOE is enabled, or on the local_test channel, and false
     * otherwise. ensureInit runs before each check.
     */
    private fun shouldRethrow(): Boolean {
        val instance = ServiceLocator.instance
        instance.ensureInit()
        if (!AppContext.isDebugBuild()) {
            instance.ensureInit()
            if (!AppContext.isBoeEnabled()) {
                instance.ensureInit()
                if (AppContext.getChannel() != "local_test") {
                    return false
                }
            }
        }
        return true
    }
}
