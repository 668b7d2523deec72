/*
 * Builds rows of hash tag text views inside a LinearLayout and keeps the number of selected tags
 * within a cap. bind creates one TuxTextView and one HashTagViewBinder per tag, and passes this
 * group to each binder as its TagStateListener. onTagBound updates the count and its label in the
 * activity's ChooseItemViewModel, then calls updateBindings. updateBindings moves binders at 0 to
 * -1 once the cap is reached, and moves binders at -1 back to 0 when the count drops below it.
 */
package app.ui

import android.text.TextUtils
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.lifecycle.ViewModelProviders

import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.share.dislike.ChooseItemViewModel
import com.ss.android.ugc.aweme.share.dislike.DislikeHashTag

import java.util.ArrayList

import kotlin.jvm.internal.AwS560S0100000_33

class HashTagGroup(context: ActivityHost2, container: LinearLayout) :
    TagStateListener {
    val context: ActivityHost2
    val container: LinearLayout

    @JvmField
    val tagViews: ArrayList<HashTagViewBinder>
    @JvmField
    val maxCount: Int = 100
    /**
     * Used as the selection cap in bind and updateBindings; it starts equal to maxCount, 100.
     */
    var selectedCount: Int = 100
    val viewModel: ChooseItemViewModel
    val hashTagsLazy: LazyValue

    init {
        this.container = container
        this.context = context
        this.tagViews = ArrayList()
        this.selectedCount = this.maxCount
        // ViewModelProviders returns one ChooseItemViewModel per activity, so the selected count
        // is shared with other users of that activity, such as StateHolder10.
        this.viewModel =
            ViewModelProviders.of(this.context).get(ChooseItemViewModel::class.java)
        this.hashTagsLazy = LazyFactory2.create(
            AwS560S0100000_33(this, 1764)
        )
    }

    /**
     * Each call adds a new container to the view and appends to tagViews, so calling it twice
     * shows the tags twice.
     */
    fun bind(list: List<DislikeHashTag>) {
        val tagContainer = ContentViewGroup(context)
        ViewUtils2.applyLinearLayoutParams(
            tagContainer,
            LinearLayout.LayoutParams(-1, -2)
        )
        tagContainer.setGravity(-1)
        for (tag in list) {
            val view = TuxTextView(context)
            val horizontalPadding = DensityUtils3.dpToPxSystem(12.0f).toInt()
            val verticalPadding =  DensityUtils3.dpToPxSystem(9.5f).toInt()
            val minWidth = DensityUtils3.dpToPxSystem(80.0f).toInt()
            view.text = tag.name
            view.setEllipsize(TextUtils.TruncateAt.END)
            view.setSingleLine(true)
            view.setMinWidth(minWidth)
            view.gravity = Gravity.CENTER
            ViewPaddingUtils.setPadding(
                view,
                horizontalPadding,
                verticalPadding,
                horizontalPadding,
                verticalPadding,
                16
            )
            val params = ViewGroup.MarginLayoutParams(-2, -2)
            val margin = DensityUtils3.dpToPxSystem(8.0f).toInt()
            params.setMarginStart(margin)
            params.bottomMargin = margin
            ViewUtils2.applyMarginLayoutParams(view, params)
            tagContainer.addView(view)
            val views = tagViews
            val binder =
                HashTagViewBinder(view, tag, this)
            // A new tag starts at -1 only when the cap is zero or less and its binder is at 0.
            if (selectedCount <= 0 && binder.selectedCount == 0) {
                binder.setState(-1)
            }
            views.add(binder)
        }
       container.addView(tagContainer)
    }

    fun getHashTags(): List<DislikeHashTag> {
        // The list is computed on the first call and cast here.
        return hashTagsLazy.getValue() as List<DislikeHashTag>
    }

    /**
     * At or above the cap, every binder at 0 goes to -1. A drop from at or above the cap to below
     * it returns every binder at -1 to 0. With cap 100: 99 to 100 sets -1, 100 to 99 restores 0,
     * and 50 to 51 changes nothing.
     */
    fun updateBindings(count: Int, previousCount: Int) {
        if (count >= selectedCount) {
            for (binder in tagViews) {
                if (binder.selectedCount == 0) {
                    binder.setState(-1)
                }
            }
            return
        }
        if (previousCount >= selectedCount) {
            if (count < selectedCount) {
                for (binder in tagViews) {
                    if (binder.selectedCount == -1) {
                        binder.setState(0)
                    }
                }
                return
            }
            return
        }
    }

    // 标签选中状态变化后更新计数和标签的可选状态
    override fun onTagBound(binder: HashTagViewBinder) {
        val previous = viewModel.selectedCount
        // A binder at 1 counts as a new selection and adds one; any other value subtracts one. The
        // label argument includes the new count only when limitEnabled is set; otherwise 0 is
        // added to baseLabel.
        if (binder.selectedCount == 1) {
            val count = previous + 1
            viewModel.selectedCount = count
            val extra = if (viewModel.limitEnabled) count else 0
            viewModel.updateLabel(viewModel.baseLabel + extra)
            updateBindings(count, previous)
            return
        }
        val count = previous - 1
        viewModel.selectedCount = count
        val extra = if (viewModel.limitEnabled) count else 0
        viewModel.updateLabel(viewModel.baseLabel + extra)
        updateBindings(count, previous)
    }
}
