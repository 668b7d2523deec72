/*
 * Handles a point-of-interest collect response inside trace markers, and pushes a state update
 * built from the callback and flag only when the status code is zero.
 */
package app.ui

import app.lambda.StateUpdateAction
import com.ss.android.ugc.aweme.base.api.BaseResponse
import com.ss.android.ugc.aweme.poi.collect.PoiCollectStatusViewModel

class PoiCollectCallback<T>(
    private val viewModel: PoiCollectStatusViewModel,
    private val callback: Function1<Boolean, Unit>,
    private val flag: Boolean,
) : Consumer2 {

    override fun accept(t: Any?) {
        MethodTracer.begin("PoiCollectStatusViewModel@afad.collectPoi\$1")
        // A null response or a non-zero status leaves state untouched, and a non-null value of
        // another type fails this cast.
        val response = t as BaseResponse?
        if (response != null && response.status_code == 0) {
            viewModel.setState(
                StateUpdateAction(callback, flag, 3),
            )
        }
        MethodTracer.end("PoiCollectStatusViewModel@afad.collectPoi\$1")
    }
}
