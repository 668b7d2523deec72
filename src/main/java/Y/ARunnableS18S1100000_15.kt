/*
 * Packs an owner object, a text label and a kind number into one Runnable that can be posted to a
 * thread or executor. The run method picks a static helper by taskKind, and each helper brackets
 * its work with matching TraceLogger begin and end calls. Kinds 0, 1, 2 and 6 show the label as a
 * tip bubble or toast, and kind 3 registers the owner as a callback under the label. Kinds 4 and 5
 * scan the shared PipTrackChecker registry under its lock and queue follow-up tasks on
 * PipTrackChecker's executor. Each kind expects a different owner type, so a mismatched pair
 * throws a cast exception inside the helper's try.
 */
package Y

import X.ExceptionFilter
import X.PipTrackChecker
import X.PoiEditPostPublishExtension
import X.PublishCallback4
import X.PublishCallback5
import X.StoryPublishPresenter
import X.ToastBuilder6
import X.TraceLogger
import com.ss.android.ugc.aweme.shortvideo.image.desc.DescIdeasModule
import java.util.concurrent.ExecutorService

class ARunnableS18S1100000_15 : Runnable {
    @JvmField
    val taskKind: Int
    @JvmField
    var owner: Any? = null
    @JvmField
    var label: String? = null

    constructor(owner: Any?, label: String?, taskKind: Int) {
        this.taskKind = taskKind
        this.owner = owner
        this.label = label
    }

    /**
     * Takes the label first and a typed PublishCallback4 owner. Both branches of the when store
     * the same two fields, so the resulting object does not depend on taskKind.
     */
    constructor(label: String?, owner: PublishCallback4?, taskKind: Int) {
        this.taskKind = taskKind
        when (3 - taskKind) {
            0 -> {
                this.owner = owner
                this.label = label
            }

            else -> {
                this.label = label
                this.owner = owner
            }
        }
    }

    // Dispatches to the task selected by taskKind.
    override fun run() {
        // A negative kind or one above 6 returns without doing anything.
        when (taskKind) {
            0 -> runShowTextTipBubble(this)
            1 -> runShowTextTipBubbleAlt(this)
            2 -> runShowPublishToast(this)
            3 -> runAddCallback(this)
            4 -> runRemoveCallbackByName(this)
            5 -> runRemoveCallbackOrAll(this)
            6 -> runShowExtensionToast(this)
            else -> return
        }
    }

    /**
     * Prefixes the kind to Object's default string, so a kind-4 task prints as "4_" followed by
     * that string.
     */
    override fun toString() = "$taskKind" + "_" + super.toString()

    companion object {
        @JvmStatic
        fun runShowTextTipBubble(task: ARunnableS18S1100000_15) {
            TraceLogger.begin("DescIdeasModule@4c37.judgeShowAiTip\$1\$1\$3")
            try {
                (task.owner as DescIdeasModule).showTextTipBubble(task.label)
            } catch (throwable: Throwable) {
                // An ignorable throwable is swallowed, so the TraceLogger.end call below still
                // runs. Any other throwable is rethrown and skips the end call.
                if (!ExceptionFilter.isIgnorable(throwable)) {
                    throw throwable
                }
            }
            TraceLogger.end("DescIdeasModule@4c37.judgeShowAiTip\$1\$1\$3")
        }

        @JvmStatic
        fun runShowTextTipBubbleAlt(task: ARunnableS18S1100000_15) {
            TraceLogger.begin("DescIdeasModule@4c37.judgeShowAiTip\$1\$1\$5")
            try {
                (task.owner as DescIdeasModule).showTextTipBubble(task.label)
            } catch (throwable: Throwable) {
                if (!ExceptionFilter.isIgnorable(throwable)) {
                    throw throwable
                }
            }
            TraceLogger.end("DescIdeasModule@4c37.judgeShowAiTip\$1\$1\$5")
        }

        @JvmStatic
        fun runShowPublishToast(task: ARunnableS18S1100000_15) {
            TraceLogger.begin("LiveHighLightPublisher@1fdb.showPublishToast\$1")
            try {
                val activity = (task.owner as StoryPublishPresenter).activity
                // With no activity the toast is skipped and no error is raised.
                if (activity != null) {
                    val text = task.label
                    ToastBuilder6(activity).apply { setText(text) }.show()
                }
            } catch (throwable: Throwable) {
                if (!ExceptionFilter.isIgnorable(throwable)) {
                    throw throwable
                }
            }
            TraceLogger.end("LiveHighLightPublisher@1fdb.showPublishToast\$1")
        }

        @JvmStatic
        fun runAddCallback(task: ARunnableS18S1100000_15) {
            TraceLogger.begin("PublishScheduler@ecda.addCallback\$1")
            try {
                // The registration is keyed by the label, and the owner must be a PublishCallback4
                // or the cast throws.
                PipTrackChecker.addCallback(
                    task.label, task.owner as PublishCallback4
                )
            } catch (throwable: Throwable) {
                if (!ExceptionFilter.isIgnorable(throwable)) {
                    throw throwable
                }
            }
            TraceLogger.end("PublishScheduler@ecda.addCallback\$1")
        }

        @JvmStatic
        fun runRemoveCallbackByName(task: ARunnableS18S1100000_15) {
            TraceLogger.begin("PublishScheduler@ecda.removeCallback\$1")
            try {
                task.removeCallbacksByName()
            } catch (throwable: Throwable) {
                if (!ExceptionFilter.isIgnorable(throwable)) {
                    throw throwable
                }
            }
            TraceLogger.end("PublishScheduler@ecda.removeCallback\$1")
        }

        @JvmStatic
        fun runRemoveCallbackOrAll(task: ARunnableS18S1100000_15) {
            TraceLogger.begin("PublishScheduler@ecda.removeCallback\$2")
            try {
                task.removeCallbacksOrAll()
            } catch (throwable: Throwable) {
                if (!ExceptionFilter.isIgnorable(throwable)) {
                    throw throwable
                }
            }
            TraceLogger.end("PublishScheduler@ecda.removeCallback\$2")
        }

        @JvmStatic
        fun runShowExtensionToast(task: ARunnableS18S1100000_15) {
            TraceLogger.begin("PoiEditPostPublishExtension@c841.onExtensionEnable\$2")
            try {
                val view = (task.owner as PoiEditPostPublishExtension).view
                ToastBuilder6(view).apply { setText(task.label) }.show()
            } catch (throwable: Throwable) {
                if (!ExceptionFilter.isIgnorable(throwable)) {
                    throw throwable
                }
            }
            TraceLogger.end("PoiEditPostPublishExtension@c841.onExtensionEnable\$2")
        }
    }

    /**
     * Queues one kind-43 task for each registry entry whose tag equals the label, so two matching
     * entries give two tasks. A null label matches only entries whose tag is null, because
     * Kotlin's == is null-safe.
     */
    fun removeCallbacksByName() {
        val registry = PipTrackChecker.registry
        val tagFilter = label
        val callback = owner as PublishCallback4?
        val executor: ExecutorService = PipTrackChecker.executor
        // Holding the registry's monitor stops other code that synchronizes on it from changing
        // the entries during the scan. The tasks are only queued here and run later on the
        // executor.
        synchronized(registry) {
            for (params in registry.entries) {
                if (params.tag == tagFilter) {
                    executor.execute(ARunnableS81S0200000_15(params, callback, 43))
                }
            }
        }
    }

    /**
     * First detaches the owner from the current publish task, if there is one. It then scans the
     * registry the same way as removeCallbacksByName, but queues kind-44 tasks. A null label
     * instead sends every entry's payload as one list in a single kind-45 task.
     */
    fun removeCallbacksOrAll() {
        val task = PipTrackChecker.publishTask
        // A safe call skips its arguments when the receiver is null, so the non-null cast of owner
        // runs only when publishTask exists.
        task?.removeListener(owner as PublishCallback5)
        val registry = PipTrackChecker.registry
        val tagFilter = label
        val callback = owner as PublishCallback5?
        val executor: ExecutorService = PipTrackChecker.executor
        synchronized(registry) {
            if (tagFilter != null) {
                for (params in registry.entries) {
                    if (params.tag == tagFilter) {
                        executor.execute(ARunnableS81S0200000_15(params, callback, 44))
                    }
                }
            } else {
                // No tag given: hand all registered payloads to a single task.
                executor.execute(
                    ARunnableS81S0200000_15(
                        registry.entries.map { it.payload },
                        callback,
                        45
                    )
                )
            }
        }
    }
}
