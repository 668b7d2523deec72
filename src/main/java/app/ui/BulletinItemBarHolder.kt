/*
 * Inflates a bar of emoji and comment cells from a ViewStub and, each time a bulletin item is
 * bound, either hides the bar or fills its list with cells. The three flags are read once from the
 * optional abilities when the holder is built. onItemBound then follows one of two paths chosen by
 * isCommentEnabled: one builds or reuses a snapshot list stored on the item and filters it, the
 * other assembles a fresh list from a comment entry, the item's emoji list and an action item.
 * Both paths push their list into a PowerList that is created on first use and picks a binder for
 * each cell by its class.
 */
package app.ui

import android.view.View
import android.view.ViewStub

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.ies.abmock.SettingsManager
import com.ss.android.ugc.aweme.inbox.bulletin.data.item.BulletinBaseItem
import com.ss.android.ugc.aweme.inbox.bulletin.vscope.BulletinCommonAbility
import com.ss.android.ugc.aweme.inbox.bulletin.vscope.BulletinEmojiAnimationAbility
import com.ss.android.ugc.aweme.inbox.bulletin.vscope.BulletinInteractionAbility
import com.ss.android.ugc.tiktok.lite.R

class BulletinItemBarHolder(
    view: View,
    val interactionAbility: BulletinInteractionAbility?,
    val emojiAnimationAbility: BulletinEmojiAnimationAbility?,
    val commonAbility: BulletinCommonAbility?,
    val host: BulletinHost,
) : BulletinItemCallback {

    /**
     * Inflated once in init and later cast to RecyclerView by viewModelLazy, so the inflated
     * layout must be a RecyclerView or the first setItems call throws.
     */
    val barView: View
    /**
     * These flags are evaluated only at construction, and a null ability gives false, so later
     * changes inside the abilities are not picked up by this holder.
     */
    val isCommonEnabled: Boolean = commonAbility?.isCommentEnabled() ?: false
    val isCommentEnabled: Boolean = interactionAbility?.isInteractionEnabled() ?: false
    /**
     * When true, onItemBound hides the bar on every bind, whatever the item holds.
     */
    val isOverlayAllowed: Boolean = interactionAbility?.isCommentMode() ?: false

    init {
        // The passed view must be a ViewStub or this cast throws, and a stub inflates only once,
        // so each stub can back only one holder.
        val stub = view as ViewStub

        stub.setLayoutResource(R.layout.a40)
        barView = stub.inflate()

        // With isCommonEnabled the bar gets a 4 dp end margin, otherwise a 4 dp start margin; if
        // no margin params exist, neither margin is set.
        val params = barView.getMarginLayoutParams()
        if (isCommonEnabled) {
            params?.marginEnd =
                DimensionUtils.roundToInt(DpConverter.toPx(4))
        } else {
            params?.marginStart =
                DimensionUtils.roundToInt(DpConverter.toPx(4))
        }

        barView.applyLayoutParams(params)

    }

    /**
     * Built lazily so the list adapter is set up only when items are first pushed; host must also
     * be a LifecycleOwner or this cast throws at that point.
     */
    val viewModelLazy = lazyValue {
        PowerList(host as LifecycleOwner, barView as RecyclerView).apply {
            addCellBinder(
                predicate = { it is BulletinEmojiInteractionItem },
                binder = BulletinEmojiBinder()
            )
            addCellBinder(
                predicate = { it is BulletinCommentEntryItem },
                binder = BulletinCommentEntryBinder(host)
            )
            addCellBinder(
                predicate = { it is BulletinEmojiActionItem },
                binder = BulletinEmojiActionBinder(host)
            )
            addCellBinder(
                predicate = { it is BulletinEmojiNumItem },
                binder = BulletinEmojiNumBinder()
            )
        }
    }

    override fun onItemBound(
        item: BulletinBaseItem?,
        emojiChanged: Boolean,
        needAnimation: Boolean,
        emoji: String,
    ) {
        // Hides when overlay is allowed, when common is enabled and the item does not report
        // needing emoji interaction, when the item is unavailable, or when its status is 4 or 5. A
        // null item with isCommonEnabled hides too, because the null result of the safe call is
        // not true.
        if (isOverlayAllowed || (isCommonEnabled && item?.needsEmojiInteraction() != true)
            || item is BulletinUnavailableItem
            || (item?.getStatus() == 4 || item?.getStatus() == 5)
        ) {
            LiveDataUtils.hide(this.barView)
        } else {
            // Visibility is changed only from GONE, so a bar that is INVISIBLE stays that way.
            if (barView.visibility == View.GONE) {
                VisibilityUtils.setVisibility(0, barView)
            }

            val items: MutableList<DiffItem<*>> = mutableListOf()

            if (!isCommentEnabled) {
                val snapTransferEnabled = SettingsManager.getInstance()
                    .getBooleanValue("bulletin_emoji_snap_transfer_settings", true)

                // A null item returns after the bar was made visible, so the list keeps whatever
                // cells it showed before.
                if (item == null) return

                if (snapTransferEnabled) {
                    // Only a change the caller signals counts. For example, a stored count of 3, a
                    // latest count of 5 and emojiChanged true give true, so the count becomes 5
                    // and the snapshot is rebuilt.
                    val countChanged =
                        emojiChanged && item.emojiShowCnt != EmojiBadgeState.getLatestEmojiNum()
                    if (countChanged) {
                        item.emojiShowCnt = EmojiBadgeState.getLatestEmojiNum()
                    }
                    if (countChanged || item.getSnapshotItems() == null) {
                        item.setSnapshotItems(
                            BulletinUtils.buildItemList(
                                item.getEmojiList(),
                                item.emojiShowCnt,
                                item.id.toString(),
                                needAnimation,
                                emoji,
                                item.commentUIOverView
                            )
                        )
                    } else if (needAnimation || emoji.isNotEmpty()) {
                        // 复用已有快照，只更新表情动画状态
                        item.getSnapshotItems()?.forEach { diffItem ->
                            if (diffItem is BulletinEmojiInteractionItem) {
                                // The same snapshot instances are mutated in place, so the list
                                // below receives the updated animation fields without a rebuild.
                                diffItem.needAnimation = needAnimation
                                diffItem.emoji = emoji
                            }
                        }
                    }
                } else if (emojiChanged && item.emojiShowCnt != EmojiBadgeState.getLatestEmojiNum()) {
                    // With the setting off, a count change rebuilds without animation; otherwise
                    // the existing snapshot stays, and if it is null nothing is set below.
                    item.emojiShowCnt = EmojiBadgeState.getLatestEmojiNum()
                    item.setSnapshotItems(
                        BulletinUtils.buildItemList(
                            item.getEmojiList(),
                            item.emojiShowCnt,
                            item.id.toString(),
                            false,
                            "",
                            item.commentUIOverView
                        )
                    )
                }

                // A null snapshot skips setItems, leaving the previous cells on screen.
                item.getSnapshotItems()?.let {
                    // A null commonAbility takes the else branch, since null is not equal to
                    // false, and shows the whole snapshot.
                    if (commonAbility?.isDeleted() == false) {
                        for (diffItem in it) {
                            // Action items are always dropped here, and comment entries are kept
                            // only when hasCount is true.
                            if (diffItem !is BulletinEmojiActionItem && (diffItem !is BulletinCommentEntryItem || diffItem.hasCount)) {
                                items.add(diffItem)
                            }
                        }

                        viewModelLazy.value.state.setItems(items, null)
                    } else {
                        viewModelLazy.value.state.setItems(it, null)
                    }
                }
            } else {
                // Comment-mode path: without an item or emoji list it returns before touching the
                // cells.
                val itemList = item?.getEmojiList() ?: return

                val commentItem = item.getCommentUIOverView()

                if (EmojiBadgeState.isEnabled() == true && commentItem != null) {
                    val totalValue = commentItem.total
                    val total = totalValue ?: 0
                    // A null total counts as 0 with no badge. A total of 12 shows a badge with
                    // formatted text, while a total of 0 with comments enabled adds an entry whose
                    // text is empty.
                    val showBadge = totalValue != null && total > 0
                    val commentEntry = commentItem.enableComment == true
                    if (commentEntry || showBadge) { // 确保条件满足时再添加
                        val currentItem = BulletinCommentEntryItem(
                            item.id?.toString().orEmpty(),
                            total,
                            showBadge,
                            commentEntry
                        )

                        currentItem.countText = if (showBadge && total > 0) {
                            CountFormatter.format(total)
                        } else {
                            ""
                        }

                        items.add(currentItem)
                    }
                }

                // Order in the list: the comment entry first, then the emoji cells, then the
                // action item last when deleted.
                items.addAll(itemList)

                if (commonAbility?.isDeleted() == true) {
                    items.add(BulletinEmojiActionItem(item.id?.toString().orEmpty()))
                }

                viewModelLazy.value.state.setItems(items, null)
                return
            }
        }
    }

    /**
     * Intentionally does nothing when items update.
     */
    override fun onItemsUpdated() {
    }

    override fun getView(): View {
        return barView
    }
}
