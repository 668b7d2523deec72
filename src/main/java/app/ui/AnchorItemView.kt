/*
 * Renders one anchor row with a remote icon, a title, an action icon and an optional count label.
 * The layout is inflated into this view, and the child views are looked up once when the object is
 * built. bindData fills the row. When ModeLevelGate is enabled, it also sends lock state and
 * numbered actions to the two anchor services held in the fields. The action icon becomes a delete
 * button or a forward chevron, depending on whether a delete listener is passed. setCount and
 * showCountPlaceholder drive the count label only until onLoaded sets hasLoaded. disableRoot,
 * enableRoot and resetState switch enablement, dimming and default content on the same shared
 * views.
 */
package app.ui

import Y.ACListenerS134S0100000_15
import android.content.Context
import android.text.SpannedString
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.anchor.service.AnchorLock.IAnchorOperationService
import com.ss.android.ugc.aweme.anchor.service.AnchorLock.IAnchorStateService
import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.base.ui.RemoteImageView
import com.ss.android.ugc.aweme.creative.model.AnchorTransData
import com.ss.android.ugc.aweme.creative.model.UploadableDraftEffect
import com.ss.android.ugc.aweme.creative.model.UploadableMobileEffect
import com.ss.android.ugc.aweme.ecommerce.service.IECommerceAnchorService
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.tiktok.lite.R
import java.util.Collections
import kotlin.jvm.internal.AwS261S0300000_15
import kotlin.jvm.internal.AwS46S0310000_15
import kotlin.jvm.internal.AwS542S0100000_15

class AnchorItemView(context: Context) : AnchorFilter2(context) {
    // 属性
    val contentView: View = ViewUtils5.inflate(R.layout.d0u, ViewUtils5.getLayoutInflater(context), this)
    /**
     * Field initializers run from top to bottom, so this lookup and the ones below only work
     * because the layout is inflated into this view first; resetState puts back the same default
     * drawable.
     */
    val leftIconView: RemoteImageView? = findViewById<RemoteImageView?>(R.id.r73)?.also {
        it.setImageResource(R.drawable.c6t)
    }
    val titleView: TextView? = findViewById<TextView?>(R.id.r7a)
    val rightIconView: TuxIconView? = findViewById<TuxIconView?>(R.id.r74)
    val actionIcon: TuxIconView? = findViewById<TuxIconView?>(R.id.r75)
    val rootLayout: LinearLayout? = findViewById<LinearLayout?>(R.id.r7c)
    val arrowIcon: TuxIconView? = findViewById<TuxIconView?>(R.id.r72)?.also {
        it.setImageResource(R.drawable.bvx)
    }
    /**
     * This is a var because setOnAddClickListener looks the child up again and stores the result
     * here.
     */
    var addYoursLayout: LinearLayout? = findViewById<LinearLayout?>(R.id.a66)
    val countView: TextView? = findViewById<TextView?>(R.id.r6x)
    /**
     * Only onLoaded sets this to true, and nothing shown here clears it, so after loading,
     * setCount and showCountPlaceholder return at once.
     */
    var hasLoaded = false
    /**
     * Both services are fetched once for each view instance, and every bind reuses them.
     */
    val stateService = ServiceManager.get().getService(IAnchorStateService::class.java)
    val operationService = ServiceManager.get().getService(IAnchorOperationService::class.java)
    // 办法
    override fun getAnchorListContent(): ViewGroup? {
        return null
    }

    override fun getRightIcon(): TuxIconView? {
        return rightIconView
    }

    override fun getLeftIcon(): RemoteImageView? {
        return leftIconView
    }

    override fun bindData(
        anchorData: AnchorTransData,
        urlModel: UrlModel?,
        title: String,
        shouldGrey: Boolean,
        draftEffects: List<UploadableDraftEffect>?,
        mobileEffects: List<UploadableMobileEffect>?,
        deleteOnClickListener: ((View) -> Unit)?,
        spannedTitle: SpannedString?,
        hasSticker: Boolean,
        usePlayerColor: Boolean,
        onClick: (() -> Unit)?
    ) {
        // The count is hidden before the early return below, so even a bind that is rejected
        // leaves the count hidden; 8 matches View.GONE.
        this.countView?.let { ViewUtils5.setGone(it, 8) }
        // If there is no URL model or the title is empty, nothing else is bound, and the title,
        // icon and listeners from an earlier bind stay as they were.
        if (urlModel == null || title.length <= 0) {
            return
        }
        // The icon loads the first URL; when getUrlList gives null, or no first element is found,
        // the request gets an empty string.
        ViewUtils5.submit(ImageRequestFactory4.fromUrl(urlModel.getUrlList()?.let { ListUtils17.firstOrNull(it) } ?: "").also { it.remoteImageView = this.leftIconView })
        // A spanned title takes priority and is set as SPANNABLE so its spans survive; otherwise
        // the plain title is used.
        if (spannedTitle != null) {
            this.titleView?.setText(spannedTitle, TextView.BufferType.SPANNABLE)
        } else {
            this.titleView?.setText(title)
        }
        // The service calls only happen behind this gate, while the icon setup after this block
        // runs in every case.
        if (ModeLevelGate.isEnabled()) {
            // The lock state and lock types are set before notifyStateChanged, so anything
            // notified reads the new values.
            if (deleteOnClickListener != null) {
                this.stateService.setLockState(1)
                this.operationService.setLockTypes(Collections.singletonList(1))
                this.stateService.notifyStateChanged()
            }
            // Actions are registered only when the action icon exists: 4 and 5 when a delete
            // listener is given, otherwise 2 followed by a state notification.
            if (this.actionIcon != null) {
                if (deleteOnClickListener != null) {
                    this.operationService.registerAction(4, AwS261S0300000_15(deleteOnClickListener, this.actionIcon, this, 29))
                    this.operationService.registerAction(5, AwS46S0310000_15(this, shouldGrey, deleteOnClickListener, this.actionIcon, 7))
                } else {
                    this.operationService.registerAction(2, AwS542S0100000_15(this, 929))
                    this.stateService.notifyStateChanged()
                }
            }
        }
        // After a successful bind the right icon is always hidden; resetState can show it again.
        val rightIcon = this.rightIconView
        if (rightIcon != null) {
            ViewUtils5.setVisibility(rightIcon, 8)
        }
        val actionView = this.actionIcon
        if (actionView != null) {
            ViewUtils5.setVisibility(actionView, 0)
            // With a delete listener, the icon shows an x-mark and its click is built from that
            // listener; without one, it shows a chevron and the click is built from this view.
            if (deleteOnClickListener != null) {
                actionView.setTintColorRes(R.attr.a0u)
                actionView.setIconRes(R.raw.icon_x_mark)
                ViewUtils5.setOnClickListener(actionView, ACListenerS134S0100000_15(deleteOnClickListener, 88))
            } else {
                actionView.setTintColorRes(R.attr.a0u)
                actionView.setIconRes(R.raw.icon_chevron_right_offset_ltr)
                ViewUtils5.setOnClickListener(actionView, ACListenerS134S0100000_15(this, 87))
            }
        }
        // If any draft effect name, or any mobile effect name in the next loop, equals the title,
        // the root view is set to 8 (GONE), and bindData never makes it visible again.
        val draftEffectList = draftEffects
        if (draftEffectList != null) {
            for (element in draftEffectList) {
                if (element.effectName.equals(title)) {
                    val view = this.rootView
                    if (view != null) {
                        ViewUtils5.setViewVisibility(8, view)
                    }
                }
            }
        }
        val mobileEffectList = mobileEffects
        if (mobileEffectList != null) {
            for (element1 in mobileEffectList) {
                if (element1.effectName.equals(title)) {
                    val view = this.rootView
                    if (view != null) {
                        ViewUtils5.setViewVisibility(8, view)
                    }
                }
            }
        }
    }

    /**
     * disableRoot turns the root off and dims it to 0.4 alpha; enableRoot undoes both.
     */
    override fun disableRoot() {
        val view = this.rootView
        view?.setEnabled(false)
        val view1 = this.rootView
        view1?.let {
            ViewUtils5.setAlpha(it, 0.4f)
        }
    }

    /**
     * Besides restoring enablement and full alpha, this also makes rootLayout and addYoursLayout
     * visible (0), which disableRoot never touches.
     */
    override fun enableRoot() {
        val view = this.rootView
        view?.setEnabled(true)
        val view1 = this.rootView
        view1?.let {
            ViewUtils5.setAlpha(it, 1.0f)
        }
        val linearLayout = this.rootLayout
        linearLayout?.let {
            ViewUtils5.setLayoutVisibility(0, it)
        }
        val linearLayout2 = this.addYoursLayout
        linearLayout2?.let {
            ViewUtils5.setLayoutVisibility(0, it)
        }
    }

    /**
     * The child is looked up again so the field holds the current view; the listener is attached
     * only if that view is found.
     */
    override fun setOnAddClickListener(onclick: (View) -> Unit) {
        this.addYoursLayout = findViewById<LinearLayout?>(R.id.a66)
        val layout = this.addYoursLayout
        layout?.let {
            ViewUtils5.setClickListener(it, ACListenerS134S0100000_15(onclick, 88))
        }
    }

    /**
     * The flag is set before the count is hidden, so any later setCount or showCountPlaceholder
     * call cannot show it again.
     */
    override fun onLoaded() {
        this.hasLoaded = true
        hideCount()
    }

    /**
     * setCount does nothing once loading has finished.
     */
    override fun setCount(count: Int) {
        if (this.hasLoaded) {
            return
        }
        if (count > 0) {
            ViewVisibility4.setVisibility(0, this.countView)
            // For count 1 the singular string a09 is used; for count 3, "{{count}}" in a08 is
            // replaced with "3".
            this.countView?.setText(if (count == 1) ResourceHelper4.getStringRes(R.string.a09) else ResourceHelper4.getStringRes(R.string.a08).replace("{{count}}", count.toString(), false))
            // While the commerce anchor panel is showing, the root's visibility is reset, its
            // background is taken from theme attribute zm, and anchor data is refreshed. Both
            // branches return, so a positive count never reaches the cleanup below.
            if (ServiceManager.get().getService(IECommerceAnchorService::class.java).isAnchorPanelShowing()) {
                val view = this.rootView
                if (view != null) {
                    ViewVisibilityUtils.resetVisibility(view)
                    context?.let {
                        ThemeAttrResolver2.resolveColor(R.attr.zm, it)?.let {
                            view.setBackgroundColor(it)
                        }
                    }
                }
                ServiceManager.get().getService(IECommerceAnchorService::class.java).refreshAnchorData()
                return
            }
            return
        }
        // For zero or a negative count, the text is cleared and the label is set to 4 (INVISIBLE),
        // so it keeps its space. A background color of 0 is transparent.
        this.countView?.setText("")
        ViewVisibility4.setVisibility(4, this.countView)
        val view = this.rootView
        view?.setBackgroundColor(0)
    }

    override fun showCountPlaceholder(shouldGrey: Boolean) {
        if (this.hasLoaded) {
            return
        }
        // The placeholder text is shown only before onLoaded has run.
        ViewVisibility4.setVisibility(0, this.countView)
        this.countView?.setText(context.getText(R.string.hle))
    }

    override fun hideArrow() {
        val arrow = this.arrowIcon
        ViewVisibility4.setVisibility(8, arrow)
    }

    override fun showArrow() {
        val arrow = this.arrowIcon
        ViewVisibility4.setVisibility(0, arrow)
    }

    override fun hideRightIcon() {
        val rightIcon = this.rightIconView
        if (rightIcon != null) {
            ViewUtils5.setVisibility(rightIcon, 8)
        }
    }

    override fun hideCount() {
        val count = this.countView
        ViewVisibility4.setVisibility(8, count)
    }

    /**
     * resetState restores the default title and icon, then hides the action icon and the arrow.
     */
    override fun resetState() {
        val title = this.titleView
        if (title != null) {
            title.setText(getResources().getText(R.string.fmq))
        }
        val leftIcon = this.leftIconView
        if (leftIcon != null) {
            leftIcon.setImageResource(R.drawable.c6t)
        }
        val rightIcon = this.rightIconView
        if (rightIcon != null) {
            // The right icon is shown and tinted only when addYoursLayout is currently visible
            // (0); otherwise its visibility is left as it is.
            val layout = this.addYoursLayout
            if (layout != null && layout.getVisibility() == 0) {
                ViewUtils5.setVisibility(rightIcon, 0)
                rightIcon.setTintColorRes(R.attr.zd)
            }
        }
        val action = this.actionIcon
        if (action != null) {
            ViewUtils5.setVisibility(action, 8)
        }
        val arrow = this.arrowIcon
        if (arrow != null) {
            ViewUtils5.setVisibility(arrow, 8)
        }
    }
}
