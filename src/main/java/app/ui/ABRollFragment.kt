/*
 * Drives the AB roll capture screen. It inflates the layout, looks up its views and sets bottom
 * margins from the navigation bar height. It then prepares the two previews and two thumbnails,
 * wires the clicks and subscribes to state streams, which move data into the views from then on.
 * onCreateView must run before onViewCreated, which fills every lateinit view field. Several
 * observers read combined states, so one callback receives both roll slots or both preview slots
 * together.
 */
package app.ui

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.lifecycle.Lifecycle
import app.ui.click.StoryClickListener
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.shortvideo.ScreenUtils
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS561S0100000_34
import kotlin.jvm.internal.AwS575S0100000_13
import kotlin.jvm.internal.AwS590S0100000_28
import kotlin.jvm.internal.AwS596S0100000_34
import kotlin.jvm.internal.AwS630S0100000_34

class ABRollFragment : BaseFragment2<ABRollUIState, ABRollUIAction>() {
    /**
     * Every view field is lateinit and set only in onViewCreated, so reading one earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var actionBar: View
    lateinit var bottomGuide: View
    lateinit var leftPreview: ImageView
    lateinit var rightPreview: ImageView
    lateinit var centerTitle: TuxTextView
    lateinit var takePhotoButton: RollProgressView
    lateinit var removeButton: View
    lateinit var nextStepButton: View
    lateinit var leftArrowButton: View
    lateinit var rightArrowButton: View
    lateinit var centerThumbnail: ImageView
    lateinit var rightThumbnail: ImageView

    lateinit var loadingOverlay: LoadingOverlayLayout

    /**
     * Sends a view's clicks to block through a StoryClickListener built with this fragment and 0,
     * so every clickable view below goes through the same path.
     */
    fun bindClick(view: View, block: () -> Unit) =
        ViewUtils5.setClickListener(StoryClickListener(this, block, 0), view)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ViewGroup {
        val contentView = ViewUtils5.inflate(inflater, R.layout.er2, container, false)
        // The cast throws ClassCastException if the layout's root is not a ViewGroup, since this
        // override must return one.
        return contentView as ViewGroup
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        actionBar = requireViewById(R.id.cvc)
        bottomGuide = requireViewById(R.id.x4z)
        leftPreview = requireViewById(R.id.r2m)
        rightPreview = requireViewById(R.id.r2n)
        centerTitle = requireViewById(R.id.rp6)
        takePhotoButton = requireViewById(R.id.d31)
        removeButton = requireViewById(R.id.sg5)
        nextStepButton = requireViewById(R.id.svm)
        leftArrowButton = requireViewById(R.id.m0u)
        rightArrowButton = requireViewById(R.id.oni)
        centerThumbnail = requireViewById(R.id.x52)
        rightThumbnail = requireViewById(R.id.x53)
        loadingOverlay = requireViewById(R.id.on2)


        // Despite its name, this holds the navigation bar height converted from pixels to dp, not
        // the screen height. For example, a 144px bar at density 3 would be 48dp, which is not
        // below 48 and so takes the else branch.
        val screenHeightDp = DpConverter2.pxToDp(
            ScreenUtils.com_ss_android_ugc_aweme_shortvideo_ScreenUtils_com_ss_android_ugc_tiktok_tools_performance_lancet_SearchPreloadLancet_getNavigationBarHeight(requireView().context),
            requireView().context
        )

        // Bottom margins depend on whether the navigation bar is shorter than 48dp
        if (screenHeightDp < 48) {
            // Short bar case: the action bar gets a 118dp bottom margin and the bottom guide 32dp.
            // Both casts assume the views sit directly in a FrameLayout, and each params object is
            // edited in place and then set again so the new margin applies.
            val lp = actionBar.layoutParams as FrameLayout.LayoutParams
            lp.bottomMargin = DimensionUtils2.toPx(DpConverter2.dpToPx(118))
            ViewUtils5.setLayoutParams(actionBar, lp)
            val lp1 = bottomGuide.layoutParams as FrameLayout.LayoutParams
            lp1.bottomMargin = DimensionUtils2.toPx(DpConverter2.dpToPx(32))
            ViewUtils5.setLayoutParams(bottomGuide, lp1)
        } else {
            // Taller bar case: the action bar margin drops to 86dp and the bottom guide gets no
            // bottom margin.
            val lp = actionBar.layoutParams as FrameLayout.LayoutParams
            lp.bottomMargin = DimensionUtils2.toPx(DpConverter2.dpToPx(86))
            ViewUtils5.setLayoutParams(actionBar, lp)
            val lp1 = bottomGuide.layoutParams as FrameLayout.LayoutParams
            lp1.bottomMargin = DimensionUtils2.toPx(DpConverter2.dpToPx(0))
            ViewUtils5.setLayoutParams(bottomGuide, lp1)
        }

        // Each preview gets a transparent ColorDrawable as its foreground, which draws nothing
        // over the image.
        leftPreview.foreground = ColorDrawable(Color.TRANSPARENT)
        rightPreview.foreground = ColorDrawable(Color.TRANSPARENT)

        // Both previews use twice the default camera distance, based on the left preview's density
        leftPreview.cameraDistance = leftPreview.context.resources.displayMetrics.density * 1280F * 2F
        // At density 3 this is 3 * 1280 * 2 = 7680, which lessens perspective distortion when a
        // preview is rotated.
        rightPreview.cameraDistance = leftPreview.context.resources.displayMetrics.density * 1280F * 2F

        // leftPreview is tagged as the center preview, the same position as centerTitle.
        leftPreview.setPreviewPosition(PreviewPosition.CENTER_PREVIEW)
        rightPreview.setPreviewPosition(PreviewPosition.RIGHT_PREVIEW)
        centerTitle.setPreviewPosition(PreviewPosition.CENTER_PREVIEW)

        centerThumbnail.setPreviewPosition(PreviewPosition.CENTER_THUMBNAIL)
        rightThumbnail.setPreviewPosition(PreviewPosition.RIGHT_THUMBNAIL)

        // Each button gets its own handler, told apart by the number passed along with this
        // fragment.
        bindClick(takePhotoButton, AwS561S0100000_34(this, 159))
        bindClick(nextStepButton, AwS561S0100000_34(this, 160))
        bindClick(leftArrowButton, AwS561S0100000_34(this, 161))
        bindClick(rightArrowButton, AwS561S0100000_34(this, 162))
        bindClick(removeButton, AwS561S0100000_34(this, 166))
        centerThumbnail.setPreviewPosition(PreviewPosition.CENTER_THUMBNAIL)
        rightThumbnail.setPreviewPosition(PreviewPosition.RIGHT_THUMBNAIL)
        // The thumbnails are clickable too, each with its own handler.
        bindClick(centerThumbnail, AwS561S0100000_34(this, 157))
        bindClick(rightThumbnail, AwS561S0100000_34(this, 158))

        // Each subscription reads one keyed state from stateFactory and is tied to this fragment
        // at Lifecycle.State.STARTED.
        stateFactory().getState(ProgressStateKey)
            .observeWithState(this, Lifecycle.State.STARTED, AwS590S0100000_28(this, 59))

        stateFactory().getState(SceneStateKey)
            .observeWithState(this, Lifecycle.State.STARTED, AwS575S0100000_13(this, 509))

        stateFactory().getState(DataStateKey)
            .observeWithState(this, Lifecycle.State.STARTED, AwS596S0100000_34(this, 102))

        // Both roll states are merged into one stream, so the observer receives the first and
        // second roll values together in a single callback.
        CombinedLiveState2(
            stateFactory().getState(FirstRollKey), stateFactory().getState(SecondRollKey)
        ).combined.observeWithState(
            this, Lifecycle.State.STARTED, ObserverAdapter(AwS630S0100000_34(this, 11), 320)
        )

        // Same pairing for the two preview states.
        CombinedLiveState2(
            stateFactory().getState(FirstPreviewKey), stateFactory().getState(SecondPreviewKey)
        ).combined.observeWithState(
            this, Lifecycle.State.STARTED, ObserverAdapter(AwS630S0100000_34(this, 10), 320)
        )

        // Three states feed RollAnimationFunction: the other and third roll states, paired first,
        // plus the new-user guide state. The animation callback therefore sees all three at once.
        CombinedLiveState3(
            CombinedLiveState2(
                stateFactory().getState(OtherRollKey), stateFactory().getState(ThirdRollKey)
            ),
            stateFactory().getState(NewUserGuideKey)
        ).combined.observeWithState(
            this, Lifecycle.State.STARTED, ObserverAdapter(RollAnimationFunction(this), 321)
        )

        // The action state is observed last, after every view and click handler above is set up.
        stateFactory().getState(ActionStateKey).observeWithState(
            this, Lifecycle.State.STARTED, AwS590S0100000_28(this, 58)
        )
    }
}
