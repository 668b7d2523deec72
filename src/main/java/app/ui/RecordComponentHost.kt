package app.ui

import app.touch.AppContextHolder8

import kotlin.jvm.internal.AwS548S0100000_21

/**
 * Record component that resolves its touch dispatcher and camera API through
 * the DI container and hands its listener to the dispatcher on resume.
 */
class RecordComponentHost(override val diContainer: DiContainer) :
    BaseComponent2(), ApiComponentOwner, BeautyApiComponent {

    /**
     * The component serves as its own beauty API.
     */
    override val apiComponent: BeautyApiComponent = this

    private val dispatcher: TouchGestureHost by
        diContainer.themedInject(TouchGestureHost::class.java, null)

    val cameraApiComponent: LiveCameraApi by
        diContainer.themedInject(LiveCameraApi::class.java, null)

    /**
     * Built once, on first access.
     */
    private val lazyApi: AppContextHolder8 by
        lazy(AwS548S0100000_21(this, 320))

    override fun onCreate() {
        super.onCreate()
    }

    override fun onResume() {
        // The same listener instance is added on every resume, before super.onResume.
        dispatcher.addRecordListener(lazyApi)
        super.onResume()
    }
}
