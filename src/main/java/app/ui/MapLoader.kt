/*
 * Builds either a MapView or a SupportMapFragment from one MapConfig, and later hands a ready map
 * to a caller. createMapView or createMapFragment has to run before onMapReady. onMapReady tries
 * the fragment first and falls back to the view, and if neither was created the request is dropped
 * without any error. Fragment creation is routed through a CallInterceptor, which may supply its
 * own result in place of SupportMapFragment.newInstance.
 */
package app.ui

import android.content.Context
import android.os.RemoteException
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import com.google.android.gms.maps.GoogleMapOptions
import com.google.android.gms.maps.SupportMapFragment
import com.ss.android.ugc.aweme.map.core.AttachLifecycleObserver
import kotlin.jvm.internal.AwS390S0200000_31
import kotlin.jvm.internal.AwS593S0100000_31
import ks6.AppContextHolder8

class MapLoader(
    val options: MapConfig
) : MapPanelProvider {
    /**
     * Both fields can be set if both create methods are called, and onMapReady then uses the
     * fragment.
     */
    var mapFragment: SupportMapFragment? = null
    var mapView: MapView? = null

    override fun createMapView(
        context: Context,
        lifecycleOwner: LifecycleOwner
    ): View {
        mapView = MapView(
            context,
            MapOptionsFactory.create(options)
        )
        mapView?.context?.let { ctx ->
            AppContextHolder8.setContext(ctx)
        }
        // Ties the view to the owner's lifecycle through AttachLifecycleObserver.
        mapView?.let { view ->
            lifecycleOwner.lifecycle.addObserver(
                AttachLifecycleObserver(view)
            )
        }
        return mapView!!
    }

    override fun createMapFragment(): Fragment? {
        val mapOptions: GoogleMapOptions =
            MapOptionsFactory.create(options)
        // The key and the signature below identify this newInstance call to the interceptor, and
        // the same values are passed to before and after.
        val hookKey = HookKey(
            "dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOepc9HN0yDVHkdQvRCEcOY+CmR3zWqhqg==",
            null
        )
        val interceptor = CallInterceptor()
        val fragmentClass = SupportMapFragment::class.java
        val args = arrayOf<Any?>(mapOptions)
        val signature = CallSignature(
            false,
            "(Lcom/google/android/gms/maps/GoogleMapOptions;)Lcom/google/android/gms/maps/SupportMapFragment;",
            hookKey
        )
        // The interceptor may supply the instance itself instead of the real call.
        val interceptResult = interceptor.before(
            11525,
            "com/google/android/gms/maps/SupportMapFragment",
            "newInstance",
            fragmentClass,
            args,
            "com.google.android.gms.maps.SupportMapFragment",
            signature
        )
        val fragment: SupportMapFragment?
        if (interceptResult.intercepted) {
            // The intercepted path reports a null result and false to after, while the real path
            // reports the created fragment and true.
            interceptor.after(
                11525,
                "com/google/android/gms/maps/SupportMapFragment",
                "newInstance",
                null,
                args,
                SupportMapFragment::class.java,
                signature,
                false
            )
            // The cast accepts null, so an intercepted result can leave mapFragment null.
            fragment = interceptResult.result as SupportMapFragment?
        } else {
            fragment = SupportMapFragment.newInstance(mapOptions)
            interceptor.after(
                11525,
                "com/google/android/gms/maps/SupportMapFragment",
                "newInstance",
                fragment,
                args,
                SupportMapFragment::class.java,
                signature,
                true
            )
        }
        mapFragment = fragment
        // The context is null until the fragment is attached, and in that case nothing is
        // recorded.
        fragment?.context?.let { ctx ->
            AppContextHolder8.setContext(ctx)
        }
        return mapFragment
    }

    override fun onMapReady(
        callback: (MapController) -> Unit
    ) {
        val readyCallback = AwS390S0200000_31(this, callback, 1)

        val fragment = mapFragment
        if (fragment != null) {
            // The listener registers itself while it is being constructed, so no reference to it
            // is kept.
            MapFragmentReadyListener(
                fragment,
                AwS593S0100000_31(
                    readyCallback,
                    6
                )
            )
        } else {
            val view = mapView
            if (view != null) {
                val adapter =
                    MapReadyCallback(readyCallback)
                // The check runs before the view's state is read, matching the fragment path.
                Preconditions4.checkMainThread(
                    "getMapAsync() must be called on the main thread"
                )
                val viewState = view.state
                val delegate = viewState.remoteMap

                if (delegate != null) {
                    try {
                        (delegate as MapViewDelegate).remote.requestMap(
                            MapCallbackAdapter(adapter)
                        )
                    } catch (remoteException: RemoteException) {
                        throw MapException(remoteException)
                    }
                } else {
                    // With no delegate yet, the adapter waits in the view's pending list instead
                    // of requesting the map.
                    viewState.pendingCallbacks.add(adapter)
                }
            }
        }
    }
}
