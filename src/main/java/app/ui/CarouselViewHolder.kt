/*
 * Holds a carousel row's lazily resolved cover, icon and title views plus two LiveData flags:
 * isDimmed, set by CarouselAdapter during binding, and enabled, set through onEnabledChanged. Both
 * feed one MediatorLiveData, whose permanent observer is built on this holder and runs whenever
 * either flag changes.
 */
package app.ui

import Y.AObserverS166S0200000_1
import Y.AObserverS207S0100000_21
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import kotlin.jvm.internal.AwS548S0100000_21

class CarouselViewHolder(val parentAdapter: CarouselAdapter, view: View) :
    RecyclerView.ViewHolder(view), EnabledCallback {
    val coverView = LazyFactory2.createLazy(AwS548S0100000_21(view, 676))
    val iconView = LazyFactory2.createLazy(AwS548S0100000_21(this, 675))
    val titleView = LazyFactory2.createLazy(AwS548S0100000_21(this, 677))
    val isDimmed = MutableLiveData<Boolean>()
    val enabled = MutableLiveData<Boolean>()

    override fun onEnabledChanged(value: Boolean) {
        // Uses setValue, so this must be called on the main thread.
        enabled.value = value
    }

    init {
        val mediatorLiveData = MediatorLiveData<Any?>()
        val observables = ListUtils16.listOf(
            arrayOf<LiveData<*>>(
                isDimmed,
                enabled
            )
        ) as List<LiveData<*>>
        for (observable in observables) {
            mediatorLiveData.addSource(observable, AObserverS166S0200000_1(observables, mediatorLiveData, 2))
        }
        // observeForever is not tied to any lifecycle, so the observer stays registered for as
        // long as the mediator lives.
        mediatorLiveData.observeForever(AObserverS207S0100000_21(this, 106))
    }
}
