/*
 * Hands a map to the callback only after two things have happened: the map has arrived and the
 * fragment's view has a nonzero size. The constructor decides whether to wait for layout, then
 * either asks the fragment's delegate for the map or queues itself. onMapReady and onGlobalLayout
 * each set their own flag, and each forwards the map only if the other flag is already set.
 */
package app.ui

import android.os.RemoteException
import android.view.View
import android.view.ViewTreeObserver
import com.google.android.gms.maps.SupportMapFragment
import kotlin.jvm.internal.AwS593S0100000_31

class MapFragmentReadyListener(
    fragment: SupportMapFragment,
    val callback: AwS593S0100000_31
) : MapReadyListener,
    ViewTreeObserver.OnGlobalLayoutListener {

    var map: GoogleMap? = null
    val view: View? = fragment.view
    var viewLaidOut = false
    var mapReady = false

    init {
        // Delay delivery until the fragment's view has a size.
        if (
            view != null &&
            (view.width == 0 || view.height == 0)
        ) {
            ViewUtils5.addLayoutListener(
                view.viewTreeObserver,
                this
            )
        } else {
            // A null view, or one that already has a size, counts as laid out, so only the map's
            // arrival gates delivery.
            viewLaidOut = true
        }

        Preconditions4.checkMainThread(
            "getMapAsync must be called on the main thread."
        )

        val viewState = fragment.LL
        val delegate = viewState.remoteMap

        if (delegate != null) {
            try {
                (delegate as MapFragmentDelegate).remote.requestMap(
                    MapReadyAdapter(this)
                )
            } catch (remoteException: RemoteException) {
                throw MapException(remoteException)
            }
        } else {
            // With no delegate yet, this listener waits in the fragment's pending list rather than
            // requesting the map now.
            viewState.pendingListeners.add(this)
        }
    }

    override fun onMapReady(googleMap: GoogleMap?) {
        map = googleMap
        mapReady = true

        if (viewLaidOut) {
            // The map is forwarded even when it is null, whereas the layout path below skips a
            // null map.
            callback.invoke(googleMap)
        }
    }

    override fun onGlobalLayout() {
        val currentView = view
        if (currentView != null) {
            val observer =
                currentView.viewTreeObserver

            if (observer != null) {
                observer.removeOnGlobalLayoutListener(this)
                ViewTreeObserverRegistry.registerObserver(
                    observer,
                    this,
                    ViewTreeObserver.OnGlobalLayoutListener::class.java
                )
            }
        }

        viewLaidOut = true

        if (mapReady) {
            map?.let { googleMap ->
                callback.invoke(googleMap)
            }
        }
    }
}
