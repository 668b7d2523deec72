/*
 * Groups the share contact list state, the ShareContactListViewModel held as stateQuery, the
 * SharePackage and optional InitExtras into one value.
 */
package app.ui

import com.ss.android.ugc.aweme.internalshare.impl.refactor.vm.ShareContactListViewModel
import com.ss.android.ugc.aweme.sharer.model.SharePackage

data class ItemStateContext(
    val state: ShareContactListState,
    val stateQuery: ShareContactListViewModel,
    val sharePackage: SharePackage,
    val initExtras: InitExtras?,
)
