/*
 * Acts as a one-shot value source whose behaviour depends on kind, and wraps each branch in a
 * matching trace begin/end pair. Kinds 0 to 2 read a sheet's peek height: if it is already
 * positive they emit it plus a fixed pixel offset and complete. Otherwise they hand the emitter to
 * a runnable that waits for the sheet container. Kind 3 checks location permission, then either
 * forwards a certified location request whose callback owns the emitter, or logs and errors. Kind
 * 4 relays another stream's signals into the emitter.
 */
package app.ui

import com.bytedance.bpea.cert.token.TokenCert
import com.ss.android.ugc.aweme.poi.mapdetail.assem.PoiMapDetailSheetAssem
import com.ss.android.ugc.aweme.poi.mapmode.assem.PoiMapModeSheetAssem
import com.ss.android.ugc.aweme.poi.revisit.view.PoiRevisitSheetAssem
import com.ss.android.ugc.aweme.poi.videopublish.preload.PoiPublishRecommendPreloader
import kotlin.jvm.internal.AwS18S1110000_22
import lambdas.EmitterForwarder
import lambdas.PeekHeightRunnable

/** Emits sheet peek heights, location or preload results, selected by [kind]. */
open class PoiSheetSubscriber(@JvmField var owner: Any?, @JvmField val kind: Int) : OnSubscribeSource<Int> {
    /**
     * Called once per subscription; a kind outside 0 to 4 leaves the emitter with no signal at
     * all.
     */
    final override fun subscribe(emitter: ValueEmitter<Int>) {
        when (kind) {
            0 -> {
                TraceLogger.beginSection("PoiMapDetailSheetAssem@6cc3.loadAbility\$1\$onSheetPeekHeightChanged\$1")
                val assem = owner as PoiMapDetailSheetAssem
                val sheetController = assem.sheetHolder
                // A missing controller and a height of zero both count as not ready yet. A height
                // of 0 therefore defers instead of emitting just the offset.
                if (sheetController == null || sheetController.currentPeekHeight() <= 0) {
                    val container = assem.sheetContainer
                    if (container != null) {
                        // Emission moves to the runnable, which receives the emitter; if the
                        // container is also null, neither branch emits anything.
                        SheetContainers.awaitSheetContainerReady(
                            container,
                            PeekHeightRunnable(container, assem, emitter as EmitterImpl<*>, 5)
                        )
                    }
                } else {
                    // Reads sheetHolder again and falls back to 0 if it is null. For example, a
                    // height of 300 with an offset of 24 emits 324.
                    emitter.onNext((assem.sheetHolder?.currentPeekHeight() ?: 0) + SheetOffsets.peekHeightOffsetPx())
                    // Completing right after the single value means each subscription gets at most
                    // one height.
                    emitter.onComplete()
                }
                // Closes the section opened above, whichever branch ran.
                TraceLogger.endSection("PoiMapDetailSheetAssem@6cc3.loadAbility\$1\$onSheetPeekHeightChanged\$1")
            }

            // Same flow as kind 0 for the map-mode sheet; only the owner type, the trace label and
            // the runnable's variant number differ.
            1 -> {
                TraceLogger.beginSection("PoiMapModeSheetAssem@fac7.loadAbility\$1\$onSheetPeekHeightChanged\$1")
                val assem = owner as PoiMapModeSheetAssem
                val sheetController = assem.sheetHolder
                if (sheetController == null || sheetController.currentPeekHeight() <= 0) {
                    val container = assem.sheetContainer
                    if (container != null) {
                        SheetContainers.awaitSheetContainerReady(
                            container,
                            PeekHeightRunnable(container, assem, emitter as EmitterImpl<*>, 6)
                        )
                    }
                } else {
                    emitter.onNext((assem.sheetHolder?.currentPeekHeight() ?: 0) + SheetOffsets.peekHeightOffsetPx())
                    emitter.onComplete()
                }
                TraceLogger.endSection("PoiMapModeSheetAssem@fac7.loadAbility\$1\$onSheetPeekHeightChanged\$1")
            }

            // Same flow as kind 0 for the revisit sheet.
            2 -> {
                TraceLogger.beginSection("PoiRevisitSheetAssem@58b1.loadAbility\$1\$onSheetPeekHeightChanged\$1")
                val assem = owner as PoiRevisitSheetAssem
                val sheetController = assem.sheetHolder
                if (sheetController == null || sheetController.currentPeekHeight() <= 0) {
                    val container = assem.sheetContainer
                    if (container != null) {
                        SheetContainers.awaitSheetContainerReady(
                            container,
                            PeekHeightRunnable(container, assem, emitter as EmitterImpl<*>, 8)
                        )
                    }
                } else {
                    emitter.onNext((assem.sheetHolder?.currentPeekHeight() ?: 0) + SheetOffsets.peekHeightOffsetPx())
                    emitter.onComplete()
                }
                TraceLogger.endSection("PoiRevisitSheetAssem@58b1.loadAbility\$1\$onSheetPeekHeightChanged\$1")
            }

            3 -> {
                TraceLogger.beginSection("PoiPublishRecommendPreloader@3109.getLocation\$1")
                val assem = owner as PoiPublishRecommendPreloader
                // Permission is checked first, so without it no certs are built and no location
                // request is made.
                if (assem.locationPermissionManager.hasLocationPermission()) {
                    val locationDefaults = PoiLocationDefaults.defaultConfig
                    val locationCert = TokenCert.with("bpea-publish_recommond_poi_preload_android_location")
                    locationCert.auth("mttu")
                    val decryptCert = TokenCert.with("bpea-publish_recommond_poi_preload_location_android_decrypt")
                    decryptCert.auth("mckd")
                    // The location cert goes first and the decrypt cert second, matching the
                    // argument order of forwardLocationRequest.
                    val certs = Pair(locationCert, decryptCert)
                    // Logging before forwarding puts the request event ahead of any result event.
                    PoiRecommendPreloadEvent.instance.log("fetch_gps_request", null)
                    // This branch emits nothing itself; values or errors reach the subscriber
                    // through LocationResultCallback, which holds the emitter.
                    LocationPermissionManager.instance.forwardLocationRequest(
                        "poi",
                        "add_location",
                        certs.first,
                        certs.second,
                        LocationResultCallback(emitter as EmitterImpl<*>),
                        -1L
                    )
                } else {
                    // The failure is logged with code -1 and a reason before the stream errors.
                    PoiRecommendPreloadEvent.instance.log(
                        "fetch_gps_result",
                        AwS18S1110000_22(-1, "no permission", false, 4)
                    )
                    // Ends the stream with an error and no value.
                    emitter.onError(Throwable("Location permission not granted"))
                }
                TraceLogger.endSection("PoiPublishRecommendPreloader@3109.getLocation\$1")
            }

            4 -> {
                TraceLogger.beginSection("SlashDataProcessor@f64e.preload\$1")
                val assem = owner as SlashDataProcessor
                val emitterImpl = emitter as EmitterImpl<*>
                // Subscribes to the session stream on the main thread. Its next, error and
                // complete signals are forwarded into this emitter, so this source ends when that
                // stream does.
                assem.awaitSession()
                    .subscribeOn(MainScheduler.mainThread())
                    .subscribe(
                        EmitterForwarder(emitterImpl, 13),
                        EmitterForwarder(emitterImpl, 14),
                        EmitterCompleteAction(emitterImpl, 0)
                    )
                // The section covers only the setup; results arrive later.
                TraceLogger.endSection("SlashDataProcessor@f64e.preload\$1")
            }
        }
    }
}
