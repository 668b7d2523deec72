package app.ui

import android.os.Bundle
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel

abstract class BaseSwitchProcessor(final override val diContainer: DiContainer) : SwitchProcessor {

    /**
     * Arguments for the switch, created on first use.
     */
    val arguments by lazy {
        // If the root scene has no arguments, this is an empty Bundle. Root changes made after the
        // first read are not picked up.
        Bundle().apply { rootScene.mArguments?.let { putAll(it) } }
    }

    /**
     * Master data holder for image.
     */
    val imageEditPageData by inject<EditSwitchState>()

    /**
     * Publish model.
     */
    val editModel by inject<VideoPublishEditModel>()

    /**
     * Video root scene.
     */
    val rootScene by inject<BaseScene>()

    /**
     * Launch operations to switch.
     */
    abstract fun internalSwitchMode(
        bundle: Bundle,
        input: SwitchInput,
        sharedState: ValueHolder<SwitchState>
    )

    /**
     * Arguments handed to the switch.
     */
    abstract fun getSwitchArguments(): Bundle

    /**
     * Called before the switch starts.
     */
    abstract fun onDestroy()

    final override fun startSwitch(
        input: SwitchInput,
        sharedState: ValueHolder<SwitchState>
    ) {
        // onDestroy runs before every switch, not at the end of life.
        onDestroy()
        internalSwitchMode(getSwitchArguments(), input, sharedState)
    }

    /**
     * Creates the switch arguments ahead of time.
     */
    override fun init() {
        // Reading arguments here fixes them to the root arguments as they are at init.
        arguments
    }
}
