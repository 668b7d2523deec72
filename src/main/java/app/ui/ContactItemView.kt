/*
 * Binds one contact row in the share panel and switches it between its normal look and its
 * "shared" look. bindViews caches the child views and installs click listeners. bindContact then
 * stores the contact, view model and event sink, and renders the row. A per-row ContactItemState
 * is kept in the root view's tag so that share callbacks can check they still refer to the same
 * contact. A row click builds a share task from that state and runs it, and onShareStateChanged
 * later redraws the row, may show a toast and emits the contact to the callback.
 */
package app.ui

import android.content.Context
import android.text.SpannableStringBuilder
import android.view.View
import android.view.ViewGroup
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.IShareMessageToastHelper
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.im.contacts.api.model.IMContact
import com.ss.android.ugc.aweme.internalshare.impl.viewmodel.SharePanelViewModel
import com.ss.android.ugc.tiktok.lite.R
import listeners.ActionListener

class ContactItemView(
    val context: Context,
    var viewModel: SharePanelViewModel,
) : ContactItemContract {

    var itemView: ViewGroup? = null
    var titleView: TuxTextView? = null
    var subtitleView: TuxTextView? = null
    var actionView: TuxTextView? = null
    var iconView: View? = null

    var contact: IMContact? = null
    var callback: EventSubject<IMContact>? = null
    var sharedState: ContactEvent? = null

    /**
     * Sets a flag in the share package extras; this does nothing when the package or its extras
     * are null.
     */
    fun markLppClicked() {
        viewModel.sharePackage?.extras?.putBoolean("lpp_im_clicked", true)
    }

    override fun onShareStateChanged(contact: IMContact, isShared: Boolean) {
        // Rows are recycled, so a late callback for a contact that this row no longer shows is
        // ignored.
        if (getItemState().contact != contact) return
        iconView?.let { ViewUtils.hide(it) }
        actionView?.let(ViewUtils::show)
        titleView?.let { ViewUtils.hide(it) }
        subtitleView?.let(ViewUtils::hide)

        val stateText = context.resources.getString(R.string.ery)
        val sb = SpannableStringBuilder(stateText)
        val icon = IconDrawableBuilder().apply {
            iconRes = R.raw.icon_chevron_right_offset_fill_ltr
            tint = ThemeAttrResolver.resolve(R.attr.zd, context)
            width = DimensionUtils.toPx(DpConverter.dp(8))
            height = DimensionUtils.toPx(DpConverter.dp(8))
        }.build(2, context)
        // The "*" is a one-character placeholder; the span set on it next draws the chevron icon
        // in its place at the end of the label.
        sb.append("*")
        val end = sb.length
        try {
            sb.setSpan(icon, end - 1, end, 17)
        } catch (_: Throwable) {}
        actionView?.text = sb

        if (isShared) {
            // If isShared is true but the view model has no fragment, the method returns here, so
            // neither the toast nor the callback emit happens.
            val f = viewModel.fragment ?: return
            val sendText = pluggableSpi(IShareMessageToastHelper::class.java)?.getToastMessage(contact.nickName.orEmpty())
            val t = ToastBuilder(f)
            t.setText(sendText)
            t.setIcon(R.raw.icon_tick_circle_fill)
            t.setIconTint(R.attr.a0r)
            t.show()
        }
        // Emits for both fresh shares and already-shared rows being re-rendered from bindContact.
        callback?.emit(contact)
    }

    fun bindContact(contact: IMContact, model: SharePanelViewModel, eventFlow: EventFlow, contactEvent: ContactEvent) {
        this.contact = contact
        this.viewModel = model
        this.callback = eventFlow
        this.sharedState = contactEvent
        // Stores the contact in the tag state first, so that the identity check in
        // onShareStateChanged matches this contact.
        getItemState().contact = contact
        if (contact.isShareSuccess()) {
            // Passes false so a contact that was already shared gets the shared layout without
            // showing the toast again.
            onShareStateChanged(contact, isShared = false)
            return
        }
        if (getItemState().contact != contact) return
        iconView?.let { ViewUtils.hide(it) }
        actionView?.let { ViewUtils.hide(it) }
        titleView?.let { ViewUtils.show(it) }
    }

    /**
     * Reuses the state cached in the item view's tag, or creates one and caches it. If itemView is
     * still null (before bindViews), a new, uncached state is returned on every call.
     */
    fun getItemState(): ContactItemState {
        val v = itemView?.getTag(R.id.ph)
        if (v is ContactItemState) return v
        return ContactItemState(context, viewModel, this).also { state ->
            itemView?.setTag(R.id.ph, state)
        }
    }

    fun bindViews(group: ViewGroup, layoutConfig: ShareLayoutConfig?) {
        itemView = group
        // The icon is looked up inside a nested container, not directly under the row root.
        iconView = group.findViewById<View>(R.id.b_3).findViewById(R.id.jwt)
        (iconView as? TuxIconView)?.let { v ->
            layoutConfig?.let {
                v.layoutParams.width = it.iconSize
                v.layoutParams.height = it.iconSize
            }
        }
        iconView?.let(ViewUtils::hide)
        actionView = group.findViewById(R.id.jws)
        actionView?.let(ViewUtils::hide)
        titleView = group.findViewById(R.id.ofg)
        subtitleView = group.findViewById(R.id.ofh)
        // The root child, the title and the action label each get their own ActionListener, told
        // apart by the integer passed with it.
        ClickListenerHelper.setClickListener(ActionListener(this, 8), group.findViewById(R.id.ba9))
        titleView?.let { ClickListenerHelper.setTextClickListener(it, ActionListener(this, 9)) }
        actionView?.let { ClickListenerHelper.setTextClickListener(it, ActionListener(this, 10)) }
        itemView?.let { ClickListenerHelper.setGroupListener(it, null) }
    }

    fun onItemClick() {
        // The rank is the contact's position in the shown list, or -1 when the contact is not in
        // it.
        val rank = viewModel.shownContacts.indexOf(contact)
        viewModel.sharePackage?.extras?.putInt("rank_num", rank)
        val data = getItemState()
        // The share uses the contact and view model held in the tag state, which may differ from
        // the fields on this object.
        val c = data.contact ?: return
        val sp = data.viewModel.sharePackage ?: return
        val request = ShareContactRequest(c, sp)
        val result = ShareContactCallback(c, data)
        val ctx = data.context
        val task = ShareContactTask(request, result, ctx)
        task.run()
        // TakoContact entries are shared but not reported as a contact share.
        if (c !is TakoContact) {
            ShareEventReporter.reportContactShare(
                sp, data.contact, isRecommend = false, "", System.currentTimeMillis(),
                AnalyticsProvider.INSTANCE.getAnalytics(),
                AnalyticsProvider.INSTANCE.getAnalytics()
            )
        }
    }
}
