/*
 * A frame layout that shows a repost icon and a count, and acts as its own LifecycleOwner and
 * ViewModelStoreOwner, so it can observe a RepostLikeViewModel without a host fragment. Attaching
 * to the window moves its lifecycle to CREATED and subscribes to (count, reposted) pairs, which
 * redraw the view through updateCount. Window visibility then drives start/resume and pause/stop,
 * and detaching destroys the lifecycle and clears the store.
 */
package app.ui

import android.animation.AnimatorSet
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.upvote.detail.panel.RepostLikeViewModel
import com.ss.android.ugc.aweme.upvote.detail.replypanel.vm.RepostSyncViewModel
import com.ss.android.ugc.tiktok.lite.R

class RepostCountView @JvmOverloads constructor(context: Context, attrs: AttributeSet)
        : FrameLayout(context, attrs), LifecycleOwner, ViewModelStoreOwner {
    var aweme: Aweme? = null
    var repostId: String? = null
    var commentId: String? = null
    var repostItem: RepostListItem2? = null
    var repostSyncViewModel: RepostSyncViewModel? = null
    var videoItemParams: VideoItemParams? = null

    var showAnimator: AnimatorSet? = null
    var hideAnimator: AnimatorSet? = null

    var text: String? = null

    val lifecycleRegistry = LifecycleRegistry(this)
    val viewModelStoreLazy = LazyFactory2.create { ViewModelStore() }
    /**
     * Built on the first read of repostLikeVM, which is in onAttachedToWindow, with this view
     * passed in as its owner.
     */
    val repostLikeVMLazy = LazyFactory2.create { RepostLikeViewModel(this) }
    val repostLikeVM: RepostLikeViewModel?
        get() = repostLikeVMLazy.value

    val activeIcon: TuxIconView
    val inactiveIcon: TuxIconView
    val countText: TuxTextView

    init {
        // Inflating with this view as root adds the layout's children directly, and the three
        // lookups below depend on that happening first.
        inflate(context, R.layout.i1x, this)
        activeIcon = findViewById(R.id.fhy)
        inactiveIcon = findViewById(R.id.zvp)
        countText = findViewById(R.id.m4w)
    }

    //显示文案
    fun updateCount(count: Int, isAlreadyRepost: Boolean) {
        // When reposted, the active icon shows with the count, even 0. When not reposted, the
        // inactive icon shows and a count of 0 or less is hidden. For example, count 0 shows no
        // number and count 3 shows "3". Alpha and visibility are set together so that each icon is
        // either fully shown or fully removed.
        if (isAlreadyRepost) {
            activeIcon.alpha = 1f
            activeIcon.visibility = View.VISIBLE
            inactiveIcon.alpha = 0f
            inactiveIcon.visibility = View.GONE
            countText.show()
            countText.text = count.toString()
        } else {
            activeIcon.alpha = 0f
            activeIcon.visibility = View.GONE
            inactiveIcon.alpha = 1f
            inactiveIcon.visibility = View.VISIBLE
            if (count <= 0) {
                countText.beGone()
            } else {
                countText.show()
                countText.text = count.toString()
            }
        }
    }

    override fun getLifecycle(): Lifecycle {
        return lifecycleRegistry
    }

    override fun getViewModelStore(): ViewModelStore {
        return viewModelStoreLazy.value
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // LiveData delivers only while the owner is at least STARTED, so values reach updateCount
        // only after onWindowVisibilityChanged has sent ON_START.
        lifecycleRegistry.currentState = Lifecycle.State.CREATED
        repostLikeVM?.liveData?.observe(this, Observer<Pair<Int, Boolean>> { (count, reposted) ->
            updateCount(count, reposted)
        })
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Moving to DESTROYED makes LiveData remove the observer that was added on attach.
        lifecycleRegistry.currentState = Lifecycle.State.DESTROYED
        // Reading viewModelStore here creates the store if nothing had requested it yet, and then
        // empties it.
        viewModelStore.clear()
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        // Events go in lifecycle order, so VISIBLE moves the lifecycle up to RESUMED, and
        // INVISIBLE or GONE moves it back down to CREATED.
        when (visibility) {
            View.VISIBLE -> {
                lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START)
                lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
            }
            View.INVISIBLE, View.GONE -> {
                lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
                lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
            }
        }
    }
}
