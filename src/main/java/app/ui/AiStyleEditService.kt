/*
 * Declares the contract for the AI edit service used by the edit scene. It covers observing task
 * state, results and quota against a lifecycle, starting a task by id or generating by style,
 * dialogs, quota display and release. Progress and results are reported through callbacks rather
 * than return values.
 */
package app.ui

import kotlin.Pair
import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2

/**
 * ═══════════════════════════════════════════════════════════════
 * AiStyleEditService — AI edit service interface
 * ═══════════════════════════════════════════════════════════════
 */
interface AiStyleEditService {

    /**
     * The scene treats the three lists as result, images and videos, in that order.
     */
    fun observeTaskState(
        holder: LifecycleHolder9,
        onStateChanged: (List<String>, List<String>, List<String>) -> Unit
    )

    fun observeResult(
        holder: LifecycleHolder9,
        onResult: () -> Unit
    )

    fun observeQuota(
        owner: androidx.lifecycle.LifecycleOwner,
        onUpdate: Function1<Pair<LoginAccountsModel, Int>, Unit>
    )

    fun startTask(
        onStarted: Function0<Unit>,
        taskId: String,
        context: android.content.Context,
        onFailed: Function0<Unit>,
        styleId: String?,
        extraParams: Pair<LoginAccountsModel, Int>?
    )

    /**
     * The trailing handler receives results in the same three-list order as observeTaskState;
     * onCallback gets two nullable ints, which the scene reads as a limit and a duration.
     */
    fun generateByStyle(
        onStart: () -> Unit,
        onFail: () -> Unit,
        styleId: String,
        context: android.content.Context,
        onCallback: (Int?, Int?) -> Unit,
        onResultHandler: (List<String>, List<String>, List<String>) -> Unit
    )

    fun cancel()

    fun showEditDialog(
        context: android.content.Context,
        onConfirm: Function0<Unit>,
        onCancel: Function0<Unit>,
        onNavigate: Function2<in Int?, in Int?, Unit>,
        pictureUploadResult: PictureUploadResult,
        sourceId: String,
        isVertical: Boolean?,
        isAdvanced: Boolean,
        version: String,
        duration: Int,
        data: String
    )

    fun collectInLifecycle(
        owner: androidx.lifecycle.LifecycleOwner,
        onEvent: suspend (AiMeEditState) -> Unit
    )

    fun showRemainingQuota(remaining: Int?, sourceId: String)

    /**
     * Called from the scene's onDestroy; no service call is expected after it.
     */
    fun release()
}
