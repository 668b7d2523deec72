/*
 * Shows history records in a RecyclerView grid. Each item view is inflated into a
 * HistoryPageHolder that shares this adapter's view model and tab. Binding reads the mutable items
 * list and loads an image only when the holder's last bound record had a different URL. A
 * debounced click listener is then attached.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ecommerce.clicks.DebouncedClickListener2
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.ecommerce.search.vision.record.history.vm.HistoryRecordPageVM
import com.ss.android.ugc.aweme.shortvideo.ScreenUtils
import com.ss.android.ugc.tiktok.lite.R

class HistoryRecordAdapter(
    val tab: HistoryRecordTab,
    val viewModel: HistoryRecordPageVM,
) : RecyclerAdapter() {

    /**
     * Null counts as empty: getItemCount returns 0 and onBindViewHolder binds nothing.
     */
    var items: ArrayList<HistoryRecordModel>? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View = ViewUtils5.inflate(
            ViewUtils5.getInflater(parent.context),
            R.layout.bs4,
            parent,
            false
        )
        return HistoryPageHolder(view, viewModel, tab).apply {
            // A failed fragment lookup is swallowed, so the holder is still created, just without
            // this tag.
            try {
                this.itemView?.setTag(R.id.ec2, FragmentFinder.findFragment(parent))
            } catch (ignored: Throwable) {
            }


            this.itemView.setTag(R.id.xrv, parent.hashCode())
            try {
                // A view inflated with attachToRoot false should have no parent. If it does have
                // one, it is reported and detached, so that RecyclerView can attach it.
                if (this.itemView.parent != null) {
                    // Stays true when the settings read throws, so the guard is on by default.
                    var catchCrash = true
                    try {
                        catchCrash = SettingsManager.getInstance().getValue("catch_onCreateViewHolder_crash", true)
                    } catch (ignored: Exception) {
                    }
                    if (catchCrash) {
                        val stringBuffer = StringBuffer("onCreateViewHolder getParent() != null crash hook, holder ")
                        stringBuffer.append(HistoryPageHolder::class.java.name)
                            .append(" parent ").append(parent::class.java.name)
                            .append(" viewType ").append(viewType)
                        ErrorReporter22.report(stringBuffer.toString())
                        val exitParent = this.itemView.parent as ViewGroup?
                        if (exitParent != null) {
                            ViewUtils5.detachFromParent(this.itemView, exitParent)
                        }
                    }
                }
            } catch (e: Exception) {
                // Any failure inside the guard goes to both reporters, and the holder is still
                // returned.
                ExceptionReporter2.report(e)
                ErrorReporter5.report(e)
            }

            // Overwritten on each creation, so it always names the holder class created most
            // recently.
            CrashContext.currentHolderName = HistoryPageHolder::class.java.name
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // This cast holds because onCreateViewHolder only ever returns a HistoryPageHolder.
        val holder = holder as HistoryPageHolder
        val list = items
        if (list != null) {
            val item = ListProtector.get(list, position)
            // A null item leaves the holder's previous record, image and listener as they were.
            if (item != null) {
                val boundItem = holder.boundRecord
                // Rebinding the same URL keeps the current controller and avoids a reload. On the
                // first bind boundItem is null, so any non-null URL loads.
                if (boundItem?.imageUrl != item.imageUrl) {
                    val url = item.imageUrl
                    val context = holder.contentView.context
                    // The decode size is a quarter of the screen width, for example 1080 px gives
                    // 270 by 270.
                    val sizeF = ScreenUtils.getScreenWidth(context) / 4.0f
                    val size = sizeF.toInt()
                    val resolvedUrl = ImageUrlHelper2.resolveUrl(url)
                    val imageRequest = ImageRequestBuilder5.fromUri(
                        UriProtector.parse(resolvedUrl)
                    ).apply {
                        resizeOptions = ResizeOptions(size, size)
                    }.build()
                    val draweeView = holder.imageView
                    val controllerBuilder = DraweeControllerFactory.newBuilder()
                    // The old controller is handed to the builder for reuse, so the view does not
                    // start from scratch.
                    controllerBuilder.oldController = draweeView.controller
                    controllerBuilder.controllerListener = ImageLoadListener35()
                    controllerBuilder.imageRequest = imageRequest
                    draweeView.controller = controllerBuilder.build()
                }
                // This is set even when no reload happened, so the next URL comparison is made
                // against this item.
                holder.boundRecord = item
                val draweeView = holder.imageView
                // The listener is set again on every bind, so it goes with the holder now showing
                // this item.
                ViewUtils5.setDebouncedClickListener(DebouncedClickListener2(holder, 28), draweeView)
            }
        }
    }

    public override fun getItemCount(): Int {
        return items?.size ?: 0
    }
}
