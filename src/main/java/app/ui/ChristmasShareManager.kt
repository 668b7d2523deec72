/*
 * Singleton state for the Christmas share task: the lazily built view model plus the current
 * bubble, top panel, share info, bitmap, share count and click callback. isTaskCompleted checks a
 * chain of conditions and, once all hold, calls init. init registers two state observers on the
 * view model a single time.
 */
package app.ui

import android.graphics.Bitmap
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import com.bytedance.touchpoint.api.model.ChristmasShareInfo
import com.bytedance.touchpoint.api.model.ShareBubble
import com.bytedance.touchpoint.api.model.ShareTopPanel
import com.bytedance.touchpoint.api.service.IInteractiveService
import com.bytedance.touchpoint.api.viewmodel.BaseTouchPointDataVM
import com.bytedance.touchpoint.data.parser.notify.ChristmasShareInfoViewModel
import com.ss.android.ugc.aweme.framework.services.ServiceManager

/**
 * 圣诞分享任务管理器。
 */
object ChristmasShareManager : TouchPointDataManager() {

    /**
     * The view model is scoped to GlobalViewModelStoreOwner and uses its default factory when it
     * has one, so it is created on first access and shared app-wide.
     */
    val viewModel: ChristmasShareInfoViewModel by ScopedViewModelLazy<ChristmasShareInfoViewModel>(
        ViewModelClassResolver.resolve(ChristmasShareInfoViewModel::class.java),
        null,
        DefaultArgumentsProducer(),
        ViewModelOwnerProducers.of(GlobalViewModelStoreOwner),
        ViewModelFactoryProducers.of(GlobalViewModelStoreOwner as? HasDefaultViewModelProviderFactory),
        ChristmasShareStateFactory(),
        null,
        null,
        null
    )

    var isInitialized2: Boolean = false

    internal var bubbleChecked: Boolean = false
    var shareHandled: Boolean = false
    var shareCount: Int = 0
    var currentBubble: ShareBubble? = null
    var currentTopPanel: ShareTopPanel? = null
    var currentShareInfo: ChristmasShareInfo? = null
    var shareBitmap: Bitmap? = null
    internal var clickCallback: ShareCallbackHandler? = null

    override fun getDataViewModel(): BaseTouchPointDataVM = viewModel

    /** 任务是否完成 */
    fun isTaskCompleted(taskId: String?): Boolean {
        // Each missing piece returns false at once: no task event key, no IInteractiveService, the
        // service reports the key as not done, or no share bitmap. Only after all of these pass
        // does init run, and the result depends only on taskId; "2" gives true, while "1" gives
        // false even when every check passed.
        val eventKey = currentShareInfo?.taskEventKey ?: return false
        val service = ServiceManager.get().getService(IInteractiveService::class.java) ?: return false
        if (!service.isTaskDone(eventKey)) return false
        if (shareBitmap == null) return false

        init()

        return taskId == "2"
    }

    fun init() {
        // The flag is set before observers are added, so repeated calls from isTaskCompleted never
        // register ShareObserver1 or ShareObserver2 twice.
        if (isInitialized2) return
        isInitialized2 = true

        viewModel.observeState(DataModelProperty2, null, ShareObserver1())
        viewModel.observeState(LoginModelPropertyInstance, EmptyCallbackFactory.create(), ShareObserver2())
    }
}
