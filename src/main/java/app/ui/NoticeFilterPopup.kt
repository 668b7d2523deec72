/*
 * A drop-down popup that shows a notice filter list over a dimmed background, with custom slide
 * and fade animations in place of the window's own. The constructor inflates the layout, sizes the
 * window to the fragment's view width, makes a background tap dismiss it, registers the filter
 * cell type, and observes the fragment-scoped FilterViewModel. showAsDropDown slides the list down
 * from above its final place while fading the background in. dismiss plays the reverse and hands
 * the real window dismissal, plus onDismissEnd, to the animator listener. Both durations grow with
 * the list's share of the screen height.
 */
package app.ui

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProviders
import app.listener.DismissAnimatorListener
import app.listener.FilterObserver
import app.listener.ShowAnimatorListener
import app.listener.TouchDismissListener
import com.bytedance.ies.foundation.fragment.BaseFragment
import com.ss.android.ugc.aweme.notification.adapter.FilterViewModel
import com.ss.android.ugc.aweme.notification.adapter.GroupFilterViewHolder
import com.ss.android.ugc.tiktok.lite.R

class NoticeFilterPopup(
    val context: Context,
    val callback: GroupFilterCallback,
    fragment: BaseFragment
) : ScenePopupWindow(context), ConfigurationObserver {
    /**
     * Kept as a Fragment so it can act as lifecycle owner for the list and for the LiveData
     * observer below.
     */
    val fragment: Fragment = fragment
    lateinit var listView: PowerList
    lateinit var backgroundView: View
    val viewModel: FilterViewModel

    var onDismissStart: (() -> Unit)? = null
    /**
     * Called right after the window itself is dismissed, at the end of the dismiss animation.
     */
    var onDismissEnd: (() -> Unit)? = null

    init {
        val inflater = LayoutInflater.from(context)
            .inflate(R.layout.a9n, null)
        contentView = inflater

        listView = inflater.findViewById(R.id.hig)
        backgroundView = inflater.findViewById(R.id.brs)

        // Falls back to the screen width when the fragment has no view yet.
        val width = fragment.view?.width ?: getScreenMetrics(context, null).widthPixels
        this.width = width
        this.height = ViewGroup.LayoutParams.WRAP_CONTENT
        setBackgroundDrawable(ColorDrawable(context.resolveColor(R.color.dr)))
        isFocusable = true
        // Zero turns off the window's built-in animation, so only the animators in showAsDropDown
        // and dismiss move the content.
        animationStyle = 0

        val dismissListener = TouchDismissListener(this, 182)
        backgroundView.setOnClickListener(dismissListener)


        listView.run {
            setLifecycleOwner(fragment)
            registerCellTypes(GroupFilterViewHolder::class.java)
        }


        // Scoped to the fragment, so every caller using the same fragment shares this instance.
        viewModel =
            ViewModelProviders.of(fragment).get(FilterViewModel::class.java)
        (viewModel.liveData.value as LiveData<*>).observe(this.fragment, FilterObserver(this, 79))
        // Keyed by the context's hash code; onConfigurationChanged is called through this
        // registration.
        ConfigurationObserverRegistry.addObserverForHash(context.hashCode(), this)
    }

    // Taller lists relative to the screen animate for longer.
    fun getDismissDuration(): Int {
        // Ratio of list height to screen height; for example, 500 px on a 2000 px screen gives
        // 0.25, so 200 ms. A list of height 0 gets the shortest time.
        val measuredHeight: Float = listView.height / getScreenMetrics(null, null).heightPixels.toFloat()
        if (measuredHeight < 0.33333334f) return 200
        if (measuredHeight < 0.6666667f) return 250
        return 300
    }

    /**
     * Same thresholds as getDismissDuration, but each band is 50 ms longer: 250, 300 or 350 ms.
     */
    fun getShowDuration(): Int {
        val measuredHeight: Float = listView.height / getScreenMetrics(null, null).heightPixels.toFloat()
        if (measuredHeight < 0.33333334f) return 250
        if (measuredHeight < 0.6666667f) return 300
        return 350
    }

    override fun dismiss() {

        // Captures super.dismiss so the window is only really closed when the animator listener
        // runs this.
        val onDismissEnd = {
            super.dismiss()
            this.onDismissEnd?.invoke()
        }
        val duration = getDismissDuration().toLong()
        val listViewAnim =
            ObjectAnimator.ofFloat(listView, View.TRANSLATION_Y, 0f, -(listView.height.toFloat()))
        val bgAnim = ObjectAnimator.ofFloat(backgroundView, View.ALPHA, 1f, 0f)
        listViewAnim.setDuration(duration).interpolator = InterpolatorFactory3.dismissInterpolator()
        bgAnim.setDuration(duration).interpolator = InterpolatorFactory3.dismissInterpolator()
        AnimatorSet().apply {
            playTogether(listViewAnim, bgAnim)
            addListener(DismissAnimatorListener(this@NoticeFilterPopup, onDismissEnd, 7))
            start()
        }
    }

    override fun showAsDropDown(anchor: View) {
        // The window is shown first; the list then starts one list height above its place and
        // slides to zero offset.
        super.showAsDropDown(anchor)
        val duration = getShowDuration().toLong()
        val listViewAnim =
            ObjectAnimator.ofFloat(listView, View.TRANSLATION_Y, -(listView.height.toFloat()), 0f)
        val bgAnim = ObjectAnimator.ofFloat(backgroundView, View.ALPHA, 0f, 1f)
        listViewAnim.setDuration(duration).interpolator = InterpolatorFactory3.showInterpolator()
        bgAnim.setDuration(duration).interpolator = InterpolatorFactory3.showInterpolator()
        AnimatorSet().apply {
            playTogether(listViewAnim, bgAnim)
            addListener(ShowAnimatorListener(this@NoticeFilterPopup, 44))
            start()
        }
    }

    /**
     * Does nothing if the fragment has no view. Otherwise it adds a global layout listener and
     * also records it in ViewTreeObserverRegistry.
     */
    override fun onConfigurationChanged(activity: Activity, configuration: Configuration) {
        fragment.view?.viewTreeObserver?.run {
            val it = CaptionLayoutListener2(this@NoticeFilterPopup, 3)
            addOnGlobalLayoutListener(it)
            ViewTreeObserverRegistry.registerObserver(this, it, ViewTreeObserver.OnGlobalLayoutListener::class.java)
        }
    }

}
