/*
 * Feeds a RecyclerView of reaction chips: each emoji or aimoji reaction becomes one item,
 * optionally followed by a single ellipsis item. setReactions replaces the item list and sizes the
 * hosting view to the width measureContentWidth computes from the same reaction data. That width
 * is animated from the previous state's width for a PendingReactionState, or set at once for a
 * ViewContainer. View types 0, 1 and 2 tie getItemViewType to onCreateViewHolder. Binding either
 * redraws a holder fully or applies partial payloads that call into ReactionViewHolder.
 */
package app.ui

import app.listeners.WidthUpdateListener

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.im.sdk.chat.data.model.MessageReactionsState
import com.ss.android.ugc.tiktok.lite.R

class ReactionListAdapter2(val context: Context) : RecyclerAdapter() {
    /**
     * Holds a ReactionEntry for each reaction and a DefaultTag for the trailing ellipsis;
     * getItemViewType throws for anything else.
     */
    val items: MutableList<ChatTag> = mutableListOf()
    val mainHandler = BPEAHandler(Looper.getMainLooper())
    var valueAnimator: ValueAnimator? = null
    val itemSize: Int = if (ArchiveExperiment.isEnabled) {
        32.dp.px
    } else {
        context.resources.getDimension(R.dimen.a16).toInt()
    }

    companion object {
        /**
         * Estimates the pixel width of a whole reaction row by summing each item's width, the
         * ellipsis width, side padding and gaps. Text widths come from building text layouts of
         * the emoji and count strings in one shared text style.
         */
        fun measureContentWidth(
            reactions: List<MessageReactionsState.ReactionList.ReactionListData>,
            withEllipsize: Boolean
        ): Int {
            val isNewStyle = ArchiveExperiment.isEnabled
            // Counted once, so an empty list without ellipsis measures 6 dp per side and nothing
            // else.
            val paddingHorizontal = 6.dp.px * 2

            val reactionsWidth = reactions.sumOf { reaction ->
                when (reaction) {
                    is MessageReactionsState.ReactionList.ReactionListData.Aimoji -> {
                        // An Aimoji's width is its padding plus the dimen-based image size, plus
                        // the count text width and 4 dp when a count is shown.
                        val padding = if (ArchiveExperiment.isEnabled) {
                            12.dp.px + 11.dp.px
                        } else {
                            2.dp.px * 2
                        }
                        val size =
                            AppContextHolder.appContext.resources.getDimension(R.dimen.a15)
                                .toInt()
                        val countWidth =
                            if (reaction.count is MessageReactionsState.ReactionList.Count.Show) {
                                StaticLayoutBuilder().apply {
                                    setText((reaction.count as MessageReactionsState.ReactionList.Count.Show).formatCount)
                                    setTextStyle(61)
                                }.build().width + 4.dp.px
                            } else 0

                        (padding + size + countWidth).toInt()
                    }

                    is MessageReactionsState.ReactionList.ReactionListData.Emoji -> {
                        val hasCount =
                            reaction.count is MessageReactionsState.ReactionList.Count.Show
                        // Under the flag, an uncounted emoji is a fixed 32 dp, matching
                        // EmojiReactionItemView.bindCount.
                        if (ArchiveExperiment.isEnabled && !hasCount) {
                            32.dp.px
                        } else {
                            val padding = if (ArchiveExperiment.isEnabled) 8.dp.px * 2 else 2.dp.px * 2
                            val emojiWidth = StaticLayoutBuilder().apply {
                                setText(reaction.emoji.text)
                                setTextStyle(61)
                            }.build().width
                            val countWidth = if (hasCount) {
                                StaticLayoutBuilder().apply {
                                    setText((reaction.count as MessageReactionsState.ReactionList.Count.Show).formatCount)
                                    setTextStyle(61)
                                }.build().width + 4.dp.px
                            } else 0
                            padding + emojiWidth + countWidth
                        }
                    }
                }
            }

            // Under the flag, the ellipsis item also carries 7 dp padding per side, matching the
            // padding set in onCreateViewHolder.
            val ellipsizeWidth = if (withEllipsize) {
                if (ArchiveExperiment.isEnabled) 18.dp.px + 7.dp.px * 2 else 18.dp.px
            } else 0

            val totalItems = reactions.size + if (withEllipsize) 1 else 0
            // Gaps appear only under the flag and only between two or more items. Example with the
            // flag on: two uncounted emojis plus the ellipsis make 3 items, so 12 + 32 + 32 + 32 +
            // 8 = 116 dp in pixels.
            val totalSpacing = if (isNewStyle && totalItems > 1) {
                4.dp.px * (totalItems - 1)
            } else 0

            return (paddingHorizontal + reactionsWidth + ellipsizeWidth + totalSpacing).toInt()
        }
    }

    override fun getItemCount(): Int = items.size

    /**
     * Emoji maps to 0, Aimoji to 1 and the ellipsis to 2; onCreateViewHolder must use the same
     * numbers.
     */
    override fun getItemViewType(position: Int): Int {
        val item = ListProtector.get(items, position)
        return when (item) {
            is ReactionEntry -> {
                when (item.data) {
                    is MessageReactionsState.ReactionList.ReactionListData.Emoji -> 0
                    is MessageReactionsState.ReactionList.ReactionListData.Aimoji -> 1
                    else -> throw NoWhenBranchMatchedException()
                }
            }

            is DefaultTag -> 2
            else -> throw NoWhenBranchMatchedException()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> {
                val view = EmojiReactionItemView(context)
                EmojiViewHolder(view)
            }

            1 -> {
                val view = CmsCardView(context)
                AimojiViewHolder(view)
            }

            // Under the flag, the ellipsis view gets the same background drawable as emoji chips
            // and 7/5/7/4 dp padding, which measureContentWidth accounts for.
            2 -> {
                val view =
                    LayoutInflater.from(context).inflate(R.layout.cmu, parent, false).apply {
                        if (ArchiveExperiment.isEnabled) {
                            background = LikeDrawables.createDrawable(this@ReactionListAdapter2.context)
                            setPadding(
                                7.dp.px,
                                5.dp.px,
                                7.dp.px,
                                4.dp.px,
                            )
                        }
                    }
                EllipsizeViewHolder(view)
            }

            else -> error("unknown view type")
        }.apply {
            // A failure while reading the parent's tag is ignored, so holder creation goes on.
            try {
                itemView?.setTag(R.id.ec2, ViewTagHelper.getTag(parent))
            } catch (e: Throwable) {
            }
            // Tags the view with the hash code of the RecyclerView that created it.
            itemView.setTag(R.id.xrv, parent.hashCode())
            try {
                // RecyclerView rejects a new holder whose itemView already has a parent. Unless
                // the setting returns false, this case is reported and the view is removed from
                // that parent first. Any exception in the check is reported instead of thrown.
                if (itemView.parent != null) {
                    var isCrashHook = true
                    try {
                        SettingsManager.LIZLLL()
                        isCrashHook = SettingsManager.LIZ("catch_onCreateViewHolder_crash", true)
                    } catch (e: Exception) {
                    }
                    if (isCrashHook) {
                        val message = "onCreateViewHolder getParent() != null crash hook, holder ${this.javaClass.name} parent ${parent.javaClass.name} viewType $viewType"
                        ErrorReporter.report(message)
                        val parentV = itemView.parent as ViewGroup?
                        if (parentV != null) {
                            parentV.removeView(itemView)
                        }
                    }
                }
            } catch (e: Exception) {
                ExceptionReporter.report(e)
                ErrorLogger3.log(e)
            }
            // Records the class of the last created holder.
            CrashContext.lastViewHolderName = this.javaClass.name
        }
    }

    /**
     * Full bind: an out-of-range position, or an item whose data does not match the holder type,
     * binds nothing.
     */
    fun onBindViewHolder(holder: ReactionViewHolder, position: Int) {
        val item = items.getOrNull(position)
        when {
            item is ReactionEntry && item.data is MessageReactionsState.ReactionList.ReactionListData.Emoji && holder is EmojiViewHolder -> {
                val reaction = item.data as MessageReactionsState.ReactionList.ReactionListData.Emoji
                holder.emojiItem.apply {
                    // Holders are reused, so running animations are cancelled and scale and
                    // visibility are restored before the new data goes in.
                    reactionAnimator?.cancel()
                    emojiText.applyTransform(1.0f)
                    emojiText.setVisibility(0)
                    countText.applyTransform(1.0f)
                    emojiText.text = reaction.emoji.text
                    bindCount(reaction.count)
                    // setReactions sets animate only for the entry matching the pending reaction,
                    // so only that chip plays its animation.
                    if (item.animate) {
                        textAnimator?.cancel()
                        textAnimator = AnimatorFactory.createAnimator(emojiText).apply { start() }
                    }
                }
            }

            item is ReactionEntry && item.data is MessageReactionsState.ReactionList.ReactionListData.Aimoji && holder is AimojiViewHolder -> {
                val reaction = item.data as MessageReactionsState.ReactionList.ReactionListData.Aimoji
                holder.cardView.apply {
                    imageView.applyScale(1.0f)
                    imageView.setVisibility(View.VISIBLE)
                    actionContainer.applyScale(1.0f)
                    imageAnimator?.cancel()
                    val urlStruct = reaction.aimoji.urlModel.toUrlStruct()
                    val targetView = imageView
                    // A single URL is loaded directly; otherwise the whole URL struct is converted
                    // to an image URL model.
                    if (urlStruct.url_list.size == 1) {
                        ImageRequestFactory.fromUrl(urlStruct.url_list.first())
                    } else {
                        ImageRequestFactory.fromUrlModel(urlStruct.toUrlModel().toImageUrlModel())
                    }.apply {
                        // Loaded at a fixed 42 dp square into the image view.
                        overrideWidth = 42.dp.px
                        overrideHeight = 42.dp.px
                        cacheKey("AimojiReactionItemView")
                        bindStyle(ImageStyle.STABLE_STICKER)
                        bitmapConfig = Bitmap.Config.ARGB_8888
                        target = targetView
                        loadRequest()
                    }

                    // hasCount tracks whether the count label is showing, like countVisible on
                    // emoji chips.
                    when (reaction.count) {
                        is MessageReactionsState.ReactionList.Count.Show -> {
                            actionContainer.setVisibility(View.VISIBLE)
                            hasCount = true
                            actionContainer.text = (reaction.count as MessageReactionsState.ReactionList.Count.Show).formatCount
                        }

                        MessageReactionsState.ReactionList.Count.Hidden -> {
                            actionContainer.setVisibility(View.GONE)
                            hasCount = false
                        }
                    }

                    if (item.animate) {
                        currentAnimator = AnimatorFactory.createAnimator(imageView).apply { start() }
                    }

                }
            }
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        val viewHolder = holder as ReactionViewHolder
        // With no payloads, the holder gets a full rebind.
        if (payloads.isEmpty()) {
            onBindViewHolder(viewHolder, position)
            return
        }
        // Payloads apply in order, and within a ReactionPayload the reset happens before the count
        // update.
        for (payload in payloads) {
            when (payload) {
                is ReactionPayload -> {
                    // shouldReset is compared with true, so null skips the reset; a null count
                    // skips updateReactions.
                    if (payload.shouldReset == true) {
                        viewHolder.reset()
                    }
                    payload.count?.let(viewHolder::updateReactions)
                }

                HideActionsPayload -> viewHolder.hideActions()
                HideReactionsPayload -> viewHolder.hideReactions()
                ShowReactionsPayload -> viewHolder.showReactions()
                // setReactions sends this payload to every current item before it replaces the
                // list.
                SharedInstanceHolder -> viewHolder.showActions()
            }
        }
    }

    /**
     * Casts and routes to the full bind, so every holder this adapter creates must be a
     * ReactionViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        onBindViewHolder(holder as ReactionViewHolder, position)
    }

    /**
     * Lets the holder handle its own detach, for example stopping work tied to the view.
     */
    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        (holder as ReactionViewHolder).onViewDetachedFromWindow()
    }

    fun setReactions(
        reactionList: MessageReactionsState.ReactionList,
        container: ExtraTag2,
    ) {
        // These notifications are posted against the old list, before it is replaced, so each
        // existing holder is told to show its actions.
        for (index in items.indices) {
            notifyItemChanged(index, SharedInstanceHolder)
        }
        val newWidth =
            measureContentWidth(reactionList.reactions, reactionList.withEllipsize)
        // Container types other than these two get only the notifications above; items and width
        // stay unchanged.
        when (container) {
            is PendingReactionState -> {
                // The old list is copied because items is cleared and refilled in place, and the
                // diff needs both versions.
                val oldList = items.toList()
                items.clear()
                // Only the entry whose reaction equals the pending one is flagged to animate.
                items.addAll(reactionList.reactions.map { data ->
                    ReactionEntry(data, data.reaction == container.pendingReaction)
                })
                if (reactionList.withEllipsize) {
                    items.add(DefaultTag)
                }
                // detectMoves is true, so reordered reactions are dispatched as moves, not as
                // removals plus inserts.
                DiffUtil.calculateDiff(ReactionDiffCallback(oldList, items.toList()), true)
                    .dispatchUpdatesTo(this)

                val previousState = container.previousState
                // If the previous state held no reaction list, the animation starts at 12 dp, the
                // row's side padding alone.
                val oldWidth = if (previousState is MessageReactionsState.ReactionList) {
                    measureContentWidth(previousState.reactions, previousState.withEllipsize)
                } else {
                    6.dp.px * 2
                }

                // Animates the container width from the old measure to the new one over 150 ms,
                // passing each value to WidthUpdateListener.
                ValueAnimator.ofInt(oldWidth, newWidth).apply {
                    addUpdateListener(WidthUpdateListener(container, newWidth, 2))
                    duration = 150L
                    start()
                }
            }

            is ViewContainer -> {
                // No entry is flagged to animate on this path, the width is set at once, and every
                // item is rebound.
                items.clear()

                items.addAll(reactionList.reactions.map {
                    ReactionEntry(
                        it,
                        false
                    )
                })
                if (reactionList.withEllipsize) {
                    items.add(DefaultTag)
                }
                container.view.updateLayoutParams<ViewGroup.LayoutParams> {
                    width = newWidth
                }
                notifyDataSetChanged()
            }
        }
    }
}
