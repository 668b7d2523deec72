/*
 * Registers the green screen pieces with the registry of the given AttachedComponent: first the
 * slot UI component, then RecordGreenScreenComponent behind the GreenScreenPanelView API. The slot
 * always uses the caller's mode and LiveData source. The panel component uses them too only when
 * CachedBoolSwitchK is on; otherwise it is registered in IMMEDIATE mode with no LiveData source.
 * Each registration is logged with its class names first and gets its own fresh InstanceHolder for
 * its factory.
 */
package app.ui

import com.ss.android.ugc.gamora.recorder.greenscreen.GreenScreenComponent
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS374S0200000_15
import kotlin.jvm.internal.AwS583S0100000_21

object ComponentRegistrar2 {
    fun registerComponents(component: AttachedComponent, sceneHost: SceneHost6, mode: RegisterMode2, liveData: LiveDataSourceAdapter?) {
        val visibility = SlotVisibility.HIDE
        Logger27.log(StringBuilderUtils.release(StringBuilderUtils.newBuilder().append("register slotUIComponent ").append(GreenScreenComponent::class.java.name).append(" api ").append(GreenScreenPresenterHost::class.java.name)))
        val slotHolder = InstanceHolder()
        // The slot is registered against view id R.id.s_c with HIDE visibility.
        component.registry.registerSlotUIComponent(component.scope, mode, liveData, GreenScreenPresenterHost::class.java, GreenScreenComponent::class.java, GreenScreenSlotApi::class.java, R.id.s_c, visibility, AwS374S0200000_15(slotHolder, component, sceneHost, 148))
        if (CachedBoolSwitchK.isEnabled()) {
            Logger27.log(StringBuilderUtils.release(StringBuilderUtils.newBuilder().append("register component ").append(RecordGreenScreenComponent::class.java.name).append(" api ").append(GreenScreenPanelView::class.java.name)))
            val componentHolder = InstanceHolder()
            component.registry.registerComponent(component.scope, mode, liveData, GreenScreenPanelView::class.java, RecordGreenScreenComponent::class.java, AwS583S0100000_21(componentHolder, component, 326))
            // Returning here makes sure the panel component is registered only once.
            return
        }
        val immediateMode = RegisterMode2.IMMEDIATE
        Logger27.log(StringBuilderUtils.release(StringBuilderUtils.newBuilder().append("register component ").append(RecordGreenScreenComponent::class.java.name).append(" api ").append(GreenScreenPanelView::class.java.name)))
        val componentHolder = InstanceHolder()
        component.registry.registerComponent(component.scope, immediateMode, null, GreenScreenPanelView::class.java, RecordGreenScreenComponent::class.java, AwS583S0100000_21(componentHolder, component, 327))
    }
}
