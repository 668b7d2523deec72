/*
 * Binds draft cards from a list of untyped items into ShareDetailViewHolder rows, and ignores any
 * item that is not an EffectDraftDetailCardData. Each holder remembers the item it last bound in
 * boundItem. onBindViewHolder compares the new item with that value to skip reloading an unchanged
 * cover and to log show and select events only on a real change. onViewRecycled clears boundItem,
 * so a recycled holder is treated as fresh again. onCreateViewHolder inflates the row, tags it,
 * and detaches the view if it already has a parent.
 */
package app.ui

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.ies.abmock.SettingsManager
import com.ss.android.agilelogger.ALog
import com.ss.android.ugc.tiktok.lite.R
import Y.ViewClickListener

class EffectDraftDetailAdapter(handler: EffectDraftDetailHandler) : RecyclerAdapter<androidx.recyclerview.widget.RecyclerView.ViewHolder>() {
    /**
     * The handler passed to the constructor is handed to each holder at the end of a bind, and
     * recycling clears it again.
     */
    val listener: EffectDraftDetailListener = handler
    var items: List<Any> = emptyList()

    override fun getItemCount(): Int = items.size

    /**
     * Clearing boundItem here means the next bind of this holder reloads both images and logs the
     * show event again.
     */
    override fun onViewRecycled(holder: androidx.recyclerview.widget.RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        if (holder is ShareDetailViewHolder) {
            ALog.com_ss_android_agilelogger_ALog_com_ss_android_ugc_aweme_lancet_AlogLancet_alogD(
                "EffectDraftDetailCardViewHolder",
                "unBind()"
            )
            holder.boundItem = null
            holder.listener = null
        }
    }

    override fun onBindViewHolder(
        holder: androidx.recyclerview.widget.RecyclerView.ViewHolder,
        position: Int
    ) {
        // If the lookup yields null, the bind does nothing and the holder keeps whatever views it
        // showed before.
        val item = ListUtils17.getItemSafely(position, items) ?: return
        if (holder is ShareDetailViewHolder && item is EffectDraftDetailCardData) {
            val viewHolder = holder
            val detailListener = listener
            ALog.com_ss_android_agilelogger_ALog_com_ss_android_ugc_aweme_lancet_AlogLancet_alogI(
                "EffectDraftDetailCardViewHolder",
                StringBuilderPool.release(
                    StringBuilderPool.obtain().append("bind(").append(holder.bindingAdapterPosition).append("), ")
                        .append(item).append(", ").append(viewHolder)
                )
            )
            val coverUrl = item.coverUrl
            // This is the item from this holder's previous bind, or null after creation or
            // recycling.
            val previousItem = viewHolder.boundItem
            // The same cover is already bound, so the image requests are skipped
            if (previousItem?.coverUrl == coverUrl) {
                ALog.com_ss_android_agilelogger_ALog_com_ss_android_ugc_aweme_lancet_AlogLancet_alogD(
                    "EffectDraftDetailCardViewHolder",
                    StringBuilderPool.release(StringBuilderPool.obtain().append("bindImage dup, return, ").append(coverUrl))
                )
            } else {
                // Two requests are built from the same URL: this one draws a blurred,
                // center-cropped copy into the background, and the next draws the plain cover.
                val blurRequest = ImageLoader.load(coverUrl)
                blurRequest.targetView = viewHolder.backgroundView
                blurRequest.scaleType = ImageScaleType.CENTER_CROP
                blurRequest.addTransformation(BlurTransformation(0.4f, 20, viewHolder.itemView.context))
                ViewUtils5.loadImage(blurRequest)
                val coverRequest = ImageLoader.load(coverUrl)
                coverRequest.targetView = viewHolder.coverView
                ViewUtils5.loadImage(coverRequest)
            }
            when (item.selection) {
                is DraftSelectionHidden -> ViewUtils5.setCheckBoxVisibility(viewHolder.checkBox, 8)
                is DraftUnselected -> {
                    ViewUtils5.setCheckBoxVisibility(viewHolder.checkBox, 0)
                    viewHolder.checkBox.isChecked = false
                }
                is DraftSelected -> {
                    ViewUtils5.setCheckBoxVisibility(viewHolder.checkBox, 0)
                    viewHolder.checkBox.isChecked = true
                }
            }
            viewHolder.titleView.text = item.title
            // The status layout only follows showStatus; the branches below choose what shows
            // inside it.
            if (item.showStatus) {
                VisibilityUtils.visible(viewHolder.statusLayout)
            } else {
                VisibilityUtils.gone(viewHolder.statusLayout)
            }
            // There are three outcomes: status 3 shows a 28dp info icon; any other status besides
            // 0 and 2 shows progress; a hidden status, 0 or 2 shows the cover. In both status
            // cases the cover is made invisible rather than gone.
            if (item.showStatus && item.status != 0 && item.status != 2) {
                if (item.status == 3) {
                    val statusIcon = viewHolder.statusIcon
                    val iconSpec = IconSpec()
                    iconSpec.iconRes = R.raw.icon_info_circle
                    iconSpec.tintColorAttr = R.attr.zy
                    iconSpec.width = MathUtils.roundToInt(DimenUtils.dpToPx(28))
                    iconSpec.height = MathUtils.roundToInt(DimenUtils.dpToPx(28))
                    statusIcon.setTuxIcon(iconSpec)
                    VisibilityUtils.invisible(viewHolder.coverView)
                    VisibilityUtils.gone(viewHolder.progressView)
                    VisibilityUtils.gone(viewHolder.progressText)
                    VisibilityUtils.visible(viewHolder.statusIcon)
                } else {
                    // The text is the rounded progress passed to progressFormat, so 42.6 becomes
                    // 43 before formatting. The status icon is cleared but still made visible.
                    viewHolder.progressView.setProgress(item.progress, false)
                    viewHolder.progressText.text =
                        TextFormatter.format(MathUtils.roundToInt(item.progress), viewHolder.progressFormat)
                    viewHolder.statusIcon.setTuxIcon(null)
                    VisibilityUtils.invisible(viewHolder.coverView)
                    VisibilityUtils.visible(viewHolder.progressView)
                    VisibilityUtils.visible(viewHolder.progressText)
                    VisibilityUtils.visible(viewHolder.statusIcon)
                }
            } else {
                VisibilityUtils.visible(viewHolder.coverView)
                VisibilityUtils.gone(viewHolder.progressView)
                VisibilityUtils.gone(viewHolder.progressText)
                VisibilityUtils.gone(viewHolder.statusIcon)
            }
            // Both branches hide the tag icon and badge. Kind 4 blanks and hides the tag text and
            // shows emptyLayout, while every other kind shows the subtitle and hides emptyLayout.
            if (item.kind == 4) {
                ViewUtils5.setIconVisibility(viewHolder.tagIcon, 8)
                viewHolder.tagText.text = ""
                ViewUtils5.setTextVisibility(viewHolder.tagText, 8)
                ViewUtils5.setBadgeVisibility(8, viewHolder.badgeView)
                ViewUtils5.setLayoutVisibility(viewHolder.emptyLayout, 0)
            } else {
                ViewUtils5.setIconVisibility(viewHolder.tagIcon, 8)
                viewHolder.tagText.text = item.subtitle
                ViewUtils5.setTextVisibility(viewHolder.tagText, 0)
                ViewUtils5.setBadgeVisibility(8, viewHolder.badgeView)
                ViewUtils5.setLayoutVisibility(viewHolder.emptyLayout, 8)
            }
            val itemView = viewHolder.itemView
            // Click and long-click listeners are set again on every bind, and both get the current
            // holder.
            ViewUtils5.setClickListener(ViewClickListener(viewHolder, holder, 24), itemView)
            viewHolder.itemView.setOnLongClickListener(LongClickListener5(holder, viewHolder, 1))
            // Because boundItem is still the previous item here, the show event fires only on the
            // first bind after creation or recycling.
            if (viewHolder.boundItem == null) {
                EffectEventLogger.log("prop_draft_card_show", item.logParams())
            }
            val lastItem = viewHolder.boundItem
            val selection = item.selection
            // The select event fires only when the card moves into DraftSelected. For example, if
            // the last bind was DraftUnselected and this one is DraftSelected, the event is logged
            // with select_way. A rebind with an equal selection logs nothing.
            if (selection is DraftSelected && (lastItem == null || lastItem.selection != selection)) {
                // The params are copied before select_way is added, so the map from logParams is
                // not changed.
                val params = HashMap(item.logParams())
                params["select_way"] = selection.selectWay
                EffectEventLogger.log("prop_draft_card_select", params)
            }
            // This must stay after the two logging checks, which read the previous boundItem.
            viewHolder.boundItem = item
            viewHolder.listener = detailListener
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): androidx.recyclerview.widget.RecyclerView.ViewHolder {
        val view = ViewUtils5.inflate(
            ViewUtils5.layoutInflater(parent.context),
            R.layout.fts, parent, false
        )
        val holder = ShareDetailViewHolder(view)
        try {
            // Any failure while building this tag is swallowed, so creating the holder never fails
            // here.
            holder.itemView.setTag(R.id.ec2, ViewTagHelper.createTag(parent))
        } catch (_: Throwable) {
        }
        holder.itemView.setTag(R.id.xrv, parent.hashCode())
        // Detach the item view if it is already attached to another parent
        try {
            // The setting is read with a default of true. If the settings calls throw, isOpen
            // stays true and the view is still detached.
            if (holder.itemView.parent != null) {
                var isOpen = true
                try {
                    SettingsManager.LIZLLL()
                    isOpen = SettingsManager.LIZ("catch_onCreateViewHolder_crash", true)
                } catch (_: Exception) {
                }
                if (isOpen) {
                    ErrorReporter22.logMessage(
                        StringBuffer("onCreateViewHolder").append(" ").append("getParent() != null")
                            .append(" ").append("crash hook, holder").append(" ")
                            .append(ShareDetailViewHolder::class.java.name).append(" ")
                            .append("parent").append(" ").append(parent.javaClass.name)
                            .append(" ").append("viewType").append(" ").append(viewType).toString()
                    )
                    val parentView = holder.itemView.parent as? ViewGroup
                    parentView?.let { ViewUtils5.detachFromParent(holder.itemView, it) }
                }
            }
        } catch (e: Exception) {
            // Errors in the detach guard are reported to both reporters, and the holder is still
            // returned.
            ExceptionReporter2.report(e)
            ErrorReporter5.report(e)
        }
        // The name of the most recently created holder class is recorded in CrashContext.
        CrashContext.lastHolderName = ShareDetailViewHolder::class.java.name
        return holder
    }
}
