package app.ui

import Y.ACListenerS127S0100000_8
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AFwS182S0000000_8
import kotlin.jvm.internal.AwS535S0100000_8

class MentionTipScene : BaseFragment2<CaptionFormatHeaderStates, CaptionFormatHeaderActions>() {
    val lazyHidden = LazyFactory2.create(
        AFwS182S0000000_8.`get$arr$`(257)
    )
    val lazyMentionInfo = LazyFactory2.create(AwS535S0100000_8(this, 539))

    override fun onCreateView(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        bundle: Bundle?
    ): ViewGroup {
        setTheme(R.style.x2)
        return ViewUtils5.inflate(layoutInflater, R.layout.c1c, viewGroup, false) as ViewGroup
    }

    override fun onActivityCreated(bundle: Bundle?) {
        super.onActivityCreated(bundle)
        val tuxTextView = requireViewById<TuxTextView>(R.id.xag)
        ViewUtils5.setViewVisibility(
            tuxTextView,
            if (lazyHidden.value as Boolean) {
                8
            } else {
                0
            }
        )
        tuxTextView.text = mView.context.getString(R.string.ik8)
        val tipLayout = requireViewById<ConstraintLayout>(R.id.d2j)
        ViewUtils5.applyVisibility(if (lazyHidden.value as Boolean) 8 else 0, tipLayout)
        ViewUtils5.setOnTapListener(tipLayout, ACListenerS127S0100000_8(this, 81))
        val flDismiss = requireViewById<FrameLayout>(R.id.p3t)
        ViewUtils5.applyVisibilityAlt(if (lazyHidden.value as Boolean) 0 else 8, flDismiss)
        ClickBinder4.setOnClick(flDismiss, AwS535S0100000_8(this, 540))
    }
}
