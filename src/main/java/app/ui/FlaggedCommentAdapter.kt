/*
 * Adapts a list of flagged comment widgets for a RecyclerView, with one header row at position 0.
 * Each row is wrapped in a FilterOptions2 that carries its checked and enabled flags. Batch
 * callers first lock the rows with setItemsEnabled. They then call setComments, which drops the
 * handled widgets, clears every check, and publishes the remaining count through selectedCount and
 * the count listener. Binding fills in the name, emoji text, badges and image, and plays a
 * one-time highlight for targetMessageId. View type 2 inflates the header layout and any other
 * type inflates a comment row.
 */
package app.ui

import Y.AAListenerS315S0100000_19
import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.text.SpannableStringBuilder
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.android.livesdk.adminsetting.comment.filter.CommunityFlaggedManageSheetFragment
import com.bytedance.android.livesdk.dataChannel.UserIsAnchorChannel
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.ies.sdk.datachannel.NextLiveData
import com.ss.android.ugc.tiktok.lite.R
import app.ui.click2.AbS83S0100000_30
import kotlin.jvm.internal.AwS626S0100000_30

class FlaggedCommentAdapter(
    fragment: CommunityFlaggedManageSheetFragment,
    channel: DataChannel,
    flaggedComments: List<BaseCommentMessageWidget<*>>,
    private val countListener: FlaggedCountListener,
    private var targetMessageId: Long,
    private val dataState: MessageContext3
) : RecyclerAdapter() {

    private val lifecycleOwner: LifecycleOwner = fragment
    private val items: MutableList<FilterOptions2>
    /**
     * The anchor flag comes from the data channel and falls back to false when the channel holds
     * no value.
     */
    private val isAnchorUser: Boolean = channel.cd0(UserIsAnchorChannel::class.java) as Boolean? ?: false

    /**
     * This counts comment rows and leaves out the header. It starts at the constructor list size,
     * and setComments recomputes it as the number of items that have a non-null source.
     */
    val selectedCount = NextLiveData(flaggedComments.size)

    init {
        // The header item has no source. For example, 3 flagged comments give 4 items:
        // getItemCount returns 4 while selectedCount starts at 3.
        items = mutableListOf(FilterOptions2(isHeader = true)).apply {
            addAll(flaggedComments.map { FilterOptions2(source = it) })
        }
    }

    /**
     * This counts checked flags across every item, the header included.
     */
    fun countSelected(): Int = items.count { it.checked }

    override fun getItemCount(): Int = items.size

    fun setComments(newComments: List<BaseCommentMessageWidget<*>>) {
        // Removal uses list containment, so it relies on widget equality. For example, items
        // [header, A, B, C] with newComments [A, C] leave [header, B], and selectedCount becomes
        // 1.
        items.removeAll { it.source in newComments }
        for (item in items) {
            item.checked = false
        }
        selectedCount.setValue(items.count { it.source != null })
        // The loop above has just cleared every flag, so the listener always receives 0 here.
        countListener?.onCountChanged(items.count { it.checked })
        notifyDataSetChanged()
    }

    fun setItemsEnabled(enabled: Boolean) {
        for (item in items) {
            item.enabled = enabled
        }
        // A full refresh is needed so that each visible row rebinds and picks up the new enabled
        // state on its checkbox.
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        // A position outside the list falls back to the comment-row type 1 instead of throwing.
        val item = items.getOrNull(position) ?: return 1
        return if (item.isHeader) 2 else 1
    }

    /**
     * Detaching also calls onRecycle, so the holder's cleanup runs when a row leaves the window as
     * well as when it is recycled.
     */
    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        val viewHolder = holder as BaseRecyclerViewHolder
        super.onViewDetachedFromWindow(viewHolder)
        viewHolder.onRecycle()
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        val viewHolder = holder as BaseRecyclerViewHolder
        super.onViewRecycled(viewHolder)
        viewHolder.onRecycle()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as BaseRecyclerViewHolder
        // A header row is bound with SimpleViewHolder3, so it returns at the next check without
        // further work. Items whose source is not a BadgeShowReceiver are also left unbound.
        val item = items.getOrNull(position) ?: return
        val animatedHolder = viewHolder as? AnimatedViewHolder2 ?: return
        val widget = item.source as? BadgeShowReceiver ?: return
        // The host is bound lazily, once per widget, using the shared dataState.
        if (widget.host == null) {
            widget.bindHost(dataState)
        }

        val messageItem = item.source as? PublicAreaMessageItem
        // The highlight fires only once: the first matching bind resets targetMessageId to 0. A
        // later rebind of the same row, for example after setItemsEnabled, therefore does not
        // replay the animation.
        val shouldHighlight = messageItem != null && targetMessageId == messageItem.getMessageId()
        if (shouldHighlight) {
            targetMessageId = 0L
        }

        ViewHooks.setClickListener(AbS83S0100000_30(viewHolder, 7), viewHolder.itemView)
        // The old listener is removed before setChecked runs further down. This stops binding from
        // firing the listener and changing item.checked, and the listener is reattached at the end
        // of the method.
        ViewHooks.setCheckedListener(animatedHolder.checkBox, null)
        val comment = item.source as? BaseCommentMessageWidget<*>
        // A source that is not a comment widget only gets the listener back. Its other views keep
        // whatever content they had before.
        if (comment == null) {
            ViewHooks.setCheckedListener(animatedHolder.checkBox, CheckedChangeListener12(item, this, 0))
            return
        }
        animatedHolder.contentView.text = comment.resolveDisplayName()
        // Expandable comments that are currently expanded show their expanded text, and all others
        // show the normal content.
        val messageText = if (comment is ExpandableMessage && comment.isExpanded()) {
            comment.getExpandedContent()
        } else {
            comment.getContent()
        }
        EmojiTextHelper.loadEmoji(
            SpannableStringBuilder(messageText.toString()),
            animatedHolder.avatarView.resources,
            animatedHolder.textView,
            AwS626S0100000_30(animatedHolder, 54)
        )
        animatedHolder.checkBox.setEnabled(item.enabled)
        animatedHolder.checkBox.setChecked(item.checked)
        val primaryBadges = comment.getMenuItems()
        val secondaryBadges = comment.secondaryBadges?.badges ?: ArrayList()
        // 8 and 0 are View.GONE and View.VISIBLE, so a badge row is hidden whenever its list is
        // empty.
        if (primaryBadges.isEmpty()) {
            ViewHooks.setVisibility(animatedHolder.primaryBadgeView, 8)
        } else {
            ViewHooks.setVisibility(animatedHolder.primaryBadgeView, 0)
        }
        animatedHolder.primaryBadgeView.setBadges(primaryBadges.toBadges())
        if (secondaryBadges.isEmpty()) {
            ViewHooks.setVisibility(animatedHolder.secondaryBadgeView, 8)
        } else {
            ViewHooks.setVisibility(animatedHolder.secondaryBadgeView, 0)
        }
        if (shouldHighlight) {
            val highlightColor = ThemeUtils.getThemedColor(R.attr.er8, animatedHolder.itemView.context)
            // The animation goes from 0 to the themed colour over 300 ms. ArgbEvaluator
            // interpolates each colour channel separately rather than treating the value as a
            // plain integer. The holder keeps a reference to the animator.
            val animator = ObjectAnimator.ofInt(
                animatedHolder.itemView,
                animatedHolder.counter,
                0,
                highlightColor
            )
            animator.duration = 300L
            animator.interpolator = AccelerateDecelerateInterpolator()
            animator.setEvaluator(ArgbEvaluator())
            ViewHooks.trackAnimator(animator)
            animatedHolder.highlightAnimator = animator
            animator.addListener(AAListenerS315S0100000_19(animatedHolder, 33))
        } else {
            // Rows without a highlight get a transparent background, so a recycled view does not
            // keep a colour left over from an earlier highlight.
            animatedHolder.itemView.setBackgroundColor(0)
        }
        animatedHolder.secondaryBadgeView.setBadges(secondaryBadges.toBadges())
        val imageModel = comment.getImageModel()
        if (imageModel != null) {
            val builder = ImageLoader2.get().load(imageModel.urls)
            builder.fallbackWidth = -1
            builder.fallbackHeight = -1
            builder.listener = FlagCommentAnimator(animatedHolder, 1)
            builder.into(animatedHolder.anchorView)
        } else {
            // Without an image model, the avatar view shows a fixed placeholder drawable.
            ViewHider.setPlaceholder(R.drawable.etu, animatedHolder.anchorView)
        }
        // The anchor mark is drawn only for a selected holder, and a null common section counts as
        // not marked.
        if (animatedHolder.selected) {
            animatedHolder.anchorView.setDrawAnchorMark(comment.getCommon()?.isAnchorMarked ?: false)
        }
        ViewHooks.setCheckedListener(animatedHolder.checkBox, CheckedChangeListener12(item, this, 0))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder = if (viewType == 2) {
            val itemView = ViewHooks.inflate(ViewHooks.getLayoutInflater(parent.context), R.layout.g4i, parent, false)
            SimpleViewHolder3(itemView)
        } else {
            val itemView = ViewHooks.inflate(ViewHooks.getLayoutInflater(parent.context), R.layout.g4h, parent, false)
            AnimatedViewHolder2(itemView, isAnchorUser, lifecycleOwner)
        }
        try {
            // A failure to look up or set this tag is ignored, so row creation carries on.
            holder.itemView?.setTag(R.id.ec2, ViewTagHelper.find(parent))
        } catch (error: Throwable) {
        }
        holder.itemView.setTag(R.id.xrv, parent.hashCode())
        try {
            // If the inflated view is already attached to a parent, it is reported and detached
            // before being returned. This happens when the setting is true, and the setting
            // defaults to true, including when its lookup throws.
            if (holder.itemView.parent != null) {
                var shouldCatch = true
                try {
                    shouldCatch = SettingsManager.getInstance().getBooleanValue("catch_onCreateViewHolder_crash", true)
                } catch (e: Exception) {
                }
                if (shouldCatch) {
                    ErrorReporter22.report("onCreateViewHolder getParent() != null crash hook, holder ${holder.javaClass.name} parent ${parent.javaClass.name} viewType $viewType")
                    val currentParent = holder.itemView.parent as ViewGroup?
                    if (currentParent != null) {
                        ViewHooks.detachFromParent(holder.itemView, currentParent)
                    }
                }
            }
        } catch (error: Exception) {
            ExceptionReporter2.report(error)
            ErrorReporter5.report(error)
        }
        // Records the class name of the most recently created holder.
        CrashContext.viewHolderName = holder.javaClass.name
        return holder
    }
}
