/*
 * Shows a list of ad dislike reasons as cards in a RecyclerView, one card per reason. Each bind
 * puts the reason text on the card and wires a variant listener and a click listener that hold the
 * adapter, so the three callbacks and the checked flags can be reached from item events. View
 * holders are inflated from a layout and tagged with their owner and their parent's hash. If the
 * new view already has a parent, a setting decides whether to log this and detach the view before
 * the holder is returned.
 */
package app.ui

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.commercialize.model.AdDislikeReasonModel
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS567S0100000_5
import listeners.ReasonClickListener

class AdDislikeReasonAdapter(
    activity: HostActivity,
    reasons: List<AdDislikeReasonModel>,
    onReasonClick: (String, Int) -> Unit,
    onItemLongClick: (String, Int) -> Unit,
    onDismiss: () -> Unit,
) : RecyclerAdapter() {
    @JvmField
    val context: Context = activity

    @JvmField
    val reasons: List<AdDislikeReasonModel> = reasons

    @JvmField
    val onReasonClick: Function2<String, Int, Unit> = onReasonClick

    @JvmField
    val onItemLongClick: Function2<String, Int, Unit> = onItemLongClick

    @JvmField
    val onDismiss: Function0<Unit> = onDismiss

    // One unchecked flag per reason
    @JvmField
    val checked: List<Boolean>

    /**
     * Starts with one false flag per reason, so checked has the same size as reasons and can be
     * read by position; with no reasons it is empty.
     */
    init {
        val size = reasons.size
        val flags = ArrayList<Boolean>(size)
        for (index in 0 until size) {
            flags.add(false)
        }
        checked = flags
    }

    override fun getItemCount(): Int {
        return reasons.size
    }

    /**
     * The same position picks the reason and goes into the click listener, so a tap acts on the
     * reason shown by this bind.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val card = (holder as GenericViewHolder).card
        val dislikeReason = ListProtector.get(reasons, position)
        card.setText(dislikeReason.reason)
        card.setOnVariantChangedListener(AwS567S0100000_5(this, 861))
        ViewUtils5.setClick(card, ReasonClickListener(this, card, position, dislikeReason, 4))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = ViewUtils5.inflate(ViewUtils5.layoutInflaterOf(parent.context), R.layout.bnd, parent, false)
        val holder: RecyclerView.ViewHolder = GenericViewHolder(view)
        try {
            val itemView: View? = holder.itemView
            itemView?.setTag(R.id.ec2, AdapterTags.ownerOf(parent))
        } catch (e: Throwable) {
            // tagging is best-effort
        }
        // The parent's hash is stored on the view, linking the holder to the RecyclerView that
        // created it.
        holder.itemView.setTag(R.id.xrv, parent.hashCode())
        try {
            // A view that already has a parent cannot be added to another ViewGroup, so this
            // branch deals with that case before the holder is handed back.
            if (holder.itemView.parent != null) {
                var catchCrash = true
                try {
                    SettingsManager.getInstance()
                    // If the settings lookup throws, catchCrash stays true, so the view is still
                    // logged and detached.
                    catchCrash = SettingsManager.getBooleanValue("catch_onCreateViewHolder_crash", true)
                } catch (e: Exception) {
                    // keep the default
                }
                if (catchCrash) {
                    CrashHookLogger.log(
                        StringBuffer("onCreateViewHolder getParent() != null crash hook, holder ")
                            .append(GenericViewHolder::class.java.name).append(" parent ").append(parent.javaClass.name)
                            .append(" viewType ").append(viewType).toString()
                    )
                    // Detach the recycled item view from its stale parent
                    val oldParent = holder.itemView.parent as ViewGroup?
                    if (oldParent != null) {
                        ViewUtils5.removeFromParent(holder.itemView, oldParent)
                    }
                }
            }
        } catch (e: Exception) {
            CrashReporter.report(e)
            ExceptionMonitor.record(e)
        }
        // Set on every path, including after an exception was caught above.
        ViewHolderTracker.lastHolderClassName = GenericViewHolder::class.java.name
        return holder
    }
}
