/*
 * Feeds a RecyclerView from the items list, one AnchorItemData per row. onCreateViewHolder
 * inflates a row without attaching it and tags it. If the new view already has a parent, it
 * reports this and detaches the view before returning the holder. onBindViewHolder fills only
 * AnchorItemViewHolder rows. It sets alpha from greyOut, the title and the first image URL, then
 * wires clicks in one of two ways, depending on whether the entry has a deleteAction.
 */
package app.ui

import Y.ACListenerS134S0100000_15
import Y.ACListenerS89S0300000_15
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.tiktok.lite.R
import java.util.ArrayList
import kotlin.jvm.internal.AwS150S0101000_15

class AnchorListAdapter(
    view: RecyclerView,
    listCallback: AnchorListCallback,
) : RecyclerAdapter<RecyclerView.ViewHolder>() {
    // 属性
    val items = ArrayList<AnchorItemData>()
    val callback: () -> Unit = listCallback
    val listView: View = view
    // 办法
    override fun getItemCount(): Int {
        // The row count is the list size, and bind reads entries by position through
        // ListProtector.get.
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Holders of any other type are left untouched.
        when (holder) {
            is AnchorItemViewHolder -> {
                val parentView: View = listView
                val item = ListProtector.get(items, position)
                // The delete callback captures this adapter and the position as they are at bind
                // time.
                val deleteCallback = AwS150S0101000_15(this, position, 8)
                // A greyOut of null counts the same as false, so the row gets full opacity; only
                // true dims it to 0.34.
                if (item.greyOut == true) {
                    ViewUtils5.setAlpha(holder.itemView, 0.34f)
                } else {
                    ViewUtils5.setAlpha(holder.itemView, 1.0f)
                }
                holder.titleView.setText(item.title)
                val imageView: SmartImageView = holder.imageView
                val urlModel: UrlModel? = item.urlModel
                val url = urlModel?.getUrlList()?.let { ListUtils17.firstOrNull(it) } ?: ""
                val request = ImageRequestFactory4.fromUrl(url)
                request.smartImageView = imageView
                ViewUtils5.submit(request)
                // With no deleteAction, the delete icon is hidden and the row click is built from
                // the item, the holder and the list view. The return skips the delete wiring
                // below.
                if (item.deleteAction == null) {
                    ViewUtils5.setVisibility(holder.deleteIcon, 8)
                    val itemView: View = holder.itemView
                    ViewUtils5.setItemClickListener(ACListenerS89S0300000_15(item, holder, parentView, 13), itemView)
                    return
                }
                // With a deleteAction, the delete icon's click gets the bind-time delete callback,
                // and the row click is built from the item alone.
                ViewUtils5.setVisibility(holder.deleteIcon, 0)
                ViewUtils5.setOnClickListener(holder.deleteIcon, ACListenerS89S0300000_15(item, holder, deleteCallback, 12))
                val itemView: View = holder.itemView
                ViewUtils5.setItemClickListener(ACListenerS134S0100000_15(item, 128), itemView)
            }
        }
    }

    override fun onCreateViewHolder(container: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The row is inflated with attachToRoot set to false, because RecyclerView attaches item
        // views itself.
        val view = ViewUtils5.inflate(
            ViewUtils5.getLayoutInflater(container.context),
            R.layout.czr,
            container,
            false
        )
        val holder = AnchorItemViewHolder(view)
        holder.apply {
            // If getting the fragment tag fails, the error is swallowed so the holder is still
            // created.
            try {
                itemView?.setTag(R.id.ec2, ViewTagHelper.fragmentTag(container))
            } catch (t: Throwable) {
            }
            itemView.setTag(R.id.xrv, container.hashCode())
            try {
                // RecyclerView throws if a newly created holder's view is already attached. The
                // setting defaults to true and stays true if reading it throws; when it is false,
                // the view is left attached.
                if (itemView.getParent() != null) {
                    var shouldCatch = true
                    try {
                        SettingsManager.LIZLLL()
                        shouldCatch = SettingsManager.LIZ("catch_onCreateViewHolder_crash", true)
                    } catch (ignored: Exception) {
                    }
                    if (shouldCatch) {
                        ErrorReporter22.report(
                            java.lang.StringBuffer().append("onCreateViewHolder getParent() != null crash hook, holder ")
                                .append(javaClass.getName())
                                .append(" parent ")
                                .append(container.javaClass.getName())
                                .append(" viewType ")
                                .append(viewType).toString()
                        )
                        // Removing the view from its existing parent lets the holder be returned
                        // without that error.
                        val parent = itemView.getParent() as ViewGroup?
                        if (parent != null) {
                            ViewUtils5.removeFromParent(itemView, parent)
                        }
                    }
                }
            } catch (e: Exception) {
                // Any exception in the parent check is reported and logged, and the holder is
                // still returned.
                ExceptionReporter2.reportException(e)
                ErrorReporter5.log(e)
            }
            // This records the holder's class name, because inside apply, javaClass refers to the
            // holder.
            CrashContext.crashHolderName = javaClass.getName()
        }
        return holder
    }
}
