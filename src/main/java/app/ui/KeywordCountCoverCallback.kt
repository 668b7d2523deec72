/*
 * Receives video cover results for an effect draft holder, and ignores failures.
 */
package app.ui

import android.graphics.Bitmap
import com.ss.android.ugc.aweme.services.effect.IEffectService
import kotlin.jvm.internal.AwS416S0200000_22

class KeywordCountCoverCallback(val owner: EffectDraftEntranceHolder) : IEffectService.OnVideoCoverCallback {
    override fun onGetVideoCoverSuccess(bitmap: Bitmap?) {
        // The bitmap may be null and is passed on unchecked, together with the owner.
        MainHandlerUtils.post(AwS416S0200000_22(owner, bitmap, 161))
    }

    override fun onGetVideoCoverFailed(errorCode: Int) {

    }
}
