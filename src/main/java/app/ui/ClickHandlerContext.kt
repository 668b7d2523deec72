/*
 * Bundles what the contact click handlers read: the fragment, an optional share package, the entry
 * source, panel channels, an optional share callback and the contact-list view model.
 */
package app.ui

import androidx.fragment.app.Fragment
import com.ss.android.ugc.aweme.internalshare.impl.refactor.vm.ShareContactListViewModel
import com.ss.android.ugc.aweme.sharer.model.SharePackage

data class ClickHandlerContext(
    val fragment: Fragment,
    val sharePackage: SharePackage?,
    val enterFrom: String,
    val channelList: List<PanelItem>,
    val imShareCallback: ShareCallback7?,
    val contactListVM: ShareContactListViewModel,
)
