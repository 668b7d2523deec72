/*
 * Binds the live-center LOP card from the host's detail data and shows one of two layouts
 * depending on the LOP status. Before completion it shows the title, the subtitle and up to two
 * task rows, each with a check icon and progress. After completion it shows the upgrade title and
 * icon and up to two feature-guidance cards from FeatureGuidanceManager. Each bind hides every row
 * first, then reveals the rows that have data through VisibilityAnimator. guidanceState links the
 * two branches so that the guidance popup opens once each time the status moves from not completed
 * to completed.
 */
package app.ui

import Y.ACListenerS117S0200000_17
import android.content.Context
import android.view.View
import android.widget.ImageView
import com.bytedance.android.live.design.view.icon.LiveIconView
import com.bytedance.android.livesdk.livesetting.broadcast.LiveCenterStructureOpt
import com.ss.android.ugc.tiktok.lite.R

internal class LiveCenterLopViewHolder(
    private val rootView: View,
    host: LiveCenterHost
) : LiveCenterViewHolder(rootView, host) {

    /**
     * Views are looked up lazily on first use and typed nullable, so most updates go through ?.
     * and a missing id just skips that update.
     */
    private val primaryTitle by lazy {
        rootView.findViewById<ScalableTextView2?>(R.id.eet)
    }
    private val structuredTitle by lazy {
        rootView.findViewById<ScalableTextView2?>(R.id.oq9)
    }
    private val subtitle by lazy {
        rootView.findViewById<ScalableTextView2?>(R.id.oli)
    }

    /**
     * Exactly two task slots; tasks past the second are dropped because getOrNull returns null for
     * them.
     */
    private val taskViews by lazy {
        listOf(
            rootView.findViewById<TaskItemView?>(R.id.olc),
            rootView.findViewById<TaskItemView?>(R.id.old)
        )
    }
    private val upgradeTitle by lazy {
        rootView.findViewById<ScalableTextView2?>(R.id.oh_)
    }
    private val upgradeSubtitle by lazy {
        rootView.findViewById<ScalableTextView2?>(R.id.oha)
    }
    private val iconView by lazy {
        rootView.findViewById<LiveIconView?>(R.id.nsw)
    }
    /**
     * Two guidance slots, paired by index with FeatureGuidanceManager.guidances, the same way
     * taskViews pairs with the task list.
     */
    private val guidanceViews by lazy {
        listOf<FeatureGuidanceView?>(
            rootView.findViewById<FeatureGuidanceView?>(R.id.k7g),
            rootView.findViewById<FeatureGuidanceView?>(R.id.k7h),
        )
    }

    init {
        // The background is applied once at construction. The icon's click listener is built from
        // this holder and the host.
        applyBackground()
        iconView?.let { iconView ->
            iconView.setOnClick(ACListenerS117S0200000_17(this, host, 19))
        }
    }

    /**
     * Sets every task and guidance row to GONE (Android's value 8), so rows left over from an
     * earlier bind with more items don't stay visible. The old visibility is passed to
     * VisibilityAnimator so it can animate the change.
     */
    private fun hideAllItems() {
        guidanceViews.forEach { guidance ->
            guidance?.let {
                val vv = guidance.visibility
                guidance.visibility = 8
                VisibilityAnimator.animateVisibility(vv, 8, guidance)
            }
        }
        taskViews.forEach { taskView ->
            taskView?.let {
                val vv = taskView.visibility
                taskView.visibility = 8
                VisibilityAnimator.animateVisibility(vv, 8, taskView)
            }
        }
    }

    override fun bindData(position: Int) {
        // Without LOP info the method returns before touching any view, so the views keep whatever
        // the previous bind set.
        val lopInfo = host.detailData?.lopInfo ?: return
        // The manager is refreshed from lopInfo before either branch reads its guidances.
        FeatureGuidanceManager.updateGuidances(lopInfo)
        // Status 3 selects the upgrade layout; any other value shows the task layout.
        if (lopInfo.status == LOP_STATUS_COMPLETED) {
            updateVisibility(true)
            if (LiveCenterStructureOpt.isEnable()) {
                structuredTitle?.text = lopInfo.title
            } else {
                upgradeTitle?.text = lopInfo.title
                upgradeSubtitle?.text = lopInfo.subtitle
            }

            iconView.loadImage("tiktok_live_broadcast_demand_8", "ttlive_lop_upgrade_refresh.png", ImageView.ScaleType.CENTER_CROP)

            hideAllItems()
            val guidances = FeatureGuidanceManager.guidances
            // An empty guidance list asks the manager to rotate its guidances.
            if (guidances.isEmpty()) {
                FeatureGuidanceManager.rotateGuidances()
            }
            // Each slot is made visible first. A null guidance then hides it again and stops
            // there, while a non-null one gets its data, texts and icon bound.
            guidances.forEachIndexed { index, guidance ->
                guidanceViews.getOrNull(index)?.let {
                    val vv = it.visibility
                    it.visibility = 0
                    VisibilityAnimator.animateVisibility(vv, 0, it)
                }
                guidanceViews.getOrNull(index)?.let { guidanceView ->
                    val dataChannel = host.dataChannel
                    if (guidance == null) {
                        val vv = guidanceView.visibility
                        guidanceView.visibility = 8
                        VisibilityAnimator.animateVisibility(vv, 8, guidanceView)
                        return@let
                    }
                    guidanceView.guidance = guidance
                    guidanceView.index = index
                    guidanceView.dataChannel = dataChannel
                    guidanceView.titleView?.text = guidance.title
                    guidanceView.subtitleView?.text = guidance.subtitle
                    guidanceView.closeButton?.text = guidance.jumpText
                    val imageRequest = ImageLoader2.newBuilder()
                        .withModel(guidanceView.guidance?.icon)
                    imageRequest.scaleType = ImageView.ScaleType.FIT_XY
                    imageRequest.into(guidanceView.icon)
                    val vv = guidanceView.visibility
                    guidanceView.visibility = 0
                    VisibilityAnimator.animateVisibility(vv, 0, guidanceView)
                }
            }
            // Reached only after a non-completed bind has set PENDING. Moving to SHOWN keeps later
            // completed binds from reopening the popup.
            if (guidanceState == LOP_GUIDANCE_STATE_PENDING) {
                showFeatureGuidance(context)
                guidanceState = LOP_GUIDANCE_STATE_SHOWN
            }
        } else {
            // Each non-completed bind re-arms the popup for the next switch to completed.
            guidanceState = LOP_GUIDANCE_STATE_PENDING
            updateVisibility(false)
            if (LiveCenterStructureOpt.isEnable()) {
                structuredTitle?.text = lopInfo.title
            } else {
                primaryTitle?.text = lopInfo.title
            }
            subtitle?.text = lopInfo.subtitle
            hideAllItems()
            // Each task row is made visible before binding, even when its task is null; a null
            // task leaves the row's earlier content in place.
            lopInfo.taskList.forEachIndexed { index, task ->
                taskViews.getOrNull(index)?.let {
                    val vv = it.visibility
                    it.visibility = 0
                    VisibilityAnimator.animateVisibility(vv, 0, it)
                }

                (taskViews.getOrNull(index) as TaskItemView?)?.let { taskView ->
                    if (task == null) return@let
                    taskView.task = task
                    taskView.titleView?.text = task.title
                    if (!LiveCenterStructureOpt.isEnable()) {
                        // The check icon appears only when current equals target and the target is
                        // nonzero. For example, 2/2 shows it, while 0/0 and 1/2 hide it.
                        if ((taskView.task?.targetNum == taskView.task?.currentNum) && (taskView.task?.targetNum != 0L)) {
                            taskView.checkIcon?.setViewVisibility(android.view.View.VISIBLE)
                            taskView.checkIcon.loadImage("tiktok_live_broadcast_demand_8", "ttlive_lop_upgrade.png", ImageView.ScaleType.CENTER_CROP)
                        } else {
                            taskView.checkIcon?.setViewVisibility(android.view.View.GONE)
                        }
                    }
                    taskView.task?.let { taskData ->
                        if (LiveCenterStructureOpt.isEnable()) {
                            taskView.progressBar?.progressVisible = true
                            // Zero-of-zero and one-of-one count as single-step tasks. Progress
                            // becomes currentNum × 100, giving 0 or 100. Only the age_verify task
                            // hides its text.
                            if (taskData.currentNum == 0L && taskData.targetNum == 0L || taskData.currentNum == 1L && taskData.targetNum == 1L) {
                                // age_verify hide progressText，so only show progressBar
                                taskView.progressText?.setVisibleOrGone(taskData.key != "age_verify")
                                taskView.progressBar?.progress = taskData.currentNum.toInt() * 100
                            } else {
                                taskView.progressText?.setTextVisibility(android.view.View.VISIBLE)
                                // Ratio scaled to percent and truncated: 3 of 4 gives 0.75 × 100 =
                                // 75; 1 of 3 gives 33.
                                val progress = taskData.currentNum.toFloat() / taskData.targetNum * 100 * 1f
                                taskView.progressBar?.progress = progress.toInt()
                            }
                            if (LiveCenterStructureOpt.isEnable()) {
                                // The structured layout spaces the separator, giving "3 / 4"; the
                                // other layout writes "3/4".
                                taskView.progressText?.text = "${taskData.currentNum} / ${taskData.targetNum}"
                            } else {
                                taskView.progressText?.text = "${taskData.currentNum}/${taskData.targetNum}"
                            }
                        } else {
                            // Without the structure option, single-step tasks show neither
                            // progress bar nor text.
                            if (taskData.currentNum == 0L && taskData.targetNum == 0L || taskData.currentNum == 1L && taskData.targetNum == 1L) {
                                taskView.progressBar?.progressVisible = false
                                taskView.progressText?.setTextVisibility(android.view.View.GONE)
                            } else {
                                taskView.progressBar?.progressVisible = true
                                taskView.progressText?.setTextVisibility(android.view.View.VISIBLE)
                                val progress = taskData.currentNum.toFloat() / taskData.targetNum * 100 * 1f
                                taskView.progressBar?.progress = progress.toInt()
                                if (LiveCenterStructureOpt.isEnable()) {
                                    taskView.progressText?.text = "${taskData.currentNum} / ${taskData.targetNum}"
                                } else {
                                    taskView.progressText?.text = "${taskData.currentNum}/${taskData.targetNum}"
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * isUpgrade true shows the upgrade title, upgrade subtitle and icon, and hides the primary
     * title and subtitle; false does the reverse. With the structure option on, it returns at once
     * and these views keep their current visibility.
     */
    private fun updateVisibility(isUpgrade: Boolean) {
        if (LiveCenterStructureOpt.isEnable()) {
            return
        }
        primaryTitle?.setTextVisibility(if (isUpgrade) android.view.View.GONE else android.view.View.VISIBLE)
        upgradeTitle?.setTextVisibility(if (isUpgrade) android.view.View.VISIBLE else android.view.View.GONE)
        upgradeSubtitle?.setTextVisibility(if (isUpgrade) android.view.View.VISIBLE else android.view.View.GONE)
        subtitle?.setTextVisibility(if (isUpgrade) android.view.View.GONE else android.view.View.VISIBLE)
        iconView?.setViewVisibility(if (isUpgrade) android.view.View.VISIBLE else android.view.View.GONE)

    }

    // Feature guidance pops up once after the tasks have been shown and the status turns completed
    var guidanceState = LOP_GUIDANCE_STATE_NONE

    companion object {
        /**
         * Status and guidance-state codes compared only within this class.
         */
        private const val LOP_STATUS_COMPLETED = 3
        private const val LOP_GUIDANCE_STATE_NONE = 0
        private const val LOP_GUIDANCE_STATE_PENDING = 1
        private const val LOP_GUIDANCE_STATE_SHOWN = 2

        /**
         * Uses only FeatureGuidanceManager state, no holder fields. The first guidance's key
         * becomes dismissKey and the second's becomes confirmKey; any further guidances are
         * ignored.
         */
        private fun showFeatureGuidance(context: Context) {
            val guidances = FeatureGuidanceManager.guidances
            if (guidances.isEmpty()) {
                FeatureGuidanceManager.rotateGuidances()
            }
            var dismissKey = ""
            var confirmKey = ""
            guidances.forEachIndexed { index, guidance ->
                if (index == 0) {
                    dismissKey = guidance.key
                } else if (index == 1) {
                    confirmKey = guidance.key
                }
            }
            // The "show" report is sent before the guidance is opened, using the same two keys.
            FeatureGuidanceManager.reportGuidance("show", dismissKey, confirmKey, "")
            FeatureGuidanceManager.openGuidance(context, dismissKey, confirmKey)
        }
    }
}
