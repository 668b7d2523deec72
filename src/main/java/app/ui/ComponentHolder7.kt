/*
 * Holds a DiContainer and several Lazy properties, each built by LazyFactory2.createLazy from an
 * AwS555S0100000_28 that carries this holder and a different integer. Only two are reachable from
 * outside: getCameraApi and getFlashProvider each return their Lazy's value.
 */
package app.ui

import androidx.fragment.app.FragmentActivity
import kotlin.jvm.internal.AwS555S0100000_28

class ComponentHolder7(val serviceLocator: DiContainer) {

    private val flashPanel: Lazy<FlashPanel2> = LazyFactory2.createLazy(
        AwS555S0100000_28(this, 63)
    )
    private val filterPanel: Lazy<FilterPanel3> = LazyFactory2.createLazy(
        AwS555S0100000_28(this, 61)
    )
    private val beautyPanel: Lazy<BeautyPanel7> = LazyFactory2.createLazy(
        AwS555S0100000_28(this, 65)
    )
    private val countdownPanel: Lazy<CountdownPanel3> = LazyFactory2.createLazy(
        AwS555S0100000_28(this, 62)
    )
    private val flashProvider: Lazy<CameraApiComponent> = LazyFactory2.createLazy(
        AwS555S0100000_28(this, 60)
    )
    /**
     * Despite its name, this holds a FragmentActivity, which getCameraApi returns; flashProvider
     * holds the CameraApiComponent.
     */
    private val cameraApi: Lazy<FragmentActivity> = LazyFactory2.createLazy(
        AwS555S0100000_28(this, 59)
    )
    private val microphonePanel: Lazy<MicrophonePanel4> = LazyFactory2.createLazy(
        AwS555S0100000_28(this, 64)
    )

    fun getCameraApi(): FragmentActivity {
        return cameraApi.value
    }

    fun getFlashProvider(): CameraApiComponent {
        return flashProvider.value
    }

}
