/*
 * Bottom-docked hashtag bar for the edit screen, backed by a ChallengeListController that is
 * created only on first use. attach installs the click listeners, adds the view to the container
 * and then sets the loading adapter. setTitle either searches challenges for a keyword or loads
 * recommendations, and only after the view is ready and that adapter exists. The remaining
 * overrides adjust the controller's visibility, background color and fading edges.
 */
package app.ui

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.ViewModelStoreOwner
import com.bytedance.scene.Scene
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.functions.Function1

class HashTagBar(
    context: Context,
    val editModel: VideoPublishEditModel,
    val owner: ViewModelStoreOwner,
    val scene: Scene
) : TextOverlayCallbacks {

    /**
     * The lambda runs on the first read of hashTagView, so whichever override touches the view
     * first pays the construction cost.
     */
    val hashTagViewHolder: LazyValue<ChallengeListController> = LazyValues.of {
        ChallengeListController(
            editModel,
            context,
            owner,
            scene
        )
    }

    /** 设置title */
    override fun setTitle(searchKey: String?) {
        val view = hashTagView
        // setTitle does nothing before attach has set loadingAdapter or while the view is not
        // ready.
        if (view.isReady && view.loadingAdapter != null) {
            view.resetSearch()
            // A non-empty key sends a challenge search request and returns early. A null or empty
            // key resets the search and falls through to load recommendations.
            if (!searchKey.isNullOrEmpty()) {
                // 有关键词时搜索话题
                view.searchHolder.presenter.sendRequest(arrayOf<Any?>(searchKey, "challenge_create"))
                return
            }
            view.recommendHolder.presenter.loadRecommend(view.loadingAdapter)
        }
    }

    override fun show() {
        hashTagView.setItemBackgroundColor(R.attr.du)
    }

    override fun applyDisplayMode(mode: Int) {
        ViewUtils2.setVisibility(hashTagView, mode)
        // Mode 0 also cancels running animations and restores full alpha, so a view that was faded
        // out mid-animation reappears fully opaque.
        if (mode == 0) {
            ViewHelper.clearAnimations(hashTagView)
            hashTagView.alpha = 1.0f
        }
    }

    /**
     * The view is still configured when containerView is null; it just is not added to any parent.
     */
    override fun attach(
        containerView: ViewGroup?,
        callbacksClick: Function1<Any?, Unit>,
        callBackLongClick: Function1<Any?, Unit>
    ) {
        hashTagView.setOnHashTagItemClickListener(
            HashtagClickListener3(
                callbacksClick,
                callBackLongClick
            )
        )
        containerView?.addView(
            hashTagView,
            FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM
            )
        )
        // Set last, and setTitle checks for it, so titles passed before attach are ignored.
        hashTagView.loadingAdapter = LoadingAdapters.create(editModel)
    }

    override fun applyFadingEdge() {
        hashTagView.recyclerView.setHorizontalFadingEdgeEnabled(true)
        hashTagView.recyclerView.setVerticalFadingEdgeEnabled(true)
        // Fade length is 10 dp, converted to pixels for the current display.
        hashTagView.recyclerView.setFadingEdgeLength(
            DimenUtils3.toPx(DpConverter.dp(10))
        )
    }

    /**
     * Every read goes through the lazy holder, so all overrides share the single controller
     * instance.
     */
    val hashTagView: ChallengeListController
        get() = hashTagViewHolder.value
}
