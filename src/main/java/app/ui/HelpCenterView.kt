/*
 * Builds a help center page. Construction does nothing; the caller must call bindContent with a
 * root containing the expected ids. bindContent styles the system bars through the host activity,
 * wires the close, confirm and reject views to an optional AigcHelpCenterConfig, appends four
 * bulleted text items made by getItemView, and binds the video player. With a null config the
 * buttons do nothing and no video is bound. Each bindContent call appends four more items and adds
 * two more layout listeners.
 */
package app.ui

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import com.bytedance.immersionbar.ImmersionBar
import com.bytedance.tux.input.TuxTextView
import com.bytedance.tux.system.TuxImmersionBar
import com.ss.android.ugc.aweme.shortvideo.ScreenUtils
import com.ss.android.ugc.gamora.editor.ailive.widget.VideoPlayerView
import com.ss.android.ugc.tiktok.lite.R

class HelpCenterView(
    val helpCenterConfig: AigcHelpCenterConfig?,
    val lifecycle: Lifecycle?,
    context: Context
) :
    LinearLayout(context, null, 0) {

    val videoPlayerViewLazy = LazyFactory.create { VideoPlayerView(context) }

    private val videoPlayerView by videoPlayerViewLazy

    /**
     * Builds one bullet row: a 4 × 4 dp drawable and text in the same theme color, which falls
     * back to 0 when the attribute does not resolve. The row is inflated without a parent, so its
     * layout params are set here: full width, wrap height, and 20 dp below when paddingEnd is
     * true.
     */
    fun getItemView(text: String, paddingEnd: Boolean): View {
        val color = ThemeAttrResolver.resolveAttrColor(R.attr.a0r, context) ?: 0

        val item: View = View.inflate(context, R.layout.dc, null)
        item.findViewById<ImageView>(R.id.cm7).apply {
            val drawable = GradientDrawableBuilder().apply {
                defaultColor = color
                strokeWidth = DpConverter.toDp(2)
                width = DimensionUtils.dpToPx(DpConverter.toDp(4))
                height = DimensionUtils.dpToPx(DpConverter.toDp(4))
            }.build(context)
            setImageDrawable(drawable)
            ViewUtils.setImageVisibility(View.VISIBLE, this)
        }
        item.findViewById<TuxTextView>(R.id.cm8).apply {
            setTuxFont(101)
            setTextColor(color)
            setText(text)
            setTextDirection(View.TEXT_DIRECTION_LOCALE)
            // Needed so clickable spans in the item text respond to taps.
            movementMethod = ClickableSpanMovementMethod
        }
        val params = LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        if (paddingEnd) {
            params.bottomMargin = DimensionUtils.dpToPx(DpConverter.toDp(20))
        }
        ViewUtils.setLayoutParams(item, params)
        return item
    }

    fun bindContent(rootView: View) {
        // System bar styling runs only when a host activity can be resolved from the context;
        // otherwise it is skipped.
        TuxDialogHelper.resolveHostActivity(context)
            ?.let { activity ->
                val immersionBar = ImmersionBar.LJIILJJIL(activity)
                val tuxImmersionBar = TuxImmersionBar(activity, immersionBar)
                tuxImmersionBar.LIZJ(false, false)
                immersionBar.LJIIL()
                tuxImmersionBar.LJ(R.attr.yj)
                tuxImmersionBar.LIZLLL()
            }

        // Adds the status bar height to this view's top margin. The cast requires its layout
        // params to be margin params.
        rootView.findViewById<View>(R.id.cbp)?.let {
            (it.layoutParams as MarginLayoutParams).applyContentMarginAdapt(
                context,
                null,
                ScreenUtils.getStatusBarHeight(context),
                null,
                null,
                true
            )
            ViewUtils.setOnClickListener({
                helpCenterConfig?.onClickClose?.invoke()
            }, it)
        }

        rootView.findViewById<TextView>(R.id.cd7)?.let {
            it.text = getStringOrEmpty(R.string.fj)
            ViewUtils.setOnClickListener({
                helpCenterConfig?.onClickConfirm?.invoke()
            }, it)
        }
        // In this view ci7 runs onClickReject, whereas the guide view wires the same id to its
        // close callback.
        rootView.findViewById<TextView>(R.id.ci7)?.let {
            it.text = getStringOrEmpty(R.string.fk)
            ViewUtils.setOnClickListener({
                helpCenterConfig?.onClickReject?.invoke()
            }, it)
        }
        // The title is R.string.et plus one trailing space, set at size 40 where the guide view
        // uses 28.
        rootView.findViewById<TextView>(R.id.iz0)?.apply {
            text = StringBuilder().append(getStringOrEmpty(R.string.et)).append(' ').toString()
            typeface = getInstance(0f, 900, 40f, 0.4f, -6f)
        }

        val scrollView = rootView.findViewById<ObservableScrollView>(R.id.tdb)
        val container = rootView.findViewById<LinearLayout>(R.id.m9t)

        // Append subviews
        container.apply {
            // The first three items get the 20 dp bottom margin; the last gets none.
            addView(getItemView(getStringOrEmpty(R.string.ff), true))
            addView(getItemView(getStringOrEmpty(R.string.fg), true))
            addView(getItemView(getStringOrEmpty(R.string.fh), true))
            addView(getItemView(getStringOrEmpty(R.string.fi), false))
            // Registered on every bindContent call and passed the container, scroll view, root and
            // this view.
            ViewUtils.addOnGlobalLayoutListener(
                viewTreeObserver,
                KeyboardLayoutListener(
                    this,
                    scrollView,
                    rootView,
                    this@HelpCenterView,
                    2
                )
            )
        }

        val videoContainer = rootView.findViewById<FrameLayout>(R.id.video_container)
        ViewUtils.addOnGlobalLayoutListener(
            videoContainer.viewTreeObserver,
            GlobalLayoutDispatcher(
                videoContainer,
                12
            )
        )

        // Runs only with a config present.
        helpCenterConfig?.let {
            videoPlayerView.bind(
                rootView,
                it.videoCachePath,
                it.videoUrl
            )
        }
    }
}
