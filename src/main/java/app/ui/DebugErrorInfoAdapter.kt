/*
 * RecyclerView adapter that lists debug error entries, with header rows between them. Each Content
 * row shows an error's description and a check icon that follows its isChecked flag, and a tap on
 * the row passes that entry to the constructor callback. Callers fill the public items list
 * directly. onCreateViewHolder builds a holder for each view type and tags its view. If the new
 * view is already attached to a parent, it detaches it, unless a setting turns this off.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.minis.debug.data.M10nMockDebugErrorInfo
import com.ss.android.ugc.tiktok.lite.R

internal class DebugErrorInfoAdapter(
    private val onErrorInfoClick: (M10nMockDebugErrorInfo) -> Unit
) : RecyclerAdapter<RecyclerView.ViewHolder>() {

    /**
     * The adapter never calls notify on its own, so whoever changes this list must refresh the
     * view.
     */
    val items = ArrayList<DebugErrorItem>()

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        // View type 0 is a header and 2 is a Content row. onCreateViewHolder must use the same
        // numbers, or it throws for the unknown type. The when has no else, so HeaderItem and
        // Content must be the only DebugErrorItem subtypes.
        return when (ListProtector.get(items, position)) {
            is HeaderItem -> 0
            is Content -> 2
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Header rows get their title cleared on every bind.
        when (val item = ListProtector.get(items, position)) {
            is HeaderItem -> (holder as HeaderViewHolder).titleView.text = null
            is Content -> {
                val errorHolder = holder as ErrorInfoHolder
                val info = item.itemInfo
                errorHolder.descriptionView?.text = info.errorDescription
                // Both branches set an icon, so a recycled holder never keeps the previous row's
                // checked state.
                if (info.isChecked) {
                    errorHolder.checkIcon?.setImageResource(R.drawable.cq8)
                } else {
                    errorHolder.checkIcon?.setImageResource(R.drawable.cq9)
                }
                // The listener is set again on each bind so it captures this row's info and not
                // that of the item the holder showed before.
                ViewUtils.setOnClickListener(View.OnClickListener {
                    errorHolder.onErrorInfoClick(info)
                }, errorHolder.itemView)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder = when (viewType) {
            0 -> HeaderViewHolder(ViewUtils.inflate(ViewUtils.layoutInflater(parent.context),
                        R.layout.dqy, parent, false))

            2 -> ErrorInfoHolder(ViewUtils.inflate(ViewUtils.layoutInflater(parent.context),
                R.layout.dqt, parent, false).apply {
                ClipHelper.clipCornerRadius(this, 8.dp, 8.dp, 8.dp, 8.dp, null)
            }, onErrorInfoClick)

            else -> throw IllegalArgumentException("Unknown view type: $viewType")
        }
        // A failure while building the parent tag is swallowed, and the holder is still returned.
        try {
            holder.itemView?.setTag(R.id.ec2, ParentTagHelper.tagFor(parent))
        } catch (e: Throwable) {

        }
        holder.itemView.setTag(R.id.xrv, parent.hashCode())
        try {
            // A view inflated with attachToRoot false should have no parent, and RecyclerView
            // rejects a holder whose view is still attached. The view is detached unless the
            // setting catch_onCreateViewHolder_crash is false. If reading the setting fails, the
            // default stays true.
            if (holder.itemView.parent != null) {
                //是否开启异常捕获
                var catchCrash = true
                try {
                    val config = SettingsManager.getInstance()
                        .getProperty("catch_onCreateViewHolder_crash", true)
                    catchCrash = config
                } catch (e: java.lang.Exception) {
                }
                if (catchCrash) {
                    CrashHookLogger.log("onCreateViewHolder getParent() != null crash hook, holder ${holder::class.java.name} parent ${parent::class.java.name} viewType $viewType")
                    val tmpParent: ViewGroup? = holder.itemView.parent as ViewGroup?
                    tmpParent?.let { parent ->
                        ViewUtils.removeView(holder.itemView, parent)
                    }
                }
            }
        } catch (e: java.lang.Exception) {
            ExceptionReporter.report(e)
            ErrorLogger.log(e)
        }
        // The holder's class name is kept in CrashContext so later crash reports can name it.
        holder.javaClass.name.also { CrashContext.lastHolderName = it }
        return holder
    }
}
