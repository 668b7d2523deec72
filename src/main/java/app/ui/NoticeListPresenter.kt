/*
 * Drives a paged notice list inside a fragment. On create it binds the template cell and wires the
 * view model's notice and state streams into observers, while the page base pulls items through
 * the footer loader. While resumed it publishes the view model's page id through
 * CurrentNoticeHolder, and it clears it on pause.
 */
package app.ui

import Y.AObserverS216S0100000_30
import androidx.fragment.app.Fragment
import com.ss.android.ugc.aweme.notification.open.component.cell.NoticeLoadingMoreFooterCell
import com.ss.android.ugc.aweme.notification.open.component.cell.NoticeTemplateCell
import com.ss.android.ugc.aweme.notification.open.component.viewmodel.NoticeViewModel
import java.util.Collections
import kotlin.jvm.internal.AwS557S0100000_30

class NoticeListPresenter(val fragment: Fragment, listener: NoticeSheetStateListener) : PowerPageBase() {
    val listener: SelectionListener14 = listener
    val viewModelLazy = ViewHider.createLazy(AwS557S0100000_30(this, 1486))

    val footerAdapter = NoticeRefreshLoader(this, ListConfig3().apply {
        loadMoreEnabled = true
        hasFooter = true
        footerCell = NoticeLoadingMoreFooterCell::class.java
    })

    override fun createPageLoaderSource(): BasePageSource<Boolean> {
        return footerAdapter
    }

    override fun onCreate() {
        Collections.singletonList(NoticeTemplateCell::class.java).iterator().forEachRemaining {
            bindCells(it)
        }
        (viewModelLazy.value as NoticeViewModel?)?.let { viewModel ->
            host.register(NoticeDeleteHelper(this, viewModel), NoticeDeleteHelper::class.java)
            // Both observers are tied to currentLifeCycleOwner; when the lazy view model resolves
            // to null, nothing is observed or registered.
            viewModel.noticesLiveData.observe(currentLifeCycleOwner, AObserverS216S0100000_30(this, 58))
            viewModel.stateLiveData.observe(currentLifeCycleOwner, AObserverS216S0100000_30(this, 59))
        }
    }

    override fun onResume(isFirstResume: Boolean) {
        CurrentNoticeHolder.pageId = (viewModelLazy.value as NoticeViewModel?)?.pageId
        CurrentNoticeHolder.lastPageId = (viewModelLazy.value as NoticeViewModel?)?.pageId
    }

    override fun onPause() {
        // Both ids are nulled, so CurrentNoticeHolder reports no page while this list is paused.
        CurrentNoticeHolder.pageId = null
        CurrentNoticeHolder.lastPageId = null
    }
}
