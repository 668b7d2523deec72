/*
 * Builds a horizontal header row with sort text, an icon area and an optional manage entry, and
 * logs each sort change as an event. The constructor must call setupView before attaching
 * listeners, because the listeners go on views that setupView looks up. A batch-unfollow
 * experiment decides whether the manage text shows and how the icon area is sized and aligned.
 */
package app.ui

import Y.HeaderClickListener
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.bytedance.tux.input.TuxTextView
import com.bytedance.tux.sheet.sheet.TuxSheet
import com.ss.android.ugc.tiktok.lite.R
import com.ss.android.ugc.ur.experiment.ManageBatchUnfollowAbilityExp

// 关注列表头部：排序切换与批量管理入口
class FollowingSortHeaderView : LinearLayout {
    @JvmField var leftText: TuxTextView? = null
    @JvmField var rightText: TuxTextView? = null
    /**
     * Starts at the default sort; toggleSort chooses its label and the reported to_status from
     * this value.
     */
    @JvmField var sortValue: Int = SortType2.DEFAULT.value
    @JvmField var manageText: TuxTextView? = null
    @JvmField var iconView: View? = null
    @JvmField var sheet: TuxSheet? = null
    /**
     * Decides which branch toggleSort takes; an unset callback counts as not returning false.
     */
    @JvmField var sortChangeCallback: ((Int) -> Boolean)? = null
    var onManageFollowTextListener: (() -> Unit)? = null
    @JvmField var extraView: View? = null

    constructor(context: Context) : super(context, null, 0) {
        setupView(context)
        // Both listeners need the views that setupView assigned; if the manage view is missing it
        // simply gets no listener.
        ViewUtils5.attachClickListener(ProfileClickListener(this, 3), iconView)
        val manageView = manageText
        if (manageView != null) {
            ViewUtils5.setClickListener(manageView, HeaderClickListener(this, 302))
        }
    }

    private fun setupView(context: Context) {
        ViewUtils5.inflate(R.layout.enx, ViewUtils5.getLayoutInflater(context), this)
        leftText = findViewById<View>(R.id.i2o) as TuxTextView?
        iconView = findViewById<View>(R.id.v2m)
        rightText = findViewById<View>(R.id.v2n) as TuxTextView?
        manageText = findViewById<View>(R.id.ncb) as TuxTextView?
        val horizontalPaddingPx = DimensionUtils2.toPx(DpConverter2.toDp(16))
        val verticalPaddingPx = DimensionUtils2.toPx(DpConverter2.toDp(4))
        RtlUtils4.setPadding(this, horizontalPaddingPx, DimensionUtils2.toPx(DpConverter2.toDp(16)), horizontalPaddingPx, verticalPaddingPx)
        // Width is match-parent and height is wrap-content, and the row is laid out horizontally.
        val params = ViewGroup.LayoutParams(-1, -2)
        ViewAttachTracker.track(this)
        layoutParams = params
        orientation = 0
        val batchUnfollowEnabled = ManageBatchUnfollowAbilityExp.enabled.value as Boolean
        // iconView!! throws if the inflated layout lacks that id; only LinearLayout params are
        // reshaped.
        val layoutParams = iconView!!.layoutParams as? LinearLayout.LayoutParams
        if (layoutParams != null) {
            // With the experiment on, the icon area takes the leftover width (weight 1, width 0);
            // otherwise it wraps its content.
            if (batchUnfollowEnabled) {
                layoutParams.weight = 1.0f
                layoutParams.width = 0
            } else {
                layoutParams.width = -2
            }
        }
        ViewUtils5.applyLayoutParams(iconView, layoutParams)
        val manageView = manageText
        if (manageView != null) {
            var visibility = 0
            if (batchUnfollowEnabled) {
                // The show event for following_list is launched only when the manage entry is
                // visible; otherwise the view is set to gone.
                CoroutineLauncher6.launch(ApiHolder.scopeLazy.value as CoroutineScope2, null, null, EventParams4("following_list", "show", null), 3)
            } else {
                visibility = 8
            }
            ViewUtils5.setVisibility(manageView, visibility)
        }
        val linearLayout = iconView as? LinearLayout
        if (linearLayout != null) {
            // Start plus vertical centering when batch unfollow is on, plain centering otherwise.
            linearLayout.gravity = if (batchUnfollowEnabled) 8388627 else 17
        }
    }

    // 回调返回 false 时更新排序值，否则刷新排序文案
    fun toggleSort(sortType: Int) {
        // The label is chosen from the value before the callback runs, so it reflects the old
        // sort.
        val newText = if (sortValue == SortType2.DEFAULT.value) {
            ResourceUtils.getString(R.string.j55)
        } else {
            ResourceUtils.getString(R.string.j56)
        }
        if (sortChangeCallback?.invoke(sortValue) == false) {
            sortValue = sortType
        } else {
            rightText!!.text = newText
        }
        val v4_5 = ParamsBuilder()
        // Logged after the branch. Example: sortValue DEFAULT, a false callback and a non-default
        // sortType report latest; a true callback keeps the value, so default is reported.
        v4_5.putSanitized("to_status", if (sortValue == SortType2.DEFAULT.value) "default" else "latest")
        EventTracker43.trackEventAll("livesdk_following_sort_change", v4_5.params)
    }

    fun setSortChangeCallback(callback: ((Int) -> Boolean)?) {
        sortChangeCallback = callback
    }

    fun setStyle(style: String) {
        // Only the exact string left hides the left text; any other style shows it.
        if (style == "left") {
            ViewUtils5.setVisibility(leftText, 8)
            return
        }
        ViewUtils5.setVisibility(leftText, 0)
    }
}
