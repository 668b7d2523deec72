package app.ui

import com.ss.android.ugc.aweme.account.hook.AfterLoginHook
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import java.util.TreeMap
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

/**
 * A non-null hook joins the service hooks and is ordered by its own order value. A null hook adds
 * nothing.
 */
internal suspend fun runLoginSuccessHooks(hook: AfterLoginHook?, context: AuthContext) {
    TraceLogger.begin("AuthSequenceManager@5a17.startLoginSuccess\$1")

    val allHooks = ServiceManager
            .get()
            .getServices(AfterLoginHook::class.java)
            .toMutableList()

    hook?.let { allHooks.add(it) }

    // Group by Order value
    val groupedHooks = allHooks.groupBy { it.order.value }

    // TreeMap sorts by key (the int value of the Order)
    val sortedGroups = TreeMap(groupedHooks)

    // Groups run by ascending order value: values 2, 0, 1 run as 0, then 1, then 2. Hooks sharing
    // a value run concurrently.
    for ((_, hooks) in sortedGroups) {
        JobFactory.withDispatcher {
            TraceLogger.begin("AuthSequenceManager@5a17.startLoginSuccess\$1\$1")
            // All hooks in this group start right away without waiting for each other
            val deferredList = hooks.map { curHook ->
                async(curHook.dispatcher) {
                    TraceLogger.begin("AuthSequenceManager@5a17.startLoginSuccess\$1\$1\$1\$1")
                    try {
                        // Login state is read again for each hook. While logged in, only hooks
                        // whose isDisabled() returns false reach shouldRun. While logged out, every
                        // hook does.
                        if (AccountServiceLocator.get().isLoggedIn() && curHook.isDisabled()) {
                            // Skipped while logged in and disabled
                        } else if (curHook.shouldRun(context)) {
                            curHook.runHook(context)
                        }
                    } catch (e: Throwable) {
                        // Errors from a single hook are ignored
                    }
                    TraceLogger.end("AuthSequenceManager@5a17.startLoginSuccess\$1\$1\$1\$1")
                }
            }
            // Wait for all hooks in this group to complete
            deferredList.awaitAll()
            TraceLogger.end("AuthSequenceManager@5a17.startLoginSuccess\$1\$1")
        }
    }

    val activeHooks = HookRegistry.activeHooks

    AfterLoginHookDispatcher.finishAll()

    TraceLogger.end("AuthSequenceManager@5a17.startLoginSuccess\$1")
}
