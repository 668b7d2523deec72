/*
 * Shows preshown stickers as square, rounded image cells in a RecyclerView and passes taps to the
 * click handler given at construction. Creating a holder sizes the cell by the number of stickers
 * and tags the view. Binding picks the image URL by sticker type, asks the resource load service
 * to preload it, and then loads it into the cell.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.framework.services.pluggableSpiForReal
import com.ss.android.ugc.aweme.im.strategy.businessconfig.PreshownStickerItem
import com.ss.android.ugc.aweme.im.strategy.resourceload.IDMResourceLoadService
import com.ss.android.ugc.tiktok.lite.R
import java.util.Collections

class PreshownStickerAdapter(
    val stickers: List<PreshownStickerItem>,
    onItemClick: PreshownStickerClickHandler
) : RecyclerAdapter() {
    /**
     * Called with the sticker at the tapped position, from the listener set in onBindViewHolder.
     */
    val onItemClick: (PreshownStickerItem) -> Unit = onItemClick

    /**
     * Every cell uses the same layout, so a single view type is enough.
     */
    override fun getItemViewType(position: Int): Int {
        return 0
    }

    override fun getItemCount(): Int {
        return stickers.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as PreshownStickerViewHolder
        // A position past the end of the list leaves the holder unbound.
        if (position < stickers.size) {
            val item: PreshownStickerItem = ListProtector.get(stickers, position)
            // Template stickers carry their image in the template, giphy items in the giphy message
            val url: String? = when (item.stickerType) {
                StickerType.AIMOJI_STICKER_STATIC.type, StickerType.VIDEO_STICKER_STATIC.type, StickerType.VIDEO_STICKER_ANIMATED.type, StickerType.STATIC.type, StickerType.AISELF_STICKER.type, StickerType.ANIMATED.type -> item.template?.stickerUrl
                StickerType.GIPHY.type -> item.giphy?.url
                else -> null
            }
            // The list always holds one entry, and that entry is null when the sticker type
            // matched no branch above, so the preload loop below runs once per bind.
            val img: UrlModel = UrlModel()
            img.setUrlList(Collections.singletonList(url))
            img.urlList.forEach { url ->
                val dmProvider: IDMResourceLoadService? = pluggableSpiForReal(IDMResourceLoadService::class.java)
                if (dmProvider != null) {
                    val fetcher: ILoggerEventChain? = dmProvider.getResourceLoader(ResourceDimension.DIMENSION_UID, true)
                    fetcher?.preload("preshown_sticker_image_preload", url)
                }
            }
            val space = ImageCacheSpace.STABLE_STICKER
            val imageView = viewHolder.imageView
            val imageSize = viewHolder.imageSize
            // Width and height are both the holder's imageSize, which matches the square size
            // chosen in onCreateViewHolder.
            ImageLoadHelper.loadImage(
                imageView, img, "suggested_stickers_banner_sticker", CallerScene.STICKER_RECOMMENDATION.callerId, imageSize,
                imageSize, 0, 0, null, null, space.space, true, true, null, null, null, false, null, 1019840
            )
            ViewClickUtils.setOnClick(holder.itemView) { item }
            val itemView = viewHolder.itemView
            // The sticker is read from the list when the tap happens, using the position captured
            // at bind time.
            ViewUtils5.setOnClickListener(View.OnClickListener {
                onItemClick(ListProtector.get(stickers, position))
            }, itemView)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // A single sticker gets the large size, and two or more stickers get the small one.
        var itemSize: Int = if (stickers.size == 1) {
            SizeConstants.largeSize
        } else {
            SizeConstants.smallSize
        }
        val imageView = SmartImageView(parent.context)
        val itemView = imageView
        ViewUtils5.setLayoutParams(itemView, RecyclerView.LayoutParams(itemSize, itemSize))
        // Clips the cell to rounded corners with the radius for 8, and passes null for each of l,
        // t, r and b.
        OutlineClipHelper.applyRoundedClip(view = itemView, radius = RoundedCorners.getRadius(8), l = null, t = null, r = null, b = null)
        val viewHolder: RecyclerView.ViewHolder = PreshownStickerViewHolder(itemSize, imageView)
        // Any failure while finding the owning fragment is swallowed, and the tag stays unset.
        try {
            if (viewHolder.itemView != null) {
                viewHolder.itemView.setTag(R.id.ec2, FragmentFinder.findFragment(parent))
            }
        } catch (t: Throwable) {
        }
        viewHolder.itemView.setTag(R.id.xrv, parent.hashCode())
        try {
            // A new item view must not already be attached; detach it when the guard is enabled
            if (viewHolder.itemView.parent != null) {
                // If reading the setting throws, the guard stays enabled.
                var crashHookEnabled = true
                try {
                    SettingsManager.getInstance()
                    crashHookEnabled = SettingsManager.getBooleanValue("catch_onCreateViewHolder_crash", true)
                } catch (e2: Exception) {
                }
                if (crashHookEnabled) {
                    HookLogger.log(
                        StringBuffer("onCreateViewHolder getParent() != null crash hook, holder ")
                            .append(PreshownStickerViewHolder::class.java.name)
                            .append(" parent ")
                            .append(parent.javaClass.name)
                            .append(" viewType ")
                            .append(viewType)
                            .toString()
                    )
                    // The view is removed from its current parent only after the event is logged.
                    val parent2 = viewHolder.itemView.parent as ViewGroup?
                    if (parent2 != null) {
                        ViewUtils5.removeFromParent(viewHolder.itemView, parent2)
                    }
                }
            }
        } catch (e: Exception) {
            // An exception from this check goes to both reporters, and the holder is still
            // returned.
            ExceptionReporter2.report(e)
            CrashReporter.report(e)
        }
        CrashContext.holderName = PreshownStickerViewHolder::class.java.name
        return viewHolder
    }
}
