/*
 * Gives a list its single item, sizes that item to the screen, and loads url into a SparkParams
 * web view. onCreateViewHolder builds a new SparkParams, wraps it in a SparkViewHolder, tags it,
 * and detaches it from any parent it already has, unless a setting turns that off.
 * onBindViewHolder sets the item's size on every bind, but reloads only when the url has changed.
 * Set url before binding; while it is null, the view is resized but never loaded.
 */
package app.ui

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.mt.protector.impl.UriProtector
import com.ss.android.ugc.tiktok.lite.R

/**
 * Single-item adapter that shows the model card page in a view of fixed height.
 */
class ModelCardAdapter(fragment: Fragment) : RecyclerAdapter() {
    var bannerView: SparkParams? = null
    var url: String? = null
    val hasBottomInset: Boolean = false
    /**
     * The activity is taken from the fragment at construction. onBindViewHolder asserts it is
     * non-null, so binding after the fragment has lost its activity throws.
     */
    val activity = fragment.activity

    override fun getItemCount() = 1

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // For example, screen height 2000 minus status bar 80, minus a b0s dimension of 120, minus
        // 40dp at 3x density (120 px) gives 1680 px.
        val fullHeight = screenHeight(activity) - statusBarHeight(activity) -
                activity!!.resources.getDimension(R.dimen.b0s).toInt() - dp2px(40.0)
        val height = if (hasBottomInset) {
            fullHeight - activity.resources.getDimension(R.dimen.a39).toInt()
        } else fullHeight
        holder.itemView.applyLayoutParams(ViewGroup.LayoutParams(screenWidth(activity), height))
        url?.let {
            val itemView: View = holder.itemView
            if (itemView is SparkParams) {
                val parsedUrl: Uri = UriProtector.parse(it)
                // Comparing the string form skips a reload when the same url is bound again.
                if (itemView.currentUrl != parsedUrl.toString()) {
                    itemView.currentUrl = parsedUrl.toString()
                    itemView.load(parsedUrl, null, null)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Each call replaces bannerView, so the field refers to the most recently created view.
        bannerView = SparkParams(activity, null, 6)
        val args = Bundle()
        putStringArg("url", url ?: "", args)
        val holder: RecyclerView.ViewHolder = SparkViewHolder(bannerView!!)
        // Any failure while tagging is swallowed, so holder creation continues.
        try {
            holder.itemView?.setTag(R.id.ec2, ViewHolderTags.forParent(parent))
        } catch (e: Throwable) {
        }
        // Tags the item view with the parent's hash code, linking it to the RecyclerView that
        // created it.
        holder.itemView.setTag(R.id.xrv, parent.hashCode())
        // A freshly created item view must not have a parent yet; detach it unless disabled by settings.
        try {
            if (holder.itemView.parent != null) {
                // Detaching is on by default. If reading the setting throws, the default is kept.
                var catchCrash = true
                try {
                    SettingsManager.getInstance()
                    catchCrash = SettingsManager.getBooleanValue("catch_onCreateViewHolder_crash", true)
                } catch (e: Exception) {
                }
                if (catchCrash) {
                    HookLogger.warn(
                        StringBuffer("onCreateViewHolder getParent() != null crash hook, holder ")
                            .append(SparkViewHolder::class.java.name).append(" parent ")
                            .append(parent.javaClass.name).append(" viewType ").append(viewType).toString()
                    )
                    val itemParent = holder.itemView.parent as ViewGroup?
                    if (itemParent != null) {
                        holder.itemView.removeFrom(itemParent)
                    }
                }
            }
        } catch (e: Exception) {
            // An exception during the parent check is reported and logged, and the holder is still
            // returned.
            ExceptionMonitor.report(e)
            ExceptionLogger.log(e)
        }
        // Records the holder class name after each creation.
        LastViewHolderRecord.className = SparkViewHolder::class.java.name
        return holder
    }
}
