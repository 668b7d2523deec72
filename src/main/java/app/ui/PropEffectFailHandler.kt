/*
 * Acts as a function reference bound to the entity's onEntityFail. Only the reason "has_params"
 * shows a toast; any other reason, null included, is ignored.
 */
package app.ui

import com.bytedance.android.live.effect.playentity.PropEffectEntity
import com.ss.android.ugc.tiktok.lite.R

import kotlin.jvm.internal.FunctionReferenceImpl

class PropEffectFailHandler(entity: BasePlayEntity) : FunctionReferenceImpl(
    1, entity, PropEffectEntity::class.java, "onEntityFail", "onEntityFail(Ljava/lang/String;)V", 0
), Function1<String?, Unit> {
    override fun invoke(reason: String?) {
        if (reason == "has_params") {
            ToastUtils.showToast(R.string.wa6)
        }
    }
}
