/*
 * Feeds a RecyclerView of sub-only cover cards, one per PgcSubOnlyVideoCover in covers.
 * onCreateViewHolder inflates a VideoCardIconViewHolder, tags it and detaches it if it already has
 * a parent. onBindViewHolder then sizes the card, logs a show event, wires clicks and picks the
 * cover image and lock overlay. When the posts brief info is present it decides the image and
 * overlay, and the video brief info is not read for them. The companion helpers are shared by
 * every branch that loads a cover or shows the locked state.
 */
package app.ui

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bytedance.android.live.base.model.ImageModel
import com.bytedance.android.livesdk.comp.api.subscription.setting.PrivilegePageVideoListSetting
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.tiktok.lite.R

/**
 * authorId is only read to fill the author_id field of the show event, as its string form or null.
 */
internal class PgcSubOnlyVideoCoverAdapter(val owner: OnPerkIndexClickListener, val covers: List<PgcSubOnlyVideoCover>, val authorId: Long?) : RecyclerAdapter() {
    override fun getItemCount() = covers.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        holder as VideoCardIconViewHolder
        val cover = ListProtector.get(covers, i)
        (holder.itemView.layoutParams as ViewGroup.LayoutParams).let {
            // Every bind resets the size from the cover's dp values, so a recycled holder does not
            // keep the previous card's size.
            it.width = DisplayUtils3.dpToPx(cover.widthDP.toFloat()).toInt()
            it.height = DisplayUtils3.dpToPx(cover.heightDP.toFloat()).toInt()
            ViewUtils5.setLayoutParams(holder.itemView, it)
        }
        holder.borderView.background = createRoundedBorderDrawable(
            cornerRadius = DisplayUtils3.dpToPx(6f),
            backgroundColor = Color.TRANSPARENT,
            strokeColor = ThemeAttributeResolver.resolveColorAttr(R.attr.eqy, holder.itemView.context),
            strokeWidth = DisplayUtils3.dpToPx(0.5f).toInt())
        val briefInfo = cover.subOnlyPostsBriefInfo

        var contentType = "video"
        // Type 150 marks a photo post; the same test below shows the tag icon.
        if (briefInfo?.awemeType == 150) {
            contentType = "photo"
        }
        val auth = authorId?.toString()
        // With no posts brief info this is the text null, since toString on a null receiver
        // returns that.
        val videoId = briefInfo?.awemeId.toString()
        // Only lockInfo 2, the tag-only state rendered below, counts as a preview.
        val pWatch = if (briefInfo?.lockInfo == 2) 1 else 0
        // Logged on every bind, so scrolling a card back into view logs it again; enter_from and
        // if_subscribed are fixed values.
        val event = LiveEventFactory.obtain("subscription_perks_sub_only_video_cover_show")
        event.setChannelGlobals()
        event.putValue(contentType, "content_type")
        event.putValue(auth, "author_id")
        event.putValue(videoId, "item_id")
        event.putValue(pWatch, "if_preview")
        event.putValue("privilege_page", "enter_from")
        event.putValue(0, "if_subscribed")
        event.eventLogger()

        ViewUtils5.setVisibility(if (briefInfo?.awemeType == 150) View.VISIBLE else View.GONE, holder.tagIcon)

        // The listener is only attached while the setting is on, and it keeps the position i it
        // was bound with.
        if (PrivilegePageVideoListSetting.isEnabled) {
            holder.itemView.isClickable = true
            ViewUtils5.setClickListener(PerkIndexClickListener(this, i), holder.itemView)
        }

        // Each branch in this block returns, so the video brief info below is used only when the
        // posts brief info is null.
        if (briefInfo != null) {
            // Mask type 1 replaces the cover with a bundled mask image and shows the locked
            // overlay, ignoring lockInfo. Example: mask type 1 with lockInfo 2 still shows shade
            // and lock icon, though the event above logged if_preview 1.
            if (briefInfo.maskInfo?.type == 1) {
                ImageLoader9.loadAsset(
                    holder.coverView,
                    "tiktok_live_watch_resource_demand_1",
                    "ttlive_sub_privilege_detail_sub_only_video_mask.png"
                )
                setLockedVisibility(holder.shadeView, holder.lockIconView, holder.lockTag)
                return
            }
            // lockInfo 1 shows shade and lock icon, 2 shows only the lock tag, and any other value
            // shows the bare cover.
            when (briefInfo.lockInfo) {
                1 -> {
                    bindCover(holder.coverView, briefInfo.cover)
                    setLockedVisibility(holder.shadeView, holder.lockIconView, holder.lockTag)
                }
                2 -> {
                    bindCover(holder.coverView, briefInfo.cover)
                    ViewUtils5.setVisibility(View.GONE, holder.shadeView)
                    ViewUtils5.setVisibility(View.GONE, holder.lockIconView)
                    ViewUtils5.setVisibility(View.VISIBLE, holder.lockTag)
                }
                else -> {
                    bindCover(holder.coverView, briefInfo.cover)
                    ViewUtils5.setVisibility(View.GONE, holder.shadeView)
                    ViewUtils5.setVisibility(View.GONE, holder.lockIconView)
                    ViewUtils5.setVisibility(View.GONE, holder.lockTag)
                }
            }
            return
        }

        // Fallback when there is no posts info; if this is null too, the else branch binds a null
        // cover and hides all overlays.
        val sovBriefInfo = cover.briefInfo
        if (sovBriefInfo?.maskInfo?.type == 1) {
            ImageLoader9.loadAsset(
                holder.coverView,
                "tiktok_live_watch_resource_demand_1",
                "ttlive_sub_privilege_detail_sub_only_video_mask.png"
            )
            setLockedVisibility(holder.shadeView, holder.lockIconView, holder.lockTag)
            return
        }

        when (sovBriefInfo?.lockInfo) {
            1 -> {
                bindCover(holder.coverView, sovBriefInfo?.cover)
                setLockedVisibility(holder.shadeView, holder.lockIconView, holder.lockTag)
            }
            2 -> {
                bindCover(holder.coverView, sovBriefInfo?.cover)
                ViewUtils5.setVisibility(View.GONE, holder.shadeView)
                ViewUtils5.setVisibility(View.GONE, holder.lockIconView)
                ViewUtils5.setVisibility(View.VISIBLE, holder.lockTag)
            }
            else -> {
                bindCover(holder.coverView, sovBriefInfo?.cover)
                ViewUtils5.setVisibility(View.GONE, holder.shadeView)
                ViewUtils5.setVisibility(View.GONE, holder.lockIconView)
                ViewUtils5.setVisibility(View.GONE, holder.lockTag)
            }
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): RecyclerView.ViewHolder {
        val inflate = ViewUtils5.inflate(ViewUtils5.from(viewGroup.context), R.layout.dzt, viewGroup, false)
        val holder: RecyclerView.ViewHolder = VideoCardIconViewHolder(inflate)
        try {
            holder.itemView?.setTag(R.id.ec2, ViewParentTag.of(viewGroup))
        } catch (e: Throwable) {
        }
        holder.itemView.setTag(R.id.xrv, viewGroup.hashCode())
        // Detach an item view that already has a parent so that RecyclerView does not crash
        try {
            // The remote switch defaults to true and stays true if reading settings throws, so the
            // detach happens unless the switch is explicitly off.
            if (holder.itemView.parent != null) {
                var catchCrash = true
                try {
                    SettingsManager.LIZLLL()
                    catchCrash = SettingsManager.LIZ("catch_onCreateViewHolder_crash", true)
                } catch (e: Exception) {
                }
                if (catchCrash) {
                    CrashHookLogger.log("onCreateViewHolder getParent() != null crash hook, holder ${VideoCardIconViewHolder::class.java.name} parent ${viewGroup.javaClass.name} viewType $i")
                    val parent = holder.itemView.parent as ViewGroup?
                    if (parent != null) {
                        ViewUtils5.removeFromParent(holder.itemView, parent)
                    }
                }
            }
        } catch (e: Exception) {
            // Exceptions from the detach are printed and reported instead of thrown, so the holder
            // is still returned.
            ExceptionPrinter.print(e)
            ExceptionMonitor.report(e)
        }
        LastViewHolderRecord.className = VideoCardIconViewHolder::class.java.name
        return holder
    }

    companion object {
        /**
         * A null cover is handed to the loader as-is; what then appears is up to ImageLoader2.
         */
        fun bindCover(imageView: ImageView, cover: ImageModel?) {
            ImageLoader2.createBuilder()
                .withModel(cover)
                .into(imageView)
        }

        /**
         * The locked state, used by mask type 1 and lockInfo 1: shade and lock icon shown, lock
         * tag hidden.
         */
        fun setLockedVisibility(shadeView: View, lockIconView: ImageView, lockTag: TextView) {
            ViewUtils5.setVisibility(View.VISIBLE, shadeView)
            ViewUtils5.setVisibility(View.VISIBLE, lockIconView)
            ViewUtils5.setVisibility(View.GONE, lockTag)
        }
    }
}
