/*
 * Lazily binds a reused UI assem into its activity's assembler and triggers lazy loads for reused
 * assems. loadAssem either forwards the lambda to the preloader or does the full setup. That setup
 * creates, when absent, the assem's data store and service store, each built over the parent's,
 * plus its supervisor. It then wires them, starts binding and finally runs the lambda on the
 * assembler. The trigger methods wrap an assem, a tag and its item id into a task that runs inline
 * or on the shared executor.
 */
package app.ui

import android.content.Context
import android.os.Looper
import android.os.SystemClock
import androidx.fragment.app.FragmentActivity
import com.bytedance.assem.arch.core.AssemSupervisor
import com.bytedance.assem.arch.core.Assembler
import com.bytedance.assem.arch.reused.ReusedAssem
import com.bytedance.assem.arch.reused.ReusedUIAssem
import kotlin.reflect.KClass

object ReusedAssemLoader {
    @StrategyMarker
    @JvmStatic
    fun <ASSEM : ReusedUIAssem<out PagingMarker>> loadAssem(
        assem: ASSEM,
        qtd: AssemCompletion?,
        function: (Assembler).() -> Unit
    ) {
        // While the parent is not initialized and the gate allows it, the lambda goes to the
        // preloader's target, and no store, supervisor or performance event is created.
        if (!assem.isParentInit && PreloadGate.canPreload(assem)) {
            PreloadDispatcher.dispatch(assem.preloader.preloadHolder().target(), function)
            return
        }

        val event = AssemEventKind.LazyLoad
        val s = assem.hashCode().toString()

        if (PerfConfig2.enabled) {
            val listeners = AssemMonitor.listeners
            if (listeners.size > 0) {
                for (listener in listeners) {
                    listener.onEventBegin(event)
                }
            }
            if (CacheReporter2.shouldReport(event)) {
                val systemTimeNs = SystemClock.elapsedRealtimeNanos()
                AssemMonitor.record(LazyBeginEvent(event, s, systemTimeNs))
            }
        }

        val r = assem.context_2

        // Strict mode derives the activity from the context through ViewModelFactory7; otherwise
        // the context is used only if it already is a FragmentActivity. Both modes fall back to
        // FragmentUtils2 and throw when that also finds none.
        val context = if (ExecutorProvider2.strictActivityLookup) {
            r?.let { ViewModelFactory7.activityOf(it) }
                ?: FragmentUtils2.findActivity(assem)
                ?: throw IllegalArgumentException("can't found activity from $r and $assem")
        } else {
            r as? FragmentActivity
                ?: FragmentUtils2.findActivity(assem)
                ?: throw IllegalArgumentException("Required value was null.")
        }

        val assembler = ViewModelRegistry2.of(context)
        // isInitial becomes true only when this call creates the data store node, and it is
        // reported with the end event.
        var isInitial = false
        var pne = assembler.VF2(assem)

        if (pne == null) {
            isInitial = true
            // 不存在，创建之。
            val pne1A = assembler.VF2(assem.parent)
            pne = AssemBinding(pne1A)
            assembler.jG2(assem, pne)
            if (ExecutorProvider2.dataStoreLogging) {
                try {
                    val logger = ExecutorProvider2.logger
                    if (logger != null) {
                        logger.log("Data-Store", "create data store node for $assem, and store is $pne")
                    }
                } catch (e: Throwable) {
                }
            }
        }

        var qt = Assembler.XF2(assembler, assem)
        if (qt == null) {
            // Same pattern as the data store: reuse the registered service store, or create one
            // over the parent's and register it with kG2.
            val qt1A = Assembler.XF2(assembler, assem.parent)
            qt = ServiceStore(qt1A)
            assembler.kG2(assem, qt)
        }

        // A new supervisor uses the assem's own context when that is set, else the resolved
        // activity, and is registered through lG2 before qe runs.
        val supervisor = assembler.YF2(assem) ?: let {
            val context1A: Context = assem.context_2 ?: context
            AssemSupervisor(assem, context1A, pne, qt)
                .apply {
                    LLJJ = assem.LJJIJIIJIL()
                    LLJIJIL = true
                    assembler.lG2(assem, this)
                    if (assem.md().isNotEmpty()) {
                        qe(assem.md())
                    }
                }
        }

        SupervisorWiring.wire(assem, qtd, supervisor, assembler)

        val unitFn = UnitFunction(assembler, assem)

        if (ExecutorProvider2.useFastLazyBinding) {
            ExecutorProvider2.lazyBinder.bind(unitFn)
        } else {
            CoroutineLauncher5.launch(
                unitFn
            )
        }

        val event1 = AssemEventKind.LazyLoad
        val s1 = assem.hashCode().toString()

        if (PerfConfig2.enabled) {
            val listeners = AssemMonitor.listeners
            if (listeners.size > 0) {
                for (listener in listeners) {
                    listener.onEventEnd(event1)
                }
            }
            if (CacheReporter2.shouldReport(event1)) {
                val systemTimeNs = SystemClock.elapsedRealtimeNanos()
                val isOnMainThread =
                    ViewUtils5.currentThread() == Looper.getMainLooper().thread
                AssemMonitor.record(LazyEndEvent(event1, s1, systemTimeNs, isOnMainThread, assem, isInitial))
            }
        }

        val (assemblerB, supervisorB) = Pair(assembler, supervisor)
        // The lambda runs after binding starts and after the end event, so its time falls outside
        // the LazyLoad measurement.
        PreloadDispatcher.dispatch(assemblerB, function)

        // Exactly one of the two happens: a supplied completion is completed, otherwise
        // LIZIZ(null) is called on the supervisor.
        if (qtd != null) qtd.complete(null)
        else supervisorB.LIZIZ(null)
    }

    @JvmStatic
    fun invokeIfReady(te: PagingMarker, function: () -> Unit) {
        // A ReusedUIAssem runs the function only when LLJJI is true and otherwise drops it without
        // queuing; any other marker always runs it.
        if (te is ReusedUIAssem<*>) {
            if (te.LLJJI) {
                function()
            }
        } else {
            function()
        }
    }

    @JvmStatic
    fun <REUSED : ReusedAssem<out PagingMarker>> triggerLazyLoad(
        assem: REUSED,
        qu: KClass<out ReusedAssem<*>>?,
        z: Boolean
    ) {
        safeTriggerLazyLoad(assem, qu, z, null)
    }

    @JvmStatic
    fun triggerLazyLoadAsync(assem: ReusedAssem<*>, qu: KClass<*>?) {
        safeTriggerLazyLoad(assem, qu, true, null)
    }

    /**
     * 构造加载任务，isAsync 时提交到执行器，否则直接执行
     */
    @JvmStatic
    fun <REUSED : ReusedAssem<out PagingMarker>> safeTriggerLazyLoad(
        assem: REUSED,
        o: Any?,
        isAsync: Boolean,
        function: (() -> Unit)?
    ) {
        val rr = assem.LLIZLLLIL
        // Without a proxy, the item id passed to the task is 0.
        val l = rr?.itemId ?: 0L
        // Logging happens only for tags listed in lazyTags, and any failure while logging is
        // ignored.
        if (ListUtils17.containsValue(ExecutorProvider2.lazyTags, o)) {
            try {
                val logger = ExecutorProvider2.logger
                if (logger != null) {
                    logger.log(
                        "AssemList",
                        "safeTriggerAssemLazyLoadWithCallback $o,from $assem, proxy: ${assem.LLIZLLLIL}, item: ${assem.LLIZLLLIL?.tag}"
                    )
                }
            } catch (e: Throwable) {
            }
        }

        val pps = SafeLazyLoadTrigger(assem, o, l, function)
        if (isAsync) {
            ExecutorProvider2.executor().execute(TracedRunnable3(pps))
        } else {
            pps.run()
        }
    }
}
