/*
 * Registers one toolbar entrance factory per requested tip type when shooting starts, in the order
 * of the features list. Each registration pairs ToolbarItemState with ToolbarItem and supplies a
 * lambda that builds the entrance from the container it is given. Entrances that observe
 * lifecycle-bound data also receive the scene host.
 */
package app.ui

import app.toolbar.ToolbarItemState
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext

class RecordFeatureRegistrar(
    val features: List<TipType>
    ) : ShortVideoListener {
    override fun handleShoot(
        registry: ReducerRegistry,
        context: ShortVideoContext,
        lifecycle: SceneHost
    ) {
        // A repeated tip type registers its entrance again. Any type outside the listed cases
        // throws RuntimeException, so callers must pass only supported types.
        features.forEach { tipType ->
            when (tipType) {
                TipType.REVERSE -> registry.register(ToolbarItemState::class.java, ToolbarItem::class.java) {
                    ReverseEntrance(lifecycle, it)
                }
                TipType.SPEED -> registry.register(ToolbarItemState::class.java, ToolbarItem::class.java) {
                    SpeedEntrance(lifecycle, it)
                }
                TipType.BEAUTY -> registry.register(ToolbarItemState::class.java, ToolbarItem::class.java) {
                    BeautyPanelEntrance(lifecycle, it)
                }
                TipType.M_BEAUTY -> registry.register(ToolbarItemState::class.java, ToolbarItem::class.java) {
                    BeautyEntrance(it)
                }
                TipType.DUET_LAYOUT_SWITCH -> registry.register(ToolbarItemState::class.java, ToolbarItem::class.java) {
                    DuetLayoutSwitchEntrance(it)
                }
                // FILTER is skipped without error when HD is enabled, which matches the shoot page
                // registrar.
                TipType.FILTER -> if (!HDRemoteSettings.isHDEnable) {
                    registry.register(ToolbarItemState::class.java, ToolbarItem::class.java) {
                        FilterEntrance(it)
                    }
                }
                TipType.COUNT_DOWN -> registry.register(ToolbarItemState::class.java, ToolbarItem::class.java) {
                    CountDownEntrance(it)
                }
                TipType.MICROPHONE -> registry.register(ToolbarItemState::class.java, ToolbarItem::class.java) {
                    MicrophoneEntrance(it)
                }
                TipType.FLASH -> registry.register(ToolbarItemState::class.java, ToolbarItem::class.java) {
                    FlashEntrance(it)
                }
                TipType.VOICE_CHANGE -> registry.register(ToolbarItemState::class.java, ToolbarItem::class.java) {
                    VoiceChangeEntrance(lifecycle, it)
                }
                else -> throw RuntimeException("it shouldn't display in record page")
            }
        }
    }
}
