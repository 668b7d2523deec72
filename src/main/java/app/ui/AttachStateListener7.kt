/*
 * Forwards view attach and detach events to one of four handler pairs chosen by kind, and each
 * pair casts host to its own type. Kind 0 adds the host's scroll listener to the view's tree
 * observer on attach and removes it on detach. Kind 2 starts and stops the host's animation. Kind
 * 1 acts only on attach and kind 3 only on detach, where it drops the section tied to the host
 * RecyclerView and calls listenStrategyState once for each keyed card in it.
 */
package app.ui

import android.view.View
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.internalshare.impl.refactor.assem.SharePanelContactRootAssem
import com.ss.android.ugc.aweme.pipo.IPipoContainerService
import kotlin.jvm.internal.AwS610S0100000_14

// kind selects the handler; host is the object that handler works on.
class AttachStateListener7(
    var host: Any?,
    val kind: Int
) : View.OnAttachStateChangeListener {
    /**
     * A kind outside 0..3 matches no branch, so the event is ignored.
     */
    override fun onViewAttachedToWindow(view: View) {
        when (kind) {
            0 -> this.onViewAttachedToWindow0(view)
            1 -> this.onViewAttachedToWindow1(view)
            2 -> this.onViewAttachedToWindow2(view)
            3 -> this.onViewAttachedToWindow3(view)
        }
    }

    override fun onViewDetachedFromWindow(view: View) {
        when (kind) {
            0 -> this.onViewDetachedFromWindow0(view)
            1 -> this.onViewDetachedFromWindow1(view)
            2 -> this.onViewDetachedFromWindow2(view)
            3 -> this.onViewDetachedFromWindow3(view)
        }
    }

    private fun onViewAttachedToWindow0(view: View) {
        val observer = view.viewTreeObserver
        // ViewTreeObserver throws IllegalStateException when a listener is added to an observer
        // that is no longer alive, so a dead observer is skipped.
        if (observer.isAlive) {
            val scrollListener = (host as MessageRequestTabItemView).scrollListener
            if (scrollListener != null) {
                observer.addOnScrollChangedListener(scrollListener)
                // The observer, listener and listener type are also recorded in
                // ViewTreeObserverRegistry after being added.
                ViewTreeObserverRegistry.registerObserver(observer, scrollListener, ViewTreeObserver.OnScrollChangedListener::class.java)
            }
        }
    }

    private fun onViewAttachedToWindow1(view: View) {
        val contactRootAssem = host as SharePanelContactRootAssem
        // The subscription is made on attach, and the kind 1 detach handler is empty.
        AssemSubscriptions.subscribe(
            contactRootAssem,
            contactRootAssem.getContactListViewModel2(),
            DispatchMode.DEFAULT,
            null,
            AwS610S0100000_14(contactRootAssem, 195),
            6
        )
    }

    private fun onViewAttachedToWindow2(view: View) {
        (host as LoadingDotsView).startAnimation()
    }

    private fun onViewAttachedToWindow3(view: View) {
    }

    private fun onViewDetachedFromWindow0(view: View) {
        // Reads viewTreeObserver again instead of keeping the observer from attach, and removes
        // only while that observer is alive.
        if (view.viewTreeObserver.isAlive) {
            val scrollListener = (host as MessageRequestTabItemView).scrollListener
            if (scrollListener != null) {
                ViewUtils5.removeScrollListener(view.viewTreeObserver, scrollListener)
            }
        }
    }

    private fun onViewDetachedFromWindow1(view: View) {
    }

    private fun onViewDetachedFromWindow2(view: View) {
        (host as LoadingDotsView).stopAnimation()
    }

    /**
     * The whole body is guarded, so any Throwable, including a ClassCastException from a host that
     * is not a RecyclerView, goes to ErrorReporter22 instead of propagating.
     */
    private fun onViewDetachedFromWindow3(view: View) {
        try {
            val sections = ItemSection.sections
            val recyclerView = host as RecyclerView
            // Sections are matched by equality with host, and only the first match is removed from
            // the shared list.
            val section = sections.firstOrNull { it.recyclerView == recyclerView }
            if (section != null) {
                (ItemSection.sections as ArrayList<ItemSection>).remove(section)
                // Keyed items are gathered first, so every listenStrategyState call happens after
                // the section has left ItemSection.sections.
                val keyedItems = ArrayList<UniversalTypes>()
                for (item in section.items) {
                    if (item is SparkCardItem && item.strategyKey != null) {
                        keyedItems.add(item)
                    }
                }

                for (item in keyedItems) {
                    // The service is looked up again for each keyed item.
                    val service = ServiceManager.get().getService(IPipoContainerService::class.java)
                    val strategyKey = (item as SparkCardItem).strategyKey ?: ""
                    service.listenStrategyState(strategyKey)
                }
            }
        } catch (e: Throwable) {
            ErrorReporter22.report(e)
        }
    }
}
