/*
 * Runs one of eleven small UI, storage and logging tasks chosen by an integer code, taking its
 * receiver from target and its argument from value. run maps taskType to a top-level function,
 * which casts target to the type that task expects. value serves as a resource id, a color, a
 * child index, a count delta, a threshold or a previous count, depending on the task. Each task
 * brackets its work with TraceSection.begin and end under one label. All but logClearedFont
 * rethrow any throwable that ExceptionFilter.isIgnorable rejects and swallow the rest.
 */
package Y

import android.app.Activity
import android.view.Window
import X.AiMusicPresenter
import X.ContextUtils2
import X.ExceptionFilter
import X.ExitMonitor
import X.FontLogger
import X.GlobalMusicRecommendTab
import X.IconDrawableBuilder
import X.MusicListPanel
import X.StringBuilderUtils
import X.ThirdPartyAuthStep
import X.ThreadDispatchHelper
import X.TraceSection
import com.brivotix.storage.m2.M2StorageCleanImpl
import com.ss.android.ugc.aweme.account.login.auth.ui.login.ViewPagerLoginView
import com.ss.android.ugc.aweme.im.sdk.chat.ui.powerpage.BaseChatRoomFragment
import com.ss.android.ugc.aweme.setting.page.security.SecuritySaveInfoCell
import kotlin.jvm.internal.AwS554S0100000_27

/**
 * target is untyped so one class can serve every task; a target of the wrong type fails with
 * ClassCastException inside that task.
 */
class TaskRunnableA(
    var target: Any?,
    var value: Int,
    val taskType: Int
) : Runnable {

    // Dispatches to the task selected by taskType.
    override fun run() {
        // A taskType outside 0..10 matches no branch, so run returns without doing anything.
        when (taskType) {
            0 -> setLoadingIcon(this)
            1 -> setNavigationBarLight(this)
            2 -> logClearedFont(this)
            3 -> sendMoreClickedEvent(this)
            4 -> enableOcl(this)
            5 -> disableOcl(this)
            6 -> addPublishRecord(this)
            7 -> removePublishRecord(this)
            8 -> showAiData(this)
            9 -> renderAiMusicList(this)
            10 -> enableCleanDraft(this)
        }
    }

    override fun toString(): String = "${taskType}_${super.toString()}"

    /**
     * Decides whether the presenter in target may keep paging or must post a follow-up task. With
     * the global recommend tab enabled, only hasMore matters; otherwise value also acts as a
     * minimum item count. Example with the tab disabled and value 20: hasMore true and count 25
     * resets the load-more state, while count 15 posts the follow-up.
     */
    fun loadMoreIfNeeded() {
        if (GlobalMusicRecommendTab.isGlobalMusicRecommendTabEnabled()) {
            if ((target as AiMusicPresenter).collectState.hasMore) {
                (target as AiMusicPresenter).loadMoreController?.resetLoadMoreState()
                return
            } else {
                ThreadDispatchHelper.postDelayed(
                    0,
                    AwS554S0100000_27(
                        (target as AiMusicPresenter),
                        1170
                    )
                )
            }
        } else if ((target as AiMusicPresenter).collectState.hasMore && (target as AiMusicPresenter).collectState.count >= value) {
            (target as AiMusicPresenter).loadMoreController?.resetLoadMoreState()
            return
        } else {
            ThreadDispatchHelper.postDelayed(
                0,
                AwS554S0100000_27(
                    (target as AiMusicPresenter),
                    1170
                )
            )
        }
    }

    /**
     * Applies the disabled-tab rule of loadMoreIfNeeded to a MusicListPanel. The adapter is reset
     * only when hasMore is true and count is at least value; otherwise the follow-up built with
     * 1171 is posted.
     */
    fun loadMoreWhenNeeded() {
        if ((target as MusicListPanel).viewModel.state.hasMore && (target as MusicListPanel).viewModel.state.count >= value) {
            (target as MusicListPanel).musicAdapter?.resetLoadMoreState()
            return
        } else {
            ThreadDispatchHelper.postDelayed(
                0,
                AwS554S0100000_27(
                    (target as MusicListPanel),
                    1171
                )
            )
        }
    }
}

/**
 * Task 0 re-enables the loading button and shows the drawable whose resource id is value. Each !!
 * throws NullPointerException when its view is null, and that exception then goes through the
 * ExceptionFilter check like any other.
 */
fun setLoadingIcon(taskRunnable: TaskRunnableA) {
    TraceSection.begin("ThirdPartyAuthenticator@c769.initData\$2\$1")
    try {
        val loadingButton = (taskRunnable.target as ThirdPartyAuthStep).loadingButton
        loadingButton!!.isEnabled = true

        val iconView = (taskRunnable.target as ThirdPartyAuthStep).iconView
        iconView!!.setImageDrawable(
            IconDrawableBuilder().apply {
                resId = taskRunnable.value
            }.build((taskRunnable.target as ThirdPartyAuthStep).iconView!!.context)
        )
    } catch (e: Throwable) {
        if (!ExceptionFilter.isIgnorable(e)) {
            throw e
        }
    }
    TraceSection.end("ThirdPartyAuthenticator@c769.initData\$2\$1")
}

/**
 * Task 1 writes value as the color int of the navigation bar of the activity found from the chat
 * panel's context. When no activity is found or it has no window, the safe calls turn this into a
 * no-op.
 */
fun setNavigationBarLight(taskRunnable: TaskRunnableA) {
    TraceSection.begin("BaseChatRoomFragment@7e2c.initChatPanel\$1\$setLightTheme\$1\$1")
    try {
        val activity: Activity? = ContextUtils2.findActivity((taskRunnable.target as BaseChatRoomFragment).chatPanel.context)
        val window: Window? = activity?.window
        window?.navigationBarColor = taskRunnable.value
    } catch (e: Throwable) {
        if (!ExceptionFilter.isIgnorable(e)) {
            throw e
        }
    }
    TraceSection.end("BaseChatRoomFragment@7e2c.initChatPanel\$1\$setLightTheme\$1\$1")
}

/**
 * Task 2 logs "clear font " followed by value, together with the list in target. It has no try, so
 * any exception, such as a ClassCastException when target is not a List, reaches the caller of
 * run.
 */
fun logClearedFont(taskRunnable: TaskRunnableA) {
    val fonts = taskRunnable.target as List<*>
    val key = taskRunnable.value
    TraceSection.begin("FontMap@ec9e.clearFont$${1}L")
    FontLogger.log(
        StringBuilderUtils.release(StringBuilderUtils.acquire().append("clear font ").append(key)),
        fonts
    )
    TraceSection.end("FontMap@ec9e.clearFont$${1}L")
}

/**
 * Task 3 treats value as a child index in the pager view. getChildAt returns null for an index
 * outside the children, and the safe call then sends nothing.
 */
fun sendMoreClickedEvent(taskRunnable: TaskRunnableA) {
    TraceSection.begin("ViewPagerLoginView@ab0e.initView\$6\$onMoreClicked\$2")
    try {
        val childAt =
            (taskRunnable.target as ViewPagerLoginView).pagerView.getChildAt(taskRunnable.value)
        childAt?.sendAccessibilityEvent(8)
    } catch (e: Throwable) {
        if (!ExceptionFilter.isIgnorable(e)) {
            throw e
        }
    }
    TraceSection.end("ViewPagerLoginView@ab0e.initView\$6\$onMoreClicked\$2")
}

/**
 * Tasks 4 and 5 differ only in their trace label. Both refresh the item list first and only then
 * call bindItem with value, so binding sees the refreshed items.
 */
fun enableOcl(taskRunnable: TaskRunnableA) {
    TraceSection.begin("SecuritySaveInfoCell@8143.enableOCL\$2\$1")
    try {
        (taskRunnable.target as SecuritySaveInfoCell).refreshItems()
        (taskRunnable.target as SecuritySaveInfoCell).bindItem(taskRunnable.value)
    } catch (e: Throwable) {
        if (!ExceptionFilter.isIgnorable(e)) {
            throw e
        }
    }
    TraceSection.end("SecuritySaveInfoCell@8143.enableOCL\$2\$1")
}

fun disableOcl(taskRunnable: TaskRunnableA) {
    TraceSection.begin("SecuritySaveInfoCell@8143.disableOCL\$2\$1")
    try {
        (taskRunnable.target as SecuritySaveInfoCell).refreshItems()
        (taskRunnable.target as SecuritySaveInfoCell).bindItem(taskRunnable.value)
    } catch (e: Throwable) {
        if (!ExceptionFilter.isIgnorable(e)) {
            throw e
        }
    }
    TraceSection.end("SecuritySaveInfoCell@8143.disableOCL\$2\$1")
}

/**
 * Task 6 uses addAndGet to add value to the shared counter atomically and return the new total,
 * which is then persisted under the publish-task key. Example: a counter of 2 and a value of 1
 * store 3.
 */
fun addPublishRecord(taskRunnable: TaskRunnableA) {
    TraceSection.begin("AbnormalExitMonitor@8384.addPublishRecord$1")
    try {
        (taskRunnable.target as ExitMonitor).store().storeInt(
            "exit_monitor_key_publish_task",
            (taskRunnable.target as ExitMonitor).publishTaskCount.addAndGet(taskRunnable.value)
        )
    } catch (e: Throwable) {
        if (!ExceptionFilter.isIgnorable(e)) {
            throw e
        }
    }
    TraceSection.end("AbnormalExitMonitor@8384.addPublishRecord$1")
}

/**
 * Task 7 mirrors task 6 with the negated value; a counter of 3 and a value of 1 store 2. Nothing
 * clamps the total, so it can go below zero.
 */
fun removePublishRecord(taskRunnable: TaskRunnableA) {
    TraceSection.begin("AbnormalExitMonitor@8384.removePublishRecord$1")
    try {
        (taskRunnable.target as ExitMonitor).store().storeInt(
            "exit_monitor_key_publish_task",
            (taskRunnable.target as ExitMonitor).publishTaskCount.addAndGet(-taskRunnable.value)
        )
    } catch (e: Throwable) {
        if (!ExceptionFilter.isIgnorable(e)) {
            throw e
        }
    }
    TraceSection.end("AbnormalExitMonitor@8384.removePublishRecord$1")
}

fun showAiData(taskRunnable: TaskRunnableA) {
    TraceSection.begin("RecommendMusicTabViewV2@7c1c.showAIData$1")
    try {
        // Task 8 requires an AiMusicPresenter target.
        taskRunnable.loadMoreIfNeeded()
    } catch (e: Throwable) {
        if (!ExceptionFilter.isIgnorable(e)) {
            throw e
        }
    }
    TraceSection.end("RecommendMusicTabViewV2@7c1c.showAIData$1")
}

fun renderAiMusicList(taskRunnable: TaskRunnableA) {
    TraceSection.begin("RecommendMusicTabViewV3@7c1b.renderAIMusicList$1")
    try {
        // Task 9 requires a MusicListPanel target.
        taskRunnable.loadMoreWhenNeeded()
    } catch (e: Throwable) {
        if (!ExceptionFilter.isIgnorable(e)) {
            throw e
        }
    }
    TraceSection.end("RecommendMusicTabViewV3@7c1b.renderAIMusicList$1")
}

/**
 * Task 10 stores value plus one as the draft-clean count and the current wall-clock milliseconds
 * as the last clean time, so value 4 stores 5. The writes are separate: a throwable from the
 * second leaves the new count stored without its time.
 */
fun enableCleanDraft(taskRunnable: TaskRunnableA) {
    TraceSection.begin("M2StorageCleanImpl@70f0.enableCleanDraft$1")
    try {
        (taskRunnable.target as M2StorageCleanImpl).keva.storeInt(
            "M2_DRAFT_CLEAN_COUNT",
            taskRunnable.value + 1
        )
        (taskRunnable.target as M2StorageCleanImpl).keva.storeLong(
            "M2_DRAFT_CLEAN_LAST_TIME",
            System.currentTimeMillis()
        )
    } catch (e: Throwable) {
        if (!ExceptionFilter.isIgnorable(e)) {
            throw e
        }
    }
    TraceSection.end("M2StorageCleanImpl@70f0.enableCleanDraft$1")
}
