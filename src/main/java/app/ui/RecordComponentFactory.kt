package app.ui

import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext

import kotlin.jvm.internal.AFwS199S0000000_21
import kotlin.jvm.internal.AFwS252S0000000_21
import kotlin.jvm.internal.AwS59S0010000_21

/**
 * Factory for the record page's shoot-mode component.
 */
object RecordComponentFactory {
    @JvmStatic
    fun createRecordPresenter(
        diContainer: DiContainer,
        enabled: Boolean = true,
        callback: Function0<Unit> = AFwS199S0000000_21.`get$arr$`(57),
        perFrameCallbackReduced: Boolean = PerFrameCallbackFlag.isPerFrameCallbackReduced(),
        optionEnabled: Boolean = false,
        extraOptionEnabled: Boolean = false,
    ): LiveShootModeComponent {
        val isStoryScene: Boolean =
            diContainer.resolve(ShortVideoContext::class.java, null).isStory
        return LiveShootModeComponent(
            diContainer,
            AwS59S0010000_21(isStoryScene, 0),
            AFwS252S0000000_21.`get$arr$`(25),
            RecordPresenterOptions(null, enabled, callback, optionEnabled, perFrameCallbackReduced, extraOptionEnabled)
        )
    }
}
