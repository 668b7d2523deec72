/*
 * Binds a list of image path strings into thumbnail views with 4dp rounded corners, and uses
 * ItemDiffCallback3 so that plain string equality decides list updates. Binding turns each path
 * into either its own content URI or a file URI, then hands a load request to UiHelpers. Holder
 * creation tags the new item view and detaches it from any parent it still has before returning
 * it.
 */
package app.ui

import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.mt.protector.impl.UriProtector
import com.ss.android.ugc.tiktok.lite.R

class ImagePreviewAdapter : ListAdapterBase3<String>(ItemDiffCallback3) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val previewHolder = holder as PreviewViewHolder2
        val item = getItem(position)
        // Surrounding whitespace is dropped, so a path such as "  " trims to empty and hides the
        // image instead of starting a load.
        val path = item.trim()
        if (path.length == 0) {
            UiHelpers.setImageVisibility(View.GONE, previewHolder.imageView)
            return
        }
        // Visibility is set back to VISIBLE because a reused holder may have been hidden by an
        // earlier empty path.
        UiHelpers.setImageVisibility(View.VISIBLE, previewHolder.imageView)
        val uri = UriProtector.parse(path)
        // Anything that is not a content URI is treated as a local file path.
        val request = ImageLoader.loadUri(if (uri.scheme != "content") Uri.fromFile(ProtectedFile(path)) else uri)
        // The context, the 4dp corner options and the target view are all set on the request
        // before UiHelpers.loadImage receives it.
        request.context = previewHolder.itemView.context
        val cornerOptions = CornerOptionsBuilder()
        cornerOptions.radius = DimenUtils.dp(4)
        request.cornerOptions = cornerOptions.build()
        request.targetView = previewHolder.imageView
        UiHelpers.loadImage(request)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = UiHelpers.inflate(UiHelpers.inflaterOf(parent.context), R.layout.c10, parent, false)
        val holder: RecyclerView.ViewHolder = PreviewViewHolder2(view)
        try {
            val itemView: View? = holder.itemView
            if (itemView != null) {
                // A failure while tagging is swallowed, because the catch takes any Throwable, so
                // tagging can never stop holder creation.
                itemView.setTag(R.id.ec2, HolderTagger.tagOf(parent))
            }
        } catch (e: Throwable) {
        }
        // The creating parent's hashCode is stored under R.id.xrv on every new item view.
        holder.itemView.setTag(R.id.xrv, parent.hashCode())
        try {
            // An item view that is still attached elsewhere is detached before use.
            if (holder.itemView.parent != null) {
                // catchCrash keeps its default of true if either settings call throws; otherwise
                // the value returned for catch_onCreateViewHolder_crash decides whether the view
                // is logged and detached.
                var catchCrash = true
                try {
                    SettingsManager.LIZLLL()
                    catchCrash = SettingsManager.LIZ("catch_onCreateViewHolder_crash", true)
                } catch (e: Exception) {
                }
                if (catchCrash) {
                    CrashLogger.log(
                        StringBuffer("onCreateViewHolder getParent() != null crash hook, holder ")
                            .append(PreviewViewHolder2::class.java.name).append(" parent ").append(parent.javaClass.name)
                            .append(" viewType ").append(viewType).toString()
                    )
                    val oldParent = holder.itemView.parent as ViewGroup?
                    if (oldParent != null) {
                        UiHelpers.removeFromParent(holder.itemView, oldParent)
                    }
                }
            }
        } catch (e: Exception) {
            // Errors in this block are logged and reported but not rethrown, so the holder is
            // still returned.
            ExceptionLogger.log(e)
            CrashReporter.report(e)
        }
        // The holder's class name is recorded as the most recently created holder.
        ViewHolderTracker.lastCreatedHolder = PreviewViewHolder2::class.java.name
        return holder
    }
}
