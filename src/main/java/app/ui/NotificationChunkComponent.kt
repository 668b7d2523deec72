/*
 * Sets up a notification chunk page. onCreate registers header, template and load-more cells,
 * creates a NotificationChunkPresenter around the chunk view model and registers it with the host.
 * It then observes the count state's load state and the chunk view model's bufferPercent list.
 * Both view models are resolved lazily through ViewModelProvider on owner.host, so they are shared
 * with anything else that uses that host.
 */
package app.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import com.ss.android.ugc.aweme.arch.widgets.base.NextLiveData
import com.ss.android.ugc.aweme.notification.module.NotificationChunkVM
import com.ss.android.ugc.aweme.notification.module.cell.HeaderCell
import com.ss.android.ugc.aweme.notification.module.cell.LoadMoreCell
import com.ss.android.ugc.aweme.notification.module.cell.TemplateCell
import observers.ObserverLambda

/**
 * Component that displays a group of notification chunks
 * with optional collapse/expand behaviour and delete support.
 */
class NotificationChunkComponent(
    @JvmField val owner: FragmentViewModelOwner
) : PowerPageBase() {
    @JvmField
    val countState: LazyVar =
        LiveDataUtils2.deferred { ViewModelProvider(owner.host).get(NoticeCountState::class.java) }

    @JvmField
    val chunkVM: LazyVar =
        LiveDataUtils2.deferred { ViewModelProvider(owner.host).get(NotificationChunkVM::class.java) }

    /**
     * Casts the deferred value on each call; the first call creates or fetches the
     * NoticeCountState from the host.
     */
    fun getCountState(): NoticeCountState {
        return countState.value as NoticeCountState
    }

    override fun onCreate() {
        bindCells(
            HeaderCell::class.java,
            TemplateCell::class.java,
            LoadMoreCell::class.java
        )
        val presenter = NotificationChunkPresenter(this, chunkVM.value as NotificationChunkVM)
        getHost().bindPresenter(presenter, NotificationChunkPresenter::class.java)

        (getCountState().loadState.value as NextLiveData<*>).observe(
            owner,
            ObserverLambda(this, 32),
            true
        )
        ((chunkVM.value as NotificationChunkVM).bufferPercent.value as LiveData<*>)
            .observe(
                owner,
                ObserverLambda(this, 33)
            )
    }
}
