/*
 * Binds a list of media models to item views. Each bind starts a bitmap load and keeps the request
 * on the holder. Each holder is inflated from a fixed layout and tagged. If the new view already
 * has a parent, the crash-hook setting is checked. When it allows, the case is reported and the
 * view is removed from that parent before the holder is returned.
 */
package app.ui

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel
import com.ss.android.ugc.tiktok.lite.R

class MediaPickerAdapter(val items: List<MediaModel>, val onItemClick: (MediaModel) -> Unit) : RecyclerAdapter() {
    override fun getItemCount(): Int = this.items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as MediaViewHolder
        val mediaModel = ListProtector.get(items, position)
        // The model is stored even when null, so a reused holder does not keep the previous item's
        // model; no load starts in that case.
        viewHolder.model = mediaModel
        if (mediaModel != null) {
            val imageView = viewHolder.imageView
            val imageSize = viewHolder.imageSize
            // The callback from bindTo is tied to this holder, and the returned request is kept on
            // it.
            viewHolder.loadRequest = MediaBitmapLoader.load(imageView, mediaModel, imageSize, MediaViewHolder.Companion.bindTo(viewHolder))
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewInflate = ViewUtils.inflate(ViewUtils.inflater(viewGroup.context), R.layout.czb, viewGroup, false)
        var holder: MediaViewHolder = MediaViewHolder(viewInflate, onItemClick)
        try {
            // Failure to resolve the tag value is ignored, and creation goes on without that tag.
            holder.itemView.setTag(R.id.ec2, viewGroup.resolve())
        } catch (th: Throwable) {
        }
        holder.itemView.setTag(R.id.xrv, viewGroup.hashCode())
        try {
            // RecyclerView rejects holders whose view is already attached, so the view is detached
            // before the holder is returned.
            if (holder.itemView.parent != null) {
                var z = true
                try {
                    SettingsManager.getInstance()
                    // The flag is true by default and stays true if reading the setting throws.
                    z = SettingsManager.getBooleanValue("catch_onCreateViewHolder_crash", true)
                } catch (e: Exception) {
                }
                if (z) {
                    val msg = StringBuffer("onCreateViewHolder getParent() != null crash hook, holder ")
                    msg.append(MediaViewHolder::class.java.name)
                    msg.append(" parent ")
                    msg.append(viewGroup.javaClass.name)
                    msg.append(" viewType ")
                    msg.append(viewType)
                    CrashHookReporter.report(msg.toString())
                    val parent = holder.itemView.parent as ViewGroup?
                    if (parent != null) {
                        ViewUtils.removeViewFromParent(holder.itemView, parent)
                    }
                }
            }
        } catch (e: Exception) {
            // Any exception from the check goes to both reporters, and the holder is still
            // returned.
            ExceptionReporter.report(e)
            ErrorReporter.report(e)
        }
        CrashContext.crashTag = MediaViewHolder::class.java.name
        return holder
    }
}
