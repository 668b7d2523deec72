/*
 * Renders the template-reuse scene: a progress ring with a percentage title, a subtitle that joins
 * the template title with a string resource, and cancel and retry buttons that forward to the
 * actions. onCreateView finds the views, sizes the panels and wires the buttons. onActivityCreated
 * then binds the progress and fail state, so updates reach views that are already looked up.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.shortvideo.ScreenUtils
import com.ss.android.ugc.tiktok.lite.R
import java.text.NumberFormat

internal class ReuseTemplateSceneFragment :
    BaseSceneFragment<ReuseTemplateSceneStates, ReuseTemplateSceneActions>() {
    // Some locales put a space between the number and the percent sign.
    private val separator: String =
        if (NumberFormat.getPercentInstance()
                .format(0L).indexOf(' ') != -1
        ) " " else ""
    private var headerView: View? = null
    private var leftPanel: View? = null
    private var rightPanel: View? = null
    private var progressBar: CircularProgressView? = null
    private var titleView: TuxTextView? = null
    private var subtitleView: TuxTextView? = null
    private var leftButton: ActionButton? = null
    private var rightButton: ActionButton? = null

    /**
     * Truncates rather than rounds, so 42.7f gives "42%", or "42 %" when the locale's percent
     * format contains a space.
     */
    private val percentFormatter = { progress: Float ->
        "${progress.toInt()}$separator%"
    }

    /**
     * Moves the ring without animation and shows the same value as percentage text in the title.
     */
    fun updateProgress(progress: Float) {
        progressBar?.setProgressAnimated(progress, false)

        titleView?.text = percentFormatter(progress)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        bindState(state, ReuseTemplateSceneStates::progress) { progress ->
            updateProgress(progress.value)
        }
        // On failure the left panel is hidden and the right panel is made visible.
        bindState(state, ReuseTemplateSceneStates::fail) {
            leftPanel?.visibility = View.GONE
            rightPanel?.visibility = View.VISIBLE
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ViewGroup {
        val root = inflater.inflateView(R.layout.ew9, container, false)
        headerView = root.findViewById(R.id.t2f)
        leftPanel = root.findViewById(R.id.n1y)
        rightPanel = root.findViewById(R.id.spz)
        progressBar = root.findViewById(R.id.rk4)
        titleView = root.findViewById(R.id.rjw)
        subtitleView = root.findViewById(R.id.gif)
        leftButton = root.findViewById(R.id.d0_)
        rightButton = root.findViewById(R.id.spx)
        // Top padding is 40% of the screen height minus 44dp; for example, a 2000px screen at
        // density 3 gives 800 - 132 = 668px.
        val screenHeight = ScreenUtils.getScreenHeight(mActivity)
        var panelHeight =
            (screenHeight * 0.4 - (44.dp2px()).roundPx()).toInt()
        // A negative result falls back to a fixed 240dp.
        if (panelHeight < 0) {
            panelHeight = (240.dp2px()).roundPx()
        }
        leftPanel?.applyPadding(top = panelHeight)
        rightPanel?.applyPadding(top = panelHeight)
        // Falls back to an empty title when the template asset or its inner asset is null.
        val titleText = state.value.model.creativeModel.imageEffectTemplateData.templateAsset?.asset?.title
            ?: ""
        // In right-to-left layouts the string resource comes before the template title; otherwise
        // it follows it, and both are joined by a middle dot.
        val subtitleText = if (RtlUtils.isRtl(fragmentContext)) {
            buildString {
                append(getString(R.string.tr_))
                append(" · ")
                append(titleText)
            }
        } else {
            buildString {
                append(titleText)
                append(" · ")
                append(getString(R.string.tr_))
            }
        }
        subtitleView?.text = subtitleText
        // The buttons only forward to the action callbacks, which the presenter builds in
        // createSceneActions.
        leftButton?.bindClick({
            action.onCancel.invoke()
        })
        rightButton?.bindClick({
            action.onRetry.invoke()
        })
        return root as ViewGroup
    }
}
