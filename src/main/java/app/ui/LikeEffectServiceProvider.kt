/*
 * Resolves ILikeEffectService through pluggableSpi each time this no-argument function object is
 * invoked.
 */
package app.ui

import com.ss.android.ugc.aweme.api.brand.likeeffect.ILikeEffectService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import kotlin.jvm.functions.Function0

class LikeEffectServiceProvider : Function0<ILikeEffectService> {
    override fun invoke(): ILikeEffectService = pluggableSpi(ILikeEffectService::class.java)
}
