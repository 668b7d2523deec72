/*
 * Switches a panel overlay between three child groups (loading, network error and empty), all
 * inflated from one layout in the constructor. Each show method makes the whole view visible,
 * raises it above its siblings, shows one group and sets the other two to invisible. hide instead
 * makes the whole view invisible. Child views are looked up by id on first use and cached in
 * fields, which the plain setters can replace. The loading animator runs only while loading is
 * shown, and every other state cancels both animators.
 */
package app.ui

import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.network.spi.INetworkStateService
import com.ss.android.ugc.aweme.services.uikit.CreativeToastBuilder
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS535S0100000_8
import listener.DoubleCaptureClickListener

/**
 * The AttributeSet is nullable, so the view can come from XML or from code with null; defStyleAttr
 * is fixed at 0.
 */
class PanelStateView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0) {

    var panelLoadingIcon: TuxIconView? = null // "pfh"
    var panelNetErrorIcon: TuxIconView? = null // "pfl"
    var panelLoadingText: TuxTextView? = null // "pfi"
    var panelNetErrorText: TuxTextView? = null // "pfm"
    var panelEmptyTitle: TuxTextView? = null // "pf7"
    var panelEmptyTip: TuxTextView? = null // "pf6"
    var panelLoadingGroup: LinearLayout? = null // "pfg"
    var panelNetErrorGroup: LinearLayout? = null // "pfk"
    var panelEmptyGroup: LinearLayout? = null // "pf5"

    /**
     * Both holders are read through value and cast to ObjectAnimator by getLoadingAnim and
     * getRetryAnim. Every state method touches both, so each call reads them.
     */
    val loadingAnimHolder = LazyValues.create(AwS535S0100000_8(this, 945))
    val retryAnimHolder = LazyValues.create(AwS535S0100000_8(this, 946))

    /**
     * Inflates the state layout into this view. Every FromXml getter searches this view's
     * children, so the lookups depend on this content being present.
     */
    init {
        ViewUtils.inflate(R.layout.q6, ViewUtils.getLayoutInflater(context), this)
    }

    private fun getLoadingAnim(): ObjectAnimator = loadingAnimHolder.value as ObjectAnimator

    /**
     * Uses INVISIBLE (4) rather than GONE, so the panel keeps its layout space. The child groups
     * keep whatever visibility they last had. The old and new visibility go to VisibilityTracker
     * before both animators are cancelled.
     */
    fun hide() {
        val oldVisibility = visibility
        visibility = 4
        VisibilityTracker.onVisibilityChanged(oldVisibility, 4, this)
        getLoadingAnim().cancel()
        getRetryAnim().cancel()
    }

    /**
     * bringToFront moves this view to the end of its parent's child order so it draws over its
     * siblings. Afterwards only the empty group is VISIBLE, and both animators are stopped.
     */
    fun showEmpty() {
        val oldVisibility = visibility
        visibility = 0
        VisibilityTracker.onVisibilityChanged(oldVisibility, 0, this)
        bringToFront()

        ViewUtils.updateVisibility(4, getPanelLoadingGroupFromXml())
        ViewUtils.updateVisibility(4, getPanelNetErrorGroupFromXml())
        ViewUtils.updateVisibility(0, getPanelEmptyGroupFromXml())

        getLoadingAnim().cancel()
        getRetryAnim().cancel()
    }

    /**
     * The only state that starts an animator: the loading animation runs through
     * ViewUtils.startAnimator while the retry animation is cancelled.
     */
    fun showLoading() {
        val oldVisibility = visibility
        visibility = 0
        VisibilityTracker.onVisibilityChanged(oldVisibility, 0, this)
        bringToFront()

        ViewUtils.updateVisibility(0, getPanelLoadingGroupFromXml())
        ViewUtils.updateVisibility(4, getPanelNetErrorGroupFromXml())
        ViewUtils.updateVisibility(4, getPanelEmptyGroupFromXml())

        ViewUtils.startAnimator(getLoadingAnim())
        getRetryAnim().cancel()
    }

    /**
     * Shows only the error group, which is where setOnRetryClick attaches its listener. Both
     * animators are cancelled here, including the retry one.
     */
    fun showNetError() {
        val oldVisibility = visibility
        visibility = 0
        VisibilityTracker.onVisibilityChanged(oldVisibility, 0, this)
        bringToFront()

        ViewUtils.updateVisibility(4, getPanelLoadingGroupFromXml())
        ViewUtils.updateVisibility(0, getPanelNetErrorGroupFromXml())
        ViewUtils.updateVisibility(4, getPanelEmptyGroupFromXml())

        getLoadingAnim().cancel()
        getRetryAnim().cancel()
    }

    /**
     * Checks run in a fixed order: a fake network wins, then a weak network, then plain
     * connectivity. For example, a weak but connected network yields u6g, a connected normal
     * network yields u6e, and no connection also yields u6g.
     */
    fun showNetErrorToast(activity: Activity) {
        val networkService = NetworkServices.networkStateService
        val fakeNetwork = (networkService.value as INetworkStateService).isFakeNetwork()
        val weakNetwork = (networkService.value as INetworkStateService).isWeakNetwork()
        val connected = NetworkUtils.isConnected(activity)

        val message: String = if (fakeNetwork) {
            context.getString(R.string.u6i)
        } else if (weakNetwork) {
            context.getString(R.string.u6g)
        } else if (connected) {
            context.getString(R.string.u6e)
        } else {
            context.getString(R.string.u6g)
        }

        // The message text comes from this view's context, but the toast is shown on the passed
        // activity with the fixed code 6001.
        val builder = CreativeToastBuilder()
        builder.message(message)
        CreativeToasts.show(activity, 6001, builder)
    }

    /**
     * Each FromXml getter returns the cached field, or else looks the id up among this view's
     * children and caches the result. A null lookup leaves the field null, so the lookup repeats
     * on the next call. A view of another type under that id throws ClassCastException at the
     * cast.
     */
    fun getPanelEmptyGroupFromXml(): LinearLayout? {
        var view: View? = panelEmptyGroup
        if (view == null) {
            view = findViewById<View>(R.id.pf5)
            panelEmptyGroup = view as LinearLayout?
        }
        return view as LinearLayout?
    }

    fun getPanelEmptyTipFromXml(): TuxTextView? {
        var view: View? = panelEmptyTip
        if (view == null) {
            view = findViewById<View>(R.id.pf6)
            panelEmptyTip = view as TuxTextView?
        }
        return view as TuxTextView?
    }

    fun getPanelEmptyTitleFromXml(): TuxTextView? {
        var view: View? = panelEmptyTitle
        if (view == null) {
            view = findViewById<View>(R.id.pf7)
            panelEmptyTitle = view as TuxTextView?
        }
        return view as TuxTextView?
    }

    fun getPanelLoadingGroupFromXml(): LinearLayout? {
        var view: View? = panelLoadingGroup
        if (view == null) {
            view = findViewById<View>(R.id.pfg)
            panelLoadingGroup = view as LinearLayout?
        }
        return view as LinearLayout?
    }

    fun getPanelLoadingIconFromXml(): TuxIconView? {
        var view: View? = panelLoadingIcon
        if (view == null) {
            view = findViewById<View>(R.id.pfh)
            panelLoadingIcon = view as TuxIconView?
        }
        return view as TuxIconView?
    }

    fun getPanelLoadingTextFromXml(): TuxTextView? {
        var view: View? = panelLoadingText
        if (view == null) {
            view = findViewById<View>(R.id.pfi)
            panelLoadingText = view as TuxTextView?
        }
        return view as TuxTextView?
    }

    fun getPanelNetErrorGroupFromXml(): LinearLayout? {
        var view: View? = panelNetErrorGroup
        if (view == null) {
            view = findViewById<View>(R.id.pfk)
            panelNetErrorGroup = view as LinearLayout?
        }
        return view as LinearLayout?
    }

    fun getPanelNetErrorIconFromXml(): TuxIconView? {
        var view: View? = panelNetErrorIcon
        if (view == null) {
            view = findViewById<View>(R.id.pfl)
            panelNetErrorIcon = view as TuxIconView?
        }
        return view as TuxIconView?
    }

    fun getPanelNetErrorTextFromXml(): TuxTextView? {
        var view: View? = panelNetErrorText
        if (view == null) {
            view = findViewById<View>(R.id.pfm)
            panelNetErrorText = view as TuxTextView?
        }
        return view as TuxTextView?
    }

    fun getRetryAnim(): ObjectAnimator = retryAnimHolder.value as ObjectAnimator

    /**
     * The text setters use !!, so each throws NullPointerException when its child id can't be
     * found in this view.
     */
    fun setEmptyTip(s: String?) {
        getPanelEmptyTipFromXml()!!.text = s
    }

    fun setEmptyTitle(s: String?) {
        getPanelEmptyTitleFromXml()!!.text = s
    }

    fun setErrorTip(s: String?) {
        getPanelNetErrorTextFromXml()!!.text = s
    }

    fun setLoadingTip(s: String?) {
        getPanelLoadingTextFromXml()!!.text = s
    }

    /**
     * Attaches to the whole error group a DoubleCaptureClickListener holding this view and the
     * given function, replacing any listener set earlier through ViewUtils.
     */
    fun setOnRetryClick(function: (View) -> Unit) {
        ViewUtils.setOnClickListener(getPanelNetErrorGroupFromXml(), DoubleCaptureClickListener(this, function, 7))
    }

    /**
     * These setters overwrite the cached child reference. Passing null makes the matching getter
     * look the id up again on its next call.
     */
    fun setPanelEmptyGroupFromXml(layout: LinearLayout?) {
        panelEmptyGroup = layout
    }

    fun setPanelEmptyTipFromXml(view: TuxTextView?) {
        panelEmptyTip = view
    }

    fun setPanelEmptyTitleFromXml(view: TuxTextView?) {
        panelEmptyTitle = view
    }

    fun setPanelLoadingGroupFromXml(layout: LinearLayout?) {
        panelLoadingGroup = layout
    }

    fun setPanelLoadingIconFromXml(view: TuxIconView?) {
        panelLoadingIcon = view
    }

    fun setPanelLoadingTextFromXml(view: TuxTextView?) {
        panelLoadingText = view
    }

    fun setPanelNetErrorGroupFromXml(layout: LinearLayout?) {
        panelNetErrorGroup = layout
    }

    fun setPanelNetErrorIconFromXml(view: TuxIconView?) {
        panelNetErrorIcon = view
    }

    fun setPanelNetErrorTextFromXml(view: TuxTextView?) {
        panelNetErrorText = view
    }
}
