/*
 * Shows a queue-waiting screen. onCreateView inflates the layout over a solid background filled
 * with a theme color. Once the activity is created, onActivityCreated sets the hexagon image and
 * the looping animation, styles the three text views in bold italic sans serif, and makes the
 * close button trigger the activity's back action. View references are lazy lookups on
 * requireView(), so they may only be read after onCreateView has produced the view. The queue view
 * model is looked up from the services on first use and may be null, in which case no observers
 * are registered.
 */
package app.ui

import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.aime.IAIMEServices
import com.ss.android.ugc.tiktok.lite.R

/**
 * 排队加载界面。
 *
 * 显示排队时的动画和提示文本。
 */
class AimeLoadingFragment(

        private val services: IAIMEServices) : BaseFragment2<AiMeEditPreviewSceneStates, AiMeEditPreviewSceneActions>() {

    /**
     * Null when AimeQueueViewModel.find returns nothing; every use goes through ?. so a missing
     * model only skips the observer registration.
     */
    private val queueViewModel: AimeQueueViewModel? by lazy { AimeQueueViewModel.find(services, this) }
    /**
     * Each view is looked up once, on first access, and the reference is then cached for the
     * lifetime of this object by the lazy delegate.
     */
    private val contentView by lazy { requireView().findViewById<View>(R.id.content_view) }
    val lottieView: AnimatedLoadingView by lazy { requireView().findViewById(R.id.lottie_view) }
    private val animView by lazy { requireView().findViewById<ImageView>(R.id.anim_view) }
    val titleView: TuxTextView by lazy { requireView().findViewById(R.id.title_view) }
    val rootLayout: ConstraintLayout by lazy { requireView().findViewById(R.id.root_layout) }
    private val subtitleView by lazy { requireView().findViewById<TuxTextView>(R.id.subtitle_view) }
    private val lineView by lazy { requireView().findViewById<TuxTextView>(R.id.line_view) }
    private val closeButton by lazy { requireView().findViewById<View>(R.id.close_button) }

    /**
     * 创建视图。
     *
     * @param inflater 布局加载器。
     * @param container 父视图组。
     * @param savedInstanceState 保存的状态。
     * @return 根视图。
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ViewGroup {
        // The inflated root is cast to ViewGroup to fit this override's return type, and gets a
        // new GradientDrawable whose color is resolved from the theme attribute in the scene
        // context.
        return (ViewUtils.inflate(inflater, R.layout.bzv, container, false) as ViewGroup).apply {
            background = GradientDrawable().apply {
                setColor(ThemeUtils.getColor(R.attr.du, requireSceneContext()))
            }
        }
    }

    /**
     * 初始化视图和数据监听。
     *
     * @param savedInstanceState 保存的状态。
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        animView.apply {
            setImageDrawable(HexagonOutlineIcon())
        }

        lottieView.apply {
            setAnimationFromUrl(LOTTIE_ANIMATION_URL)
            repeatCount = -1
        }

        titleView.apply {
            setTypeface(Typeface.SANS_SERIF, Typeface.BOLD_ITALIC)
            // Only the title gets an explicit size: 40 in density-independent units, so it scales
            // with screen density. The line and subtitle views keep their layout sizes and only
            // share the bold italic sans serif face.
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 40.0f)
        }

        lineView.apply {
            setTypeface(Typeface.SANS_SERIF, Typeface.BOLD_ITALIC)
        }

        subtitleView.apply {
            setTypeface(Typeface.SANS_SERIF, Typeface.BOLD_ITALIC)
        }

        // Close goes through the activity's back handling, so leaving this screen follows the same
        // path as a back press.
        ViewUtils.setOnClickListenerSafely(View.OnClickListener {
            requireActivity().onBackPressed()
        }, closeButton)

        queueViewModel?.observeResult(observerOwner) { result ->
        }
        queueViewModel?.collectInLifecycle(observerOwner) { status ->
        }
        queueViewModel?.observeQuota(observerOwner) { quota ->
        }
    }

    companion object {
        private const val LOTTIE_ANIMATION_URL =
            "https://cdn.example/obj/creation-obj-us/creation_alself_queueing_ani_tux_lottie.json"
    }
}
