/*
 * Binds each template in the view model's matchingTemplates list to a row showing its quota and
 * price, and dims rows whose template is not marked for display. Each template is resolved to a
 * GiftSubInfo through the state's packageStore. The highlighted row is tracked in selectedView,
 * and a selected info is stored in state.selectedInfo before the view model receives
 * SetLastFlagUpdater. Holder creation detaches an item view that already has a parent, and a
 * failure there is reported instead of crashing.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.giftsubv2.vm.SubGiftSendVM
import com.bytedance.ies.abmock.SettingsManager
import com.ss.android.ugc.tiktok.lite.R
import java.util.TimeZone
import webcast.api.sub.GiftSubTemplateInfo

class GiftSubTemplateAdapter(
    val state: GiftSubState?,
    val vm: SubGiftSendVM
) : RecyclerAdapter<RecyclerView.ViewHolder>() {

    val autoSelect = false
    var selectedView: View? = null

    /**
     * The row count follows vm.matchingTemplates, so a null list shows no rows.
     */
    override fun getItemCount(): Int = vm.matchingTemplates?.size ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder = PollOptionViewHolder(
            inflateView(R.layout.hlj, parent, false)
        )
        try {
            val itemView: View? = holder.itemView
            // Tagging is best effort; any Throwable here is swallowed so holder creation
            // continues.
            itemView?.setTag(R.id.ec2, ViewHolderTagUtils.tagFor(parent))
        } catch (ignored: Throwable) {
        }
        holder.itemView.setTag(R.id.xrv, parent.hashCode())
        try {
            // An item view that is still attached elsewhere would crash when added to the list
            if (holder.itemView.parent != null) {
                var catchCrash = true
                try {
                    SettingsManager.getInstance()
                    // The detach guard stays on unless the setting turns it off; if reading the
                    // setting throws, the default true is kept.
                    catchCrash = SettingsManager.getBooleanValue("catch_onCreateViewHolder_crash", true)
                } catch (ignored: Exception) {
                }
                if (catchCrash) {
                    CrashHookLogger.log(
                        "onCreateViewHolder getParent() != null crash hook, holder " +
                            PollOptionViewHolder::class.java.name +
                            " parent " + parent.javaClass.name +
                            " viewType " + viewType
                    )
                    val itemParent = holder.itemView.parent as ViewGroup?
                    if (itemParent != null) {
                        ViewUtils5.removeFromParent(holder.itemView, itemParent)
                    }
                }
            }
        } catch (e: Exception) {
            // A failure inside the guard is reported to both monitors, and the holder is still
            // returned.
            ExceptionMonitor.report(e)
            CrashReporter.report(e)
        }
        ViewHolderTracker.lastHolderName = PollOptionViewHolder::class.java.name
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val poll = holder as? PollOptionViewHolder ?: return

        val templates = vm.matchingTemplates
        // A position equal to the list size passes this check and returns through the
        // IndexOutOfBoundsException catch below; a null entry also returns without binding the
        // row.
        if (templates != null && templates.size >= position) {
            val template: GiftSubTemplateInfo
            try {
                template = templates[position] ?: return
            } catch (ignored: IndexOutOfBoundsException) {
                return
            }

            val subState = state ?: return
            val packageStore = subState.packageStore ?: return
            // A missing state, packageStore or resolved info leaves the row unbound.
            val info = packageStore.resolveInfo(template, true) ?: return

            poll.countView.text = "x" + info.quota

            // Only a selected info shows its price and unit joined by a space, and only then is
            // the layout listener attached; others show a dash.
            if (info.isSelected) {
                poll.priceView.text = "${info.price} ${info.unitPrice}"
                ViewUtils5.addGlobalLayoutListener(
                    poll.priceView.viewTreeObserver,
                    PriceLayoutListener(poll)
                )
            } else {
                poll.priceView.text = "-"
            }

            // With autoSelect set, rows whose info has no sendType are highlighted and selected;
            // otherwise only position 0 is, so every rebind of that row runs onTemplateSelected
            // again.
            if (autoSelect) {
                if (info.sendType == null) {
                    selectItemView(holder.itemView)
                    onTemplateSelected(info)
                }
            } else if (position == 0) {
                selectItemView(holder.itemView)
                onTemplateSelected(info)
            }

            val shouldDisplay = template.shouldDisplay
            poll.itemView.isEnabled = shouldDisplay
            if (shouldDisplay) {
                poll.container?.let { ViewUtils5.setLayoutAlpha(it, 1.0f) }
                ViewUtils5.setViewAlpha(poll.countView, 1.0f)
                ViewUtils5.setViewAlpha(poll.priceView, 1.0f)
            } else {
                poll.container?.let { ViewUtils5.setLayoutAlpha(it, 0.6f) }
                ViewUtils5.setViewAlpha(poll.countView, 0.6f)
                ViewUtils5.setViewAlpha(poll.priceView, 0.6f)
            }
            LiveThemeUtils.setAllowClickWhenDisabled(holder.itemView, true)
            ViewUtils5.setClickListener(
                GiftSubItemClickListener(this, template, info),
                holder.itemView
            )
        }
    }

    fun onTemplateSelected(template: GiftSubInfo) {
        // An unselected info changes nothing, neither in state nor in the view model.
        if (!template.isSelected) return
        state?.let {
            template.message = template.message ?: ""
            // The error field is overwritten with the default time-zone ID, and an absent message
            // becomes an empty string, before the info is stored as selectedInfo.
            template.error = TimeZone.getDefault().id
            template.quota = template.quota
            template.count = template.count
            it.selectedInfo = template
        }
        vm.setState(SetLastFlagUpdater())
    }

    fun selectItemView(view: View) {
        // Clears the previously highlighted view's background first, then records this view so the
        // next call can clear it.
        selectedView?.setBackgroundResource(R.drawable.fb8)
        view.setBackgroundResource(R.drawable.fb9)
        selectedView = view
    }
}
