/*
 * Shows one of three translation icons: a spinning loader, a translated icon or an original icon.
 * The constructor inflates the layout, finds the icons and prepares an 800 ms linear rotation that
 * repeats without end. setTranslationState first hides every icon and stops the spin, then shows
 * at most one icon for the given state. setTranslateClickListener gives the translated and
 * original icons listeners built with 1 and 2 respectively, which lets one listener tell them
 * apart. showTranslateButton resizes the icons.
 */
package app.ui

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout

import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.tiktok.lite.R

class CommentTranslateView2(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0), CommentTranslateView {

    lateinit var loadingIcon: TuxIconView

    lateinit var translatedIcon: TuxIconView

    lateinit var originalIcon: TuxIconView

    lateinit var rotationAnimator: ObjectAnimator

    init {
        inflate(context, R.layout.a2a, this)
        loadingIcon = findViewById(R.id.n2v)
        translatedIcon = findViewById(R.id.xtc)
        originalIcon = findViewById(R.id.xet)
        // One full turn, 0 to 360 degrees, every 800 ms; the linear interpolator keeps the speed
        // constant across repeats.
        rotationAnimator = ObjectAnimator.ofFloat(loadingIcon, "rotation", 0f, 360f).setDuration(800)
        rotationAnimator.interpolator = LinearInterpolator()
        rotationAnimator.repeatCount = ValueAnimator.INFINITE
    }

    override fun showTranslateButton() {
        // Each icon is resized only if its field is set, and only if it already has layout params;
        // sizes pass through adjustSize after dp conversion.
        if (::loadingIcon.isInitialized) {
            loadingIcon.layoutParams?.width = DimensionUtils2.adjustSize(18.dp)
            loadingIcon.layoutParams?.height = DimensionUtils2.adjustSize(18.dp)
        }
        if (::translatedIcon.isInitialized) {
            translatedIcon.layoutParams?.width = DimensionUtils2.adjustSize(37.dp)
            translatedIcon.layoutParams?.height = DimensionUtils2.adjustSize(26.dp)
        }
        if (::originalIcon.isInitialized) {
            originalIcon.layoutParams?.width = DimensionUtils2.adjustSize(37.dp)
            originalIcon.layoutParams?.height = DimensionUtils2.adjustSize(26.dp)
        }
    }

    override fun setTranslateClickListener(listener: VisibilityChangeListener) {
        translatedIcon.setClickListener(listener.click2(1))
        originalIcon.setClickListener(listener.click2(2))
    }

    override fun setTranslationState(state: TranslationState5?) {
        // Hiding everything and cancelling first means a state change never leaves two icons
        // visible or a stray spin; only TranslatingState restarts the spin.
        translatedIcon.setViewVisibility(View.GONE)
        originalIcon.setViewVisibility(View.GONE)
        loadingIcon.setViewVisibility(View.GONE)
        rotationAnimator.cancel()
        when (state) {
            is OriginalState2 -> if (state.showIcon) originalIcon.setViewVisibility(View.VISIBLE)
            TranslatingState -> {
                loadingIcon.setViewVisibility(View.VISIBLE)
                rotationAnimator.startAnimator()
            }
            TranslatedState3 -> translatedIcon.setViewVisibility(View.VISIBLE)
            null -> {
                // do nothing
            }
        }
    }
}
