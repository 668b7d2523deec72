/*
 * Creates StatusHolder rows wired to the two listeners. A bind without payloads goes through
 * onBindItem, while a payload bind only refreshes the allowed state and the click listeners.
 */
package app.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.ugc.tiktok.lite.R

class InviteTabAdapter(
    val autoSuccessedListener: () -> Unit,
    val autoClosedListener: () -> Unit
) : BaseDelegate<BaseViewHolder4<*>>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        return StatusHolder(
            ViewUtils.inflate(inflater, R.layout.hc8, parent, false),
            autoSuccessedListener,
            autoClosedListener
        )
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        item: Any,
        payloads: List<Any>
    ) {
        // The cast throws if a holder of another type reaches this delegate.
        val statusItemHolder = holder as StatusHolder
        if (payloads.isEmpty()) {
            onBindItem(statusItemHolder, item)
        } else {
            statusItemHolder.adapterPosition
            val payload = ListUtils.firstOrNull(payloads)
            // Only a "clicked" first payload marks the row allowed; any other payload leaves the
            // state unchanged and just re-attaches the listeners.
            if (payload != null && payload == "clicked") {
                statusItemHolder.setAllowed(true)
            }

            // These are the same listeners that StatusHolder.bind installs, applied here because
            // the partial bind does not call bind.
            statusItemHolder.actionButton?.let {
                ViewUtils.setButtonClickListener(it) {
                    if (!statusItemHolder.isSelfSwitchOn) {
                        statusItemHolder.itemSwitchListener.invoke()
                    }
                }
            }

            statusItemHolder.iconView?.let {
                ViewUtils.setIconClickListener(it) {
                    EligibleCountHolder.log(EligibleCountHolder.getInstance(), "tips_icon", "clicked")
                }
            }
        }
    }
}
