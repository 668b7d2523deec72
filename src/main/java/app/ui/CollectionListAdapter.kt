/*
 * Feeds a RecyclerView of collections, where each entry's viewType picks one of three holders and
 * binding fills that holder from the entry's detail. Type 0 becomes a create-collection tile. Type
 * 2 becomes a compact card, or a richer four-cover card when the setting gate is on and the screen
 * was entered from the personal homepage. Both collection cards log a show_collection event on
 * every bind and install click listeners that get that event map and the count of type-2 entries.
 * The rich card reads cached content from the assem by collection id and fetches it on a miss, and
 * onViewRecycled cancels any fetch still running.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.RecyclerView
import app.ui.click2.ActionClickListener3
import app.ui.click2.CollectionClickListener
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.favorites.business.collection.assem.CollectionListMainUIAssem
import com.ss.android.ugc.tiktok.lite.R

/**
 * mainAssem is passed to every holder created here, and its contentVM.enterFrom decides which card
 * layout type 2 uses.
 */
class CollectionListAdapter(val mainAssem: CollectionListMainUIAssem) : BaseListAdapter<CollectionDetailWithType>(false) {

    override fun getBasicItemViewType(position: Int): Int {
        // A null list or an index past the end falls back to 2, so such positions are created as
        // collection cards instead of reaching the exception.
        return data?.getOrNull(position)?.viewType ?: 2
    }

    override fun onCreateBasicViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> {
                CollectionListViewHolder(mainAssem, parent)
            }
            2 -> {
                // The rich card is used only when both conditions hold, so the same type 2 entry
                // renders differently depending on where the screen was opened from.
                if (SettingGate.isEnabledAndNotBlocked() && mainAssem.contentVM.enterFrom == "personal_homepage") {
                    CollectionMainViewHolder(mainAssem, parent)
                } else {
                    CollectionItemViewHolder(mainAssem, parent)
                }
            }
            else -> {
                // Any type other than 0 or 2 fails fast here rather than producing a holder that
                // binding cannot handle.
                throw Exception("not match view type")
            }
        }
    }

    override fun onBindBasicViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Without an item at this position nothing is bound, and the holder keeps whatever it
        // showed before.
        val item = data?.getOrNull(position) ?: return
        if (holder is CollectionListViewHolder) {
            val mainUiAssem = holder.mainUiAssem
            // The tile only opens the create dialog after the login check passes, by pushing a new
            // state onto the assem.
            val clickListener = ActionClickListener3(mainUiAssem) {
                ActionLogger.log("create new collection")
                ContextUtils.checkLoginWithAction(mainUiAssem.activity) {
                    mainUiAssem.state = CollectionListCreateDialogState(true)
                }
            }
            holder.itemView.setClickListener(clickListener)
            return
        }
        if (holder is CollectionItemViewHolder) {
            val detail = item.detail
            // Number of collection entries (view type 2) in the list
            val collectionCount = data?.filter { it.viewType == 2 }?.size ?: 0
            // The default radius is set first so the collaborative branch below can override it
            // with 10dp.
            holder.cardView.radius = 4.dpToPx()
            if (CollaborativeCollectionFlags.isCollaborativeEnabled()) {
                val holderItem = holder.itemView
                if (holderItem is ConstraintLayout) {
                    val constraintSet = ConstraintSet()
                    constraintSet.clone(holderItem)
                    // The cloned constraints are changed and reapplied so that view becomes square
                    // inside this item.
                    constraintSet.setDimensionRatio(R.id.d5p, "1:1")
                    constraintSet.applyTo(holderItem)
                }
                holder.cardView.radius = 10.dpToPx()
                val icon = holder.iconView
                // all() is true for an empty list, so an empty collaborator list still shows the
                // icon with zero avatars; only a null list, or a user missing a name or thumbnail,
                // hides it.
                if (detail.collaborativeUserList?.all { it.name != null && it.avatarThumb != null } == true) {
                    detail.collaborativeUserList?.mapNotNull { it.avatarThumb }?.let { avatarList ->
                        val avatarSource = AvatarSource(avatarList, avatarList.size)
                        val style = StoryStyle(22.dpToPx().toPixel(), 1.dpToPx().toPixel(), R.attr.ys)
                        // The combined avatar drawable arrives asynchronously and is set on the
                        // icon when the subscription emits.
                        AvatarUnionDrawable(icon.context, avatarSource, style).build()
                                .subscribeOn(MainScheduler.get())
                                .subscribe { drawable ->
                                    icon.setImageDrawable(drawable)
                                }
                        ViewUtils.setViewVisibility(icon, View.VISIBLE)
                        // Raising z draws the avatar icon above overlapping siblings.
                        icon.z = 1f
                    }
                } else {
                    ViewUtils.setViewVisibility(icon, View.GONE)
                }

                val iconDefault = holder.itemView.findViewById<TuxIconView>(R.id.dvf)
                iconDefault.setIconRes(R.raw.icon_bookmark_collection)
            }
            // The status view is visible only in grid mode with a state other than 3; list mode
            // always hides it.
            if (holder.assem.isGridEnabled) {
                if (detail.status?.state == 3) {
                    ViewUtils.setVisibility(View.INVISIBLE, holder.statusView)
                } else {
                    ViewUtils.setVisibility(View.VISIBLE, holder.statusView)
                }
            } else {
                ViewUtils.setVisibility(View.INVISIBLE, holder.statusView)
            }

            // A null statistic turns video_cnt into the string "null", and state 3 is reported as
            // public_status "on".
            val defaultEvent = mapOf<String?, String?>(
                    "collection_id" to detail.id,
                    "collection_name" to detail.name,
                    "enter_from" to holder.assem.contentVM.enterFrom,
                    "video_cnt" to detail.statistic?.total.toString(),
                    "public_status" to if (detail.status?.state == 3) "on" else "off",
                    "collection_type" to CollectionTypeMapper.mapType(detail.status?.state ?: 0),
                    "conversation_id" to holder.assem.contentVM.conversationId
            ).toMutableMap()

            // The enter method is added only when present, so the key is absent rather than null
            // otherwise.
            holder.assem.contentVM.favouriteEnterMethod?.let { defaultEvent.put("favourite_enter_method", it) }
            // Fires on every bind, so scrolling an item back into view logs it again.
            EventTracker.trackEventAll("show_collection", defaultEvent)

            holder.titleView.text = detail.name
            holder.titleView.textDirection = if (ContextUtils.isRtl(holder.assem.context)) View.TEXT_DIRECTION_RTL else View.TEXT_DIRECTION_LTR
            // Only the first URL of the first cover is used, and an empty string stands for no
            // cover.
            val coverUrl = detail.covers?.getOrNull(0)?.urlList?.getOrNull(0) ?: ""
            // The overlay is shown exactly when there is no cover URL.
            ViewUtils.setVisibility(if (coverUrl.isEmpty()) View.VISIBLE else View.GONE, holder.itemOverlay)
            val coverRequest = ImageRequestFactory.create(coverUrl)
            coverRequest.target = holder.coverView
            coverRequest.load()
            // The listener gets the same event map logged above, so click events carry identical
            // fields.
            holder.itemView.setClickListener(CollectionItemClickListener(holder.assem, detail, collectionCount, holder, coverUrl, defaultEvent))
            return
        }
        if (holder is CollectionMainViewHolder) {
            val detail = item.detail
            // Number of collection entries (view type 2) in the list
            val collectionCount = data?.filter { it.viewType == 2 }?.size ?: 0
            if (CommentConfig.isCommentLayoutEnabled) {
                val lp = holder.itemView.layoutParams as ViewGroup.MarginLayoutParams
                // Odd positions get 12dp on both sides and even positions 0 start and 12 end; for
                // example position 1 gives 12/12 and position 0 gives 0/12.
                if (position % 2 != 0) {
                    lp.marginStart = 12.dpToPx().toPixel()
                    lp.marginEnd = 12.dpToPx().toPixel()
                } else {
                    lp.marginStart = 0.dpToPx().toPixel()
                    lp.marginEnd = 12.dpToPx().toPixel()
                }
                holder.itemView.layoutParams = lp
            }
            // Text sizing is queued through HandlerHook.viewPost instead of running inline during
            // binding.
            HandlerHook.viewPost(holder.itemView, Runnable {
                holder.updateTextSize()
            })
            // The detail is stored on the holder so its own methods can read the bound collection
            // later.
            holder.detail = detail
            val icon = holder.avatarIcon
            // Same rule as the compact card: an empty list shows the icon, while a null list or
            // any incomplete user hides both views.
            if (detail.collaborativeUserList?.all { it.name != null && it.avatarThumb != null } == true) {
                detail.collaborativeUserList?.mapNotNull { it.avatarThumb }?.let { avatarList ->
                    val avatarSource = AvatarSource(avatarList, avatarList.size)
                    val style = StoryStyle(18.dpToPx().toPixel(), 1.dpToPx().toPixel(), R.attr.ys)
                    AvatarUnionDrawable(icon.context, avatarSource, style).build()
                            .subscribeOn(MainScheduler.get())
                            .subscribe { drawable ->
                                icon.setImageDrawable(drawable)
                            }
                    ViewUtils.setViewVisibility(icon, View.VISIBLE)
                    ViewUtils.setVisibility(View.VISIBLE, holder.collaboratorsView)
                }
            } else {
                ViewUtils.setViewVisibility(icon, View.GONE)
                ViewUtils.setVisibility(View.GONE, holder.collaboratorsView)
            }

            if (detail.status?.state == 3) {
                ViewUtils.setVisibility(View.INVISIBLE, holder.statusView)
            } else {
                ViewUtils.setVisibility(View.VISIBLE, holder.statusView)
            }

            holder.titleView.text = detail.name
            holder.titleView.textDirection = if (ContextUtils.isRtl(holder.assem.context)) View.TEXT_DIRECTION_RTL else View.TEXT_DIRECTION_LTR
            val countLong = detail.statistic?.total ?: 0L
            // A null total counts as 0, and the Long is narrowed to Int only to choose the plural
            // form, while the full value is passed as text.
            holder.countView.text = holder.countView.context.resources.getQuantityString(R.plurals.qs, countLong.toInt(), countLong.toString())

            // All four covers are cleared so a reused holder does not keep the previous
            // collection's images until new videos are bound.
            holder.cover1.setImageDrawable(null)
            holder.cover2.setImageDrawable(null)
            holder.cover3.setImageDrawable(null)
            holder.cover4.setImageDrawable(null)
            val defaultEvent = mapOf<String?, String?>(
                    "collection_id" to detail.id,
                    "collection_name" to detail.name,
                    "enter_from" to holder.assem.contentVM.enterFrom,
                    "video_cnt" to detail.statistic?.total.toString(),
                    "public_status" to if (detail.status?.state == 3) "on" else "off",
                    "collection_type" to CollectionTypeMapper.mapType(detail.status?.state ?: 0),
                    "conversation_id" to holder.assem.contentVM.conversationId
            ).toMutableMap()
            holder.assem.contentVM.favouriteEnterMethod?.let { defaultEvent.put("favourite_enter_method", it) }
            EventTracker.trackEventAll("show_collection", defaultEvent)

            val coverUrl = detail.covers?.getOrNull(0)?.urlList?.getOrNull(0) ?: ""
            val onCoverClick = {
                holder.onCoverClicked(coverUrl)
            }
            // Index 0 marks a tap on the whole item, while 1 to 4 below mark the individual
            // covers.
            holder.itemView.setClickListener(CollectionClickListener(holder.assem, detail, collectionCount, holder, onCoverClick, defaultEvent, 0))
            // Per-cover listeners are installed only when the item click setting is 2 and the
            // message notification service is disabled.
            if (SettingGate.itemClickExp == 2 && !CollectionMsgNotificationServiceHolder1.isEnabled()) {
                holder.cover1.setClickListener(CollectionClickListener(holder.assem, detail, collectionCount, holder, onCoverClick, defaultEvent, 1))
                holder.cover2.setClickListener(CollectionClickListener(holder.assem, detail, collectionCount, holder, onCoverClick, defaultEvent, 2))
                holder.cover3.setClickListener(CollectionClickListener(holder.assem, detail, collectionCount, holder, onCoverClick, defaultEvent, 3))
                holder.cover4.setClickListener(CollectionClickListener(holder.assem, detail, collectionCount, holder, onCoverClick, defaultEvent, 4))
            }
            // A collection without an id skips content loading entirely.
            detail.id?.let { id ->
                val contentResponse = holder.assem.contentResponses[id]
                if (contentResponse == null) {
                    // Fetched on the IO scheduler and delivered on the main thread, with the
                    // disposable kept on the holder so recycling can cancel it.
                    holder.contentState = CollectionCacheHolder().api.fetchDetail(0L, id)
                            .subscribeOn(IoScheduler.get())
                            .observeOn(MainScheduler.get())
                            .subscribe(CollectionContentObserver(holder.assem, id, holder, coverUrl))
                } else {
                    // A cached response is bound synchronously, with no request.
                    holder.bindVideos(contentResponse.items)
                    holder.contentResponse = contentResponse
                }
            }
        } else {
            throw Exception("not match view type")
        }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        if (holder is CollectionMainViewHolder) {
            // Disposing stops a pending fetch for the old collection from reaching this holder
            // after it is reused, and clearing contentResponse drops its stale data.
            holder.contentState?.dispose()
            holder.contentResponse = null
        }
    }

}
