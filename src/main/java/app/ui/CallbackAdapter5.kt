/*
 * Forwards result callbacks to the bottom bar component in the container the provider returns, and
 * delegates its own invoke to that provider. When SettingsHolder is enabled, the update goes
 * through ComponentRegistry6. Otherwise the bar is looked up directly, given the state, and laid
 * out either with 58 dp converted to pixels, followed by a refresh, or with fallbackMode.
 */
package app.ui

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.AwS29S0102000_15

/**
 * 把结果回调转发给底栏组件；自身也作为组件容器的提供者。
 */
class CallbackAdapter5(
    private val provider: Function0<DiContainer?>,
) : ResultCallback44, Function0<DiContainer?> by provider {

    override fun onEnabledChanged(enabled: Boolean) {}

    override fun onResult(state: Int, fallbackMode: Int) {
        if (SettingsHolder.isEnabled()) {
            // The provider is invoked again for each lookup, and a null container skips the
            // update.
            provider.invoke()?.let {
                ComponentRegistry6.withComponent(it, BottomBarContract::class.java, AwS29S0102000_15(state, this, fallbackMode, 1))
            }
        } else {
            val bar = provider.invoke()?.findComponent(null, BottomBarContract::class.java) as BottomBarContract?
            bar?.updateState(state)
            if (FeatureFlags105.isEnabled()) {
                bar?.let { c -> c.setLayoutMode(DimensionUtils2.roundToInt(DpConverter2.dpToPx(58))) }
                (provider.invoke()?.findComponent(null, RefreshableComponent::class.java) as RefreshableComponent?)?.let { p -> p.refresh() }
            } else {
                bar?.setLayoutMode(fallbackMode)
            }
        }
    }

    override fun onVisibilityChanged(visible: Boolean) {}
}
