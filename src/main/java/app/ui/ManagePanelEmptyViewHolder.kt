/*
 * Binds the empty state of a list. On each bind it asks the multi-host service whether guests can
 * be invited, and that one answer picks both the container's click handler and the title string.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.ss.android.ugc.tiktok.lite.R

class ManagePanelEmptyViewHolder(view: View) : BaseViewHolder7<EmptyListItem>(view) {
    override fun getName(): String? {
        return "CoHostInviteListManagePanelEmptyUserViewHolder"
    }

    /**
     * When the container lookup yields null, no click handler is bound, but the title is still
     * set.
     */
    val listContainer: DeferredValue2<ViewGroup?> = LazyViews.lazyView { view.findViewById<ViewGroup>(R.id.empty_user_container) }
    val titleView: DeferredValue2<TextView> = LazyViews.lazyView { view.findViewById<TextView>(R.id.empty_user_title) }

    override fun bindData(
        list: MutableList<Any?>,
        i: Int,
        obj: Any?
    ) {
        // Read once per bind so the click handler and the title always agree.
        val canInvite = LiveInteractServices.getMultiHostService().canInviteGuests()
        listContainer.value?.let { container ->
            ViewUtils5.bindEmptyClick(container, ManagePanelEmptyClick(canInvite))
        }
        titleView.value.text = DisplayUtils3.getStringResource(
            if (canInvite) R.string.uvu else R.string.ur_
        )
    }
}
