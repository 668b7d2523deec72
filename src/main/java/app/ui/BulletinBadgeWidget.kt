/*
 * Shows up to four corner badges over a bulletin cell, each drawn by a BulletinLottieImageWidget
 * that is created from a corner ViewStub the first time that corner has a valid model. The
 * container is either a ConstraintLayout built in code that takes the stub's place in its parent,
 * or the result of inflating layout a47 into the stub. bindBadges resets the shared load state,
 * decides for each corner whether its load must be tracked, and passes each corner to
 * bindOrResetCorner, which reuses or creates the widget and binds its model. Tracked corners
 * report back through callbacks that are counted against pendingWidgets, which moves loadState
 * from LOADING to FINISH.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import androidx.constraintlayout.widget.ConstraintLayout
import com.ss.android.ugc.aweme.inbox.bulletin.data.item.BulletinBaseItem
import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinGeckoResourceModel
import com.ss.android.ugc.tiktok.lite.R
import kotlin.math.roundToInt

class BulletinBadgeWidget(
    stub: ViewStub,
    private val host: CoroutineContextHolder,
) : BulletinViewHolder3 {
    /**
     * Corner widgets keep their instance across bindBadges calls, so a recycled cell reuses the
     * same widget objects instead of building new ones from the stubs.
     */
    private var topLeftWidget: BulletinLottieImageWidget? = null
    private var topRightWidget: BulletinLottieImageWidget? = null
    private var bottomLeftWidget: BulletinLottieImageWidget? = null
    private var bottomRightWidget: BulletinLottieImageWidget? = null
    /**
     * Counts load and failure callbacks from queued corners since the last reset in bindBadges; it
     * is compared with pendingWidgets.size to decide FINISH.
     */
    private var currentCalleeNum = 0

    /**
     * 角标容器：开启代码布局时用代码构建 ConstraintLayout 替换 stub，否则 inflate 布局
     */
    override val view =
        if (BulletinScrollOptimizer.isWidgetCodeLayoutEnabled()) {
            // Code layout needs a ViewGroup parent to swap the stub out; when the parent is not
            // one, the ?: run branch below inflates a47 as the disabled path does.
            stub.parent.let {
                if (it is ViewGroup) {
                    it
                } else {
                    null
                }
            }?.let { container ->
                val index = container.indexOfChild(stub)
                // Index and layout params are read before removeView so the new ConstraintLayout
                // lands at the stub's old position with the same layout params.
                val params = stub.layoutParams
                container.removeView(stub)
                val context = stub.context
                // Side of each square corner stub: 48 passed through DpConverter2.toPx and rounded
                // to whole pixels.
                val childViewSize = DpConverter2.toPx(48).roundToInt()

                val constraintLayout =
                    ConstraintLayout(context).apply {
                        // The id cpj makes lookups by R.id.cpj, such as lazyLayout, resolve to
                        // this container, because View.findViewById matches the view itself when
                        // the ids are equal.
                        id = R.id.cpj
                        layoutParams = params
                    }
                // Each corner stub gets the id that bindBadges later passes as targetId, and two
                // parent constraints pin it to one corner; this one is start and top.
                constraintLayout.addView(
                    ViewStub(context).apply {
                        id = R.id.xly
                        layoutParams =
                            ConstraintLayout.LayoutParams(childViewSize, childViewSize).apply {
                                startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                                topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                            }
                    }
                )
                constraintLayout.addView(
                    ViewStub(context).apply {
                        id = R.id.xn8
                        layoutParams =
                            ConstraintLayout.LayoutParams(childViewSize, childViewSize).apply {
                                endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                                topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                            }
                    }
                )
                constraintLayout.addView(
                    ViewStub(context).apply {
                        id = R.id.c3z
                        layoutParams =
                            ConstraintLayout.LayoutParams(childViewSize, childViewSize).apply {
                                startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                                bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                            }
                    }
                )
                constraintLayout.addView(
                    ViewStub(context).apply {
                        id = R.id.c5x
                        layoutParams =
                            ConstraintLayout.LayoutParams(childViewSize, childViewSize).apply {
                                endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                                bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                            }
                    }
                )
                container.addView(
                    constraintLayout,
                    index
                )
                constraintLayout
            } ?: run {
                // Fallback when the stub has no ViewGroup parent; the inflated root becomes view.
                stub.layoutResource = R.layout.a47
                stub.inflate()
            }
        } else {
            stub.layoutResource = R.layout.a47
            stub.inflate()
        }

    /**
     * Resolved once, on the first bindBadges in code-layout mode, so later binds skip the tree
     * search; the value is null if nothing under view has id cpj.
     */
    private val lazyLayout: Lazy<View?> =
        lazy {
            view.findViewById<View?>(R.id.cpj)
        }

    /**
     * Set to IDLE during the reset, FINISH when nothing is tracked or every tracked corner has
     * called back, and LOADING otherwise.
     */
    private var loadState = BadgeLoadState.IDLE
    /**
     * Corners queued during the current bind; its size is the target that currentCalleeNum must
     * reach.
     */
    private val pendingWidgets: MutableList<BulletinLottieImageWidget> = mutableListOf()

    /**
     * 绑定或重置单个角标
     *
     * @param key 区分角标位置的标识（如 "topLeft", "bottomRight" 等）
     * @param resourceModel 角标的资源模型
     * @param currentWidget 当前角标已持有的 Widget 实例
     * @param targetId      角标对应的 ViewStub Id
     * @param isCompletedStatus 当前bulletin是否是完成态
     * @param isBadgeCoverSources 是否加入待加载队列，并等待加载回调
     *
     * @return 更新后的 Widget 实例,或 null
     */
    @Suppress("LongMethod")
    private fun bindOrResetCorner(
        key: String,
        resourceModel: BulletinGeckoResourceModel?,
        currentWidget: BulletinLottieImageWidget?,
        targetId: Int,
        isCompletedStatus: Boolean,
        isBadgeCoverSources: Boolean
    ): BulletinLottieImageWidget? {
        // 第一层防御：校验资源模型是否合法
        if (resourceModel == null || !isImageResourceValid(resourceModel)) {
            if (!BulletinScrollOptimizer.isWidgetCodeLayoutEnabled()) {
                Logger3.info(
                    "bulletin_badge",
                    "BulletinBadgeWidget [$key] bindOrResetCorner: resourceModel is empty"
                )
            }
            // A missing or invalid model releases the existing widget but still returns it, so the
            // corner field keeps the instance for a later bind; null comes back only when no
            // widget was ever created for that corner.
            return currentWidget?.also { (it as? BulletinLottieImageWidget)?.release() }
        }

        // 复用已有的 widget，否则基于对应的 ViewStub 新建
        val resolvedWidget =
            currentWidget ?: BulletinLottieImageWidget(
                stub = view.findViewById(targetId),
                host = host,
                key = key,
            )
        if (!BulletinScrollOptimizer.isWidgetCodeLayoutEnabled()) {
            Logger3.info(
                "bulletin_badge",
                "BulletinBadgeWidget [$key] bindOrResetCorner: reUse widget:${currentWidget != null}, needSync:$isBadgeCoverSources"
            )
        }
        // The callback count is compared with pendingWidgets.size as it is when the callback runs,
        // and loads and failures both count, so a failure does not leave loadState in LOADING.
        // Example: with two queued corners, one load and one failure bring the count to 2 and
        // loadState becomes FINISH.
        if (isBadgeCoverSources) {
            // 加入待加载队列，加载成功或失败后计数
            pendingWidgets.add(resolvedWidget)
            resolvedWidget.bindModel(
                model = resourceModel,
                isCompleted = isCompletedStatus,
                onLoaded = {
                    currentCalleeNum++
                    if (currentCalleeNum >= pendingWidgets.size) loadState = BadgeLoadState.FINISH
                },
                onFailure = {
                    currentCalleeNum++
                    if (currentCalleeNum >= pendingWidgets.size) loadState = BadgeLoadState.FINISH
                }
            )
        } else {
            // Untracked corners bind without callbacks and never change loadState.
            resolvedWidget.bindModel(
                model = resourceModel,
                isCompleted = isCompletedStatus,
                onLoaded = null,
                onFailure = null
            )
        }
        return resolvedWidget
    }

    /**
     * 绑定角标样式
     *
     * @param item 当前列表项的数据模型
     */
    fun bindBadges(item: BulletinBaseItem) {
        // The container is made visible on every bind; code layout reaches it through the cached
        // lazyLayout, while the other path searches view each time.
        if (BulletinScrollOptimizer.isWidgetCodeLayoutEnabled()) {
            lazyLayout.value?.visibility = View.VISIBLE
        } else {
            view.findViewById<View?>(R.id.cpj)?.visibility = View.VISIBLE
        }

        val resources = item.bulletinStyleStruct?.badgeModel
        // isUpdating marks the completed state for this bind; it is cleared at the end, so only
        // the first bind after it is set reads true.
        val isCompleteStatus = item.isUpdating
        // The reset must come before any bindOrResetCorner call, because queued corners add to
        // pendingWidgets and their callbacks increment currentCalleeNum.
        loadState = BadgeLoadState.IDLE
        pendingWidgets.clear()
        currentCalleeNum = 0

        // 按照[左上, 右上, 左下, 右下]的顺序收集四个角标的资源
        val imageBatches = listOf(
            CornerInfo(resources?.topLeftSources, R.id.xly),
            CornerInfo(resources?.topRightSources, R.id.xn8),
            CornerInfo(resources?.bottomLeftSources, R.id.c3z),
            CornerInfo(resources?.bottomRightSources, R.id.c5x)
        )

        // Null corner models are skipped, so this list holds from zero to four models.
        val imageBatchesList =
            mutableListOf<BulletinGeckoResourceModel>().apply {
                for (batch in imageBatches) {
                    batch.model?.let { add(it) }
                }
            }

        // 完成态下，筛选出需要更新的角标资源
        val badgeCoverSources =
            mutableListOf<BulletinGeckoResourceModel>().apply {
                for (imageBatch in imageBatchesList) {
                    // Nothing is tracked unless the bulletin is completed; when isCompleteStatus
                    // is false this list stays empty and the first branch below runs.
                    if (isCompleteStatus && isBadgeUpdatable(imageBatch)) add(imageBatch)
                }
            }

        // With no tracked corners, FINISH is set at once and all four corners bind without
        // callbacks, which also releases corners whose model is null or invalid.
        if (badgeCoverSources.isEmpty()) {
            loadState = BadgeLoadState.FINISH
            // 没有需要更新的角标，直接绑定

            topLeftWidget =
                bindOrResetCorner(
                    "topLeft",
                    resources?.topLeftSources,
                    topLeftWidget,
                    R.id.xly,
                    isCompleteStatus,
                    false
                ) // 左上
            topRightWidget =
                bindOrResetCorner(
                    "topRight",
                    resources?.topRightSources,
                    topRightWidget,
                    R.id.xn8,
                    isCompleteStatus,
                    false
                ) // 右上
            bottomLeftWidget =
                bindOrResetCorner(
                    "bottomLeft",
                    resources?.bottomLeftSources,
                    bottomLeftWidget,
                    R.id.c3z,
                    isCompleteStatus,
                    false
                ) // 左下
            bottomRightWidget =
                bindOrResetCorner(
                    "bottomRight",
                    resources?.bottomRightSources,
                    bottomRightWidget,
                    R.id.c5x,
                    isCompleteStatus,
                    false
                ) // 右下
        } else {
            // Example: a completed bulletin with only top-left and bottom-right updatable queues
            // two corners, and FINISH follows their second callback.
            loadState = BadgeLoadState.LOADING

            // 需要更新的角标加入待加载队列
            topLeftWidget =
                bindOrResetCorner(
                    "topLeft",
                    resources?.topLeftSources,
                    topLeftWidget,
                    R.id.xly,
                    isCompleteStatus,
                    badgeCoverSources.contains(imageBatches[0].model)
                ) // 左上
            // A corner is queued when its model equals an entry in badgeCoverSources; a null model
            // never matches, so that corner is released instead.
            topRightWidget =
                bindOrResetCorner(
                    "topRight",
                    resources?.topRightSources,
                    topRightWidget,
                    R.id.xn8,
                    isCompleteStatus,
                    badgeCoverSources.contains(imageBatches[1].model)
                ) // 右上
            bottomLeftWidget =
                bindOrResetCorner(
                    "bottomLeft",
                    resources?.bottomLeftSources,
                    bottomLeftWidget,
                    R.id.c3z,
                    isCompleteStatus,
                    badgeCoverSources.contains(imageBatches[2].model)
                ) // 左下
            bottomRightWidget =
                bindOrResetCorner(
                    "bottomRight",
                    resources?.bottomRightSources,
                    bottomRightWidget,
                    R.id.c5x,
                    isCompleteStatus,
                    badgeCoverSources.contains(imageBatches[3].model)
                ) // 右下
        }
        // Clearing the completed flag after binding means later rebinds of this item queue no
        // corners.
        item.isUpdating = false
    }

}
