/*
 * Binds album models into RecyclerView rows, each showing the first media item's image at 72dp
 * square, the localized album key and the number of media items. onCreateViewHolder inflates the
 * row, tags it with the parent's tag and hash code, and detaches it from an existing parent when
 * the settings flag allows. Failures during that step are reported rather than thrown. Clicks
 * reach the supplied callback through the holder.
 */
package app.ui

import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import com.bytedance.ies.abmock.SettingsManager
import com.ss.android.ugc.tiktok.lite.R

/**
 * 相册列表适配器。
 *
 * 每项展示相册封面图、名称和媒体数量，点击后通过 [onAlbumClick] 回调。
 *
 * @param albums          初始相册列表，可通过 setter 原地替换
 * @param onAlbumClick    相册点击回调 (相册模型)
 */
class AlbumListAdapter3(
    var albums: List<AlbumModel2>,
    val onAlbumClick: (AlbumModel2) -> Unit,
) : RecyclerAdapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int = albums.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val vp = holder as AlbumViewHolder2
        // getOrNull turns an out-of-range position into a no-op, so the holder keeps whatever it
        // showed before.
        val fyu = albums.getOrNull(position) ?: return
        vp.album = fyu
        // An album with an empty media list loads no cover, so a recycled holder can keep the
        // previous album's image.
        fyu.mediaList.getOrNull(0)?.let { media ->
            val imgPath = runCatching { media.filePath().toUri() }.getOrNull()
            ImageLoader7.load(
                vp.cover,
                imgPath?.toString(),
                DimensionUtils.dp(72),
                DimensionUtils.dp(72),
            )
        }
        // The raw key is shown unchanged except for "All".
        vp.title.text = AlbumTitles.localizeAlbumName(vp.title.context, fyu.key)
        vp.count.text = fyu.mediaList.size.toString()
    }

    override fun onCreateViewHolder(group: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Inflating with a null root means the parent's layout params are not applied to the
        // inflated view.
        val v = LayoutInflater.from(group.context).inflate(R.layout.bpu, null)
        val holder: RecyclerView.ViewHolder = AlbumViewHolder2(v, onAlbumClick)
        try {
            // Any failure while computing or setting this tag is swallowed, so tagging never stops
            // holder creation.
            holder.itemView?.setTag(R.id.ec2, RecyclerViewTags.tagOf(group))
        } catch (e: Throwable) {
        }
        holder.itemView.setTag(R.id.xrv, group.hashCode())
        try {
            // itemView 已有父视图时先移除，避免添加到 RecyclerView 时崩溃
            if (holder.itemView.parent != null) {
                var catchCrash = true
                try {
                    SettingsManager.LIZLLL()
                    // If reading the setting throws, catchCrash stays true and the view is still
                    // detached.
                    catchCrash = SettingsManager.LIZ("catch_onCreateViewHolder_crash", true)
                } catch (e: Exception) {
                }
                // When the flag is false, a view that already has a parent is returned as is.
                if (catchCrash) {
                    CrashHookLogger.log(
                        StringBuffer("onCreateViewHolder getParent() != null crash hook, holder ")
                            .append(AlbumViewHolder2::class.java.name).append(" parent ").append(group.javaClass.name)
                            .append(" viewType ").append(viewType).toString()
                    )
                    val parent = holder.itemView.parent as ViewGroup?
                    parent?.removeView(holder.itemView)
                }
            }
        } catch (e: Exception) {
            // The holder is still returned after a failure here; the exception only goes to both
            // reporters.
            ExceptionMonitor.report(e)
            CrashReporter.report(e)
        }
        ViewHolderTracker.lastHolderName = AlbumViewHolder2::class.java.name
        return holder
    }
}
