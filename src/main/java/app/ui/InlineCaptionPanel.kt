package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.tiktok.lite.R
import java.util.Locale
import kotlin.jvm.internal.AFwS182S0000000_8
import kotlin.jvm.internal.AwS366S0200000_7
import unnamed.CurveFeatureFlags

class InlineCaptionPanel : BaseFragment<LoadResult,
        CaptionLoadingActions>() {
    private val isCompactMode by LazyFactory.of(AFwS182S0000000_8.`get$arr$`(280))

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): ViewGroup {
        return inflater.inflate(R.layout.c1g, container, false) as ViewGroup
    }

    override fun onHide() {
        view?.findViewById<LoadingDotsView>(R.id.n3p)?.stopAnimation()
    }

    override fun onShow() {
        if (stateHolder().state.isWide) {
            view?.findViewById<View>(R.id.gac)?.let {
                it.applyPadding(
                        left = dimen(dp(20)),
                        right = dimen(dp(20))
                )
            }
        }
        if (stateHolder().state.isEmpty) {
            view?.findViewById<ConstraintLayout>(R.id.gac)?.visibility = View.INVISIBLE
            view?.findViewById<TuxTextView>(R.id.n3g)?.visibility = View.INVISIBLE
            view?.findViewById<TuxTextView>(R.id.n2t)?.visibility = View.INVISIBLE
            view?.findViewById<TuxButton>(R.id.d0_)?.visibility = View.INVISIBLE
        } else {
            view?.findViewById<ConstraintLayout>(R.id.gac)?.visibility =
                    View.VISIBLE
            view?.findViewById<TuxTextView>(R.id.n3g)?.visibility = View.VISIBLE
            view?.findViewById<TuxTextView>(R.id.n2t)?.visibility = View.VISIBLE
            if (CurveFeatureFlags.isProEnabled()) {
                requireView().findViewById<TuxIconView>(R.id.p3t).visibility = View.VISIBLE
            } else {
                requireView().findViewById<ConstraintLayout>(R.id.d2j).visibility = View.VISIBLE
            }
            requireView().findViewById<TuxButton>(R.id.d0_).visibility = View.GONE
        }
        requireView().findViewById<LoadingDotsView>(R.id.n3p).startAnimation()

        sceneContext()?.resolveInt(R.attr.bm)?.let {
            activity?.window?.navigationBarColor = it
        }

        val y =
                (EditorProPrefs.controlViewHeight() - DimensionConstants.CONTROL_OFFSET).toFloat()
        view?.let {
            it.setTranslationY(y)
            it.animate()
                    .translationY(0f)
                    .setDuration(250)
                    .setInterpolator(SlideInInterpolator())
                    .start()
        }
    }

    override fun onViewCreated(
            view: View,
            savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        view.layoutParams.height =
                EditorProPrefs.controlViewHeight() - DimensionConstants.CONTROL_OFFSET
        val container = view.findViewById<View>(R.id.d2g)
        val context = requireSceneContext()
        val drawableBuilder = ShapeDrawableBuilder()
        drawableBuilder.fillAttr = R.attr.bm
        drawableBuilder.topLeftRadius = dp(if (isCompactMode) 20 else 12)
        drawableBuilder.topRightRadius = dp(if (isCompactMode) 20 else 12)
        container.background = drawableBuilder.build(context)

        view.findViewById<TextView>(R.id.n3g)
                .text = formatString(
                Locale.ENGLISH,
                resources.getString(R.string.djp),
                stateHolder().state.count
        )
        view.findViewById<TextView>(R.id.n2t)
                .text = resources.getString(R.string.djv)
        view.findViewById<TextView>(R.id.z1_)
                .text = actions().title()
        view.findViewById<AppCompatTextView>(R.id.d0_)
                .setBackgroundResource(R.drawable.akq)

        selectSubscribe(
                stateHolder(),
                LoadResult::isEmpty,
                Lifecycle.State.STARTED,
                AwS366S0200000_7(view, this, 117)
        )
    }
}
