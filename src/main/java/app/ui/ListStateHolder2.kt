package app.ui

import androidx.lifecycle.Observer
import kotlin.jvm.internal.AFwS177S0000000_3
import observer.StateHolderObserver

class ListStateHolder2(val owner: PlaybackController) {

    val itemsValue = LazyFactory2.createLazy(AFwS177S0000000_3.`get$arr$`(13))
    public fun getItems(): ArrayList<AutoPlayHost> = itemsValue.getValue() as ArrayList<AutoPlayHost>

    companion object { const val INITIAL_STATE = 0 }

    val observer = StateHolderObserver(this, INITIAL_STATE)

    val observers = HashMap<AutoPlayHost, Observer<Int>>()
}
