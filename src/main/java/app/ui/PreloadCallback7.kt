/*
 * Relays VideoCacheManager preload outcomes to the IIMPreloadService listener and logs them, then
 * calls owner.removeAid with the model's sourceId so IMVideoPreloader frees that slot and
 * continues its queue. onDone reports success, onCancel reports each cancelled model and
 * onModelAdded reports failure. Exceptions thrown by removeAid are caught and dropped.
 */
package app.ui

import android.util.Pair
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.preload.api.IIMPreloadService
import com.ss.android.ugc.playerkit.simapicommon.model.SimVideoUrlModel
import X.PreloadListener3
import X.StringBuilderUtils

class PreloadCallback7(
    private val owner: IMVideoPreloader
) : PreloadListener3 {

    override fun onDone(vidCachePair: Pair<SimVideoUrlModel?, String?>?) {
        // A missing pair, model or sourceId becomes the string "null" through Kotlin's nullable
        // toString.
        pluggableSpi(IIMPreloadService::class.java)?.preloadListener?.onSuccess(
            (vidCachePair?.first?.sourceId).toString()
        )
        StringBuilderUtils.log(
            StringBuilderUtils.newStringBuilder()
                .append("preload done ")
                .append(vidCachePair?.first?.sourceId)
        )
        try {
            // removeAid is skipped when no sourceId is present.
            vidCachePair?.first?.sourceId?.let { owner.removeAid(it) }
        } catch (e: Exception) {
            // empty catch
        }
    }

    override fun onCancel(cancelledModels: List<SimVideoUrlModel?>) {
        StringBuilderUtils.log(
            StringBuilderUtils.newStringBuilder()
                .append("preload cancel ")
                .append(cancelledModels.joinToString(","))
        )
        try {
            for (model in cancelledModels) {
                // A null model or sourceId is reported as an empty string, and removeAid is
                // skipped for it.
                pluggableSpi(IIMPreloadService::class.java)?.preloadListener?.onCancel(
                    if (model == null) "" else (model.sourceId ?: "")
                )
                // The try wraps the whole loop, so an exception here stops processing of the
                // remaining cancelled models.
                model?.sourceId?.let { owner.removeAid(it) }
            }
        } catch (e: Exception) {
            // empty catch
        }
    }

    override fun onModelAdded(model: SimVideoUrlModel?) {
        // This callback reports a failure: it notifies onFailed, logs "preload error" and frees
        // the slot.
        pluggableSpi(IIMPreloadService::class.java)?.preloadListener?.onFailed(
            (model?.sourceId).toString()
        )
        StringBuilderUtils.log(
            StringBuilderUtils.newStringBuilder()
                .append("preload error ")
                .append(model?.sourceId)
        )
        try {
            model?.sourceId?.let { owner.removeAid(it) }
        } catch (e: Exception) {
            // empty catch
        }
    }

}
