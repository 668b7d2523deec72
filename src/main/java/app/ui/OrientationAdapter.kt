/*
 * Renders ad orientation info rows in a RecyclerView inside a sheet. The row type comes from each
 * item's itemType. onCreateViewHolder inflates a layout and holder for that type and tags the item
 * view, and onBindViewHolder casts the holder back and fills it from the item at the same
 * position. Body text that qualifies is turned into a link span by TextHighlighter3.highlight,
 * which receives the ad, sourceId and sheet. Click handlers receive this adapter together with the
 * position and item. Replacing items changes what getItemCount reports.
 */
package app.ui

import android.app.Activity
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.listener.ClickListener126
import app.ui.listener.ClickListener145
import app.ui.listener.ClickListener57
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.tux.sheet.sheet.TuxSheet
import com.ss.android.ugc.aweme.IGuestModeService
import com.ss.android.ugc.aweme.commercialize.model.OrientationInfo
import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider
import com.ss.android.ugc.aweme.feed.model.AwemeRawAd
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.tiktok.lite.R

/**
 * Adapter for the ad orientation info sheet
 * 
 * Features:
 * - Supports 4 item types (0 to 3), each with its own ViewHolder
 * - Creates appropriate ViewHolders for each type
 * - Binds data to views with click listeners
 */
class OrientationAdapter(
    val ad: AwemeRawAd,
    val label: String,
    val sourceId: Long?,
    val sheet: TuxSheet,
    val callbacks: OrientationCallbacks,
    activity: HostActivity
) : RecyclerAdapter<RecyclerView.ViewHolder>() {

    val activity: Activity = activity

    companion object {
        // Matches a colon together with the whitespace around it
        @JvmField
        val COLON_REGEX = Regex("\\s*:\\s*")
    }

    /**
     * Starts empty, so getItemCount is 0 until a list is assigned. Type 3 binding writes stripped
     * text back into the elements of this list.
     */
    var items: List<OrientationInfo> = ArrayList()

    override fun getItemCount(): Int = items.size

    /**
     * A null itemType falls back to 0, so untyped rows render as title rows. Any value outside
     * 0..3 makes onCreateViewHolder throw.
     */
    override fun getItemViewType(position: Int): Int {
        return ListProtector.get(items, position).itemType ?: 0
    }

    /**
     * Each branch casts the holder to the class that onCreateViewHolder built for the same view
     * type. Branches that return early skip the last-item divider step at their end.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            0 -> {
                val titleHolder = holder as TitleViewHolder
                val item = ListProtector.get(items, position)
                // The title is made visible only when it is non-empty. Otherwise the view keeps
                // the visibility it has in the layout.
                if (!android.text.TextUtils.isEmpty(item.title)) {
                    titleHolder.title.setText(item.title)
                    ViewUtils5.setVisibility(titleHolder.title, View.VISIBLE)
                }
                if (android.text.TextUtils.isEmpty(item.fullText)) {
                    ViewUtils5.setVisibility(titleHolder.text, View.GONE)
                    return
                } else {
                    // Plain text is used unless infoType is in TYPE_SET_A, or infoType is 1 with a
                    // non-empty linkUrl. For example, infoType 1 with an empty linkUrl still shows
                    // plain text.
                    if (!ListUtils17.contains(OrientationTypes.TYPE_SET_A, item.infoType) &&
                        (item.infoType != 1 || android.text.TextUtils.isEmpty(item.linkUrl))) {
                        titleHolder.text.setText(item.fullText)
                    } else {
                        titleHolder.text.setText(
                            TextHighlighter3.highlight(
                                item.fullText ?: "", item.linkText ?: "",
                                item.linkUrl, ad, sourceId, sheet
                            )
                        )
                        // LinkMovementMethod lets the clickable spans from highlight react to
                        // taps.
                        titleHolder.text.setMovementMethod(LinkMovementMethod.getInstance())
                    }
                    // TYPE_SET_B rows get a visible question mark. That icon and the text link
                    // share ClickListener57, with modes 0 and 1.
                    if (ListUtils17.contains(OrientationTypes.TYPE_SET_B, item.infoType)) {
                        ViewUtils5.setVisible(titleHolder.questionMark, View.VISIBLE)
                        ViewUtils5.bindClick(titleHolder.questionMark, ClickListener57(this, position, item, 0))
                        ViewUtils5.bindLinkClick(titleHolder.text, ClickListener57(this, position, item, 1))
                    }
                }
                // A null isLastItem counts as false. Only the row marked last gets a zero bottom
                // margin on its divider.
                if (item.isLastItem() == true) {
                    ViewUtils5.setMarginBottom(0, titleHolder.divider)
                }
            }
            1 -> {
                val actionHolder = holder as ActionViewHolder
                // The row is hidden only when the compliance service disallows it and the user is
                // also not in guest mode.
                if (!ComplianceServiceProvider.getComplianceService().isAllowed() &&
                    !ServiceManager.get().getService(IGuestModeService::class.java).isGuestMode()) {
                    ViewUtils5.hideView(actionHolder.title, View.GONE)
                    return
                }
                actionHolder.text.setText(ListProtector.get(items, position).fullText)
                ViewUtils5.setClickListener(actionHolder.title, ClickListener145(this, 37))
            }
            2 -> {
                val switchHolder = holder as SwitchViewHolder
                val item = ListProtector.get(items, position)
                if (!android.text.TextUtils.isEmpty(item.title)) {
                    switchHolder.title.setText(item.title)
                    ViewUtils5.setVisibility(switchHolder.title, View.VISIBLE)
                }
                // The switch row needs both enableText and disableText. If either is empty, the
                // text view is hidden and binding stops.
                if (android.text.TextUtils.isEmpty(item.enableText) || android.text.TextUtils.isEmpty(item.disableText)) {
                    ViewUtils5.setVisibility(switchHolder.text, View.GONE)
                    return
                } else {
                    // Only a switch value of exactly 2 selects disableText. For example, null or 1
                    // selects enableText.
                    val displayText = if (item.switch == null || item.switch != 2) item.enableText else item.disableText
                    // Without linkText the chosen text is set plainly. Otherwise it is
                    // highlighted, with a fixed fallback URL used when linkUrl is null.
                    if (android.text.TextUtils.isEmpty(item.linkText)) {
                        switchHolder.text.setText(displayText)
                    } else {
                        switchHolder.text.setText(
                            TextHighlighter3.highlight(
                                displayText ?: "", item.linkText ?: "",
                                item.linkUrl ?: "https://www.shortvideo.example/safety/en/ads-and-data/", ad, sourceId, sheet
                            )
                        )
                    }
                    switchHolder.button.setText(item.buttonText)
                    // The button click goes through ClickListener57 in mode 2, with this row's
                    // position and item.
                    ViewUtils5.bindAction(switchHolder.button, ClickListener57(this, position, item, 2))
                }
                if (item.isLastItem() == true) {
                    ViewUtils5.setMarginBottom(0, switchHolder.divider)
                }
            }
            3 -> {
                val linkHolder = holder as LinkViewHolder
                val item = ListProtector.get(items, position)
                if (!android.text.TextUtils.isEmpty(item.title)) {
                    linkHolder.title.setText(item.title)
                    ViewUtils5.setVisibility(linkHolder.title, View.VISIBLE)
                }
                if (android.text.TextUtils.isEmpty(item.fullText)) {
                    ViewUtils5.setVisibility(linkHolder.linkText, View.GONE)
                    return
                } else {
                    // Clean up colons for certain types
                    if (item.infoType == 10001 || item.infoType == 10004) {
                        // The item is overwritten, so later binds see the stripped text. A second
                        // strip changes nothing. For example, "Age : 18" becomes "Age18".
                        item.linkText = item.linkText?.replace(COLON_REGEX, "")
                        item.fullText = item.fullText?.replace(COLON_REGEX, "")
                    }
                    // This is the same test as in type 0, but applied to linkText. linkText is
                    // passed as both the full text and the highlighted part, so the whole string
                    // becomes a link.
                    if (!ListUtils17.contains(OrientationTypes.TYPE_SET_A, item.infoType) &&
                        (item.infoType != 1 || android.text.TextUtils.isEmpty(item.linkUrl))) {
                        linkHolder.linkText.setText(item.linkText)
                    } else {
                        linkHolder.linkText.setText(
                            TextHighlighter3.highlight(
                                item.linkText ?: "", item.linkText ?: "",
                                item.linkUrl, ad, sourceId, sheet
                            )
                        )
                        linkHolder.linkText.setMovementMethod(LinkMovementMethod.getInstance())
                    }
                    val linkText = item.linkText
                    if (linkText != null) {
                        // Every case-sensitive occurrence of linkText is removed from fullText.
                        // For example, fullText "Interests Sports" with linkText "Interests" shows
                        // " Sports". A null linkText leaves this view untouched.
                        linkHolder.fullTextView.setText(item.fullText?.replace(linkText, "", false))
                    }
                    // The question mark shows only when the item's flag is exactly true. Its click
                    // goes through ClickListener126 in mode 4.
                    if (item.showQuestionMark == true) {
                        ViewUtils5.setVisible(linkHolder.questionMark, View.VISIBLE)
                        ViewUtils5.bindClick(linkHolder.questionMark, 
                            ClickListener126(this, item, 4))
                    }
                }
                if (item.isLastItem() == true) {
                    ViewUtils5.setMarginBottom(0, linkHolder.divider)
                }
            }
        }
    }

    /**
     * Each view type maps to its own layout and holder class, inflated without attaching to
     * parent.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder = when (viewType) {
            0 -> {
                val view = ViewUtils5.inflate(
                    ViewUtils5.layoutInflaterOf(parent.getContext()), 
                    R.layout.d1s, parent, false
                )
                TitleViewHolder(view)
            }
            1 -> {
                val view = ViewUtils5.inflate(
                    ViewUtils5.layoutInflaterOf(parent.getContext()),
                    R.layout.cy7, parent, false
                )
                ActionViewHolder(view)
            }
            2 -> {
                val view = ViewUtils5.inflate(
                    ViewUtils5.layoutInflaterOf(parent.getContext()),
                    R.layout.d1n, parent, false
                )
                SwitchViewHolder(view)
            }
            3 -> {
                val view = ViewUtils5.inflate(
                    ViewUtils5.layoutInflaterOf(parent.getContext()),
                    R.layout.d1r, parent, false
                )
                LinkViewHolder(view)
            }
            else -> throw IllegalStateException("Unknown view type")
        }
        // Any Throwable from tagging is swallowed, so holder creation goes on without the tag.
        try {
            holder.itemView?.setTag(R.id.ec2, ViewTagHelper.find(parent))
        } catch (e: Throwable) {
        }
        // Records the hashCode of the parent this holder was created for.
        holder.itemView.setTag(R.id.xrv, parent.hashCode())

        // Detach an item view that is still attached to another parent
        try {
            if (holder.itemView.getParent() != null) {
                // Defaults to true, so a failure while reading settings keeps the detach step on.
                var isEnabled = true
                try {
                    SettingsManager.LIZLLL()
                    isEnabled = SettingsManager.LIZ("catch_onCreateViewHolder_crash", true)
                } catch (e: Exception) {
                }
                if (isEnabled) {
                    // The report names the holder class, the parent class and the view type before
                    // the view is detached from its current parent.
                    val sb = StringBuffer("onCreateViewHolder getParent() != null crash hook, ")
                    sb.append("holder ").append(holder.javaClass.getName())
                    sb.append(" parent ").append(parent.javaClass.getName())
                    sb.append(" viewType ").append(viewType)
                    ErrorReporter22.report(sb.toString())
                    var oldParent: ViewGroup? = holder.itemView.getParent() as ViewGroup?
                    if (oldParent != null) {
                        ViewUtils5.removeFromParent(holder.itemView, oldParent)
                    }
                }
            }
        } catch (e: Exception) {
            // Failures anywhere in the detach step are passed to both reporters, and the holder is
            // still returned.
            ExceptionReporter2.report(e)
            ErrorReporter5.report(e)
        }
        // Stores the class name of the most recently created holder.
        CrashContext.holderClassName = holder.javaClass.getName()
        return holder
    }

}
