/*
 * Builds a PropPresenter for the DI container. It looks up EffectRepository and passes it along
 * with the container and an AwS141S0400000_21 built from the container, context, effect and id
 * list.
 */
package app.ui

import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.effectmanager.effect.model.Effect
import kotlin.jvm.internal.AwS141S0400000_21

class PropPresenterProvider(
    val context: ShortVideoContext,
    val effect: Effect?,
    val effects: List<String?>,
) : BaseTask8() {

    override fun provide(diContainer: DiContainer): Any? {
        val effectRepository =
            diContainer.get(EffectRepository::class.java, null)
        return PropPresenter(
            diContainer,
            effectRepository,
            AwS141S0400000_21(diContainer, context, effect, effects, 1)
        )
    }
}
