/*
 * Registers ImageSceneComponent on the attached component's slot as the implementation of
 * ImageSceneState, in immediate mode, through a factory built from the attached component and
 * scene. It then runs every slot plugin's component provider and finally notifies the scene.
 */
package app.ui

import com.ss.android.ugc.aweme.aiuikit.api.pages.base.AIGCBaseScene

class RegisterSceneComponentsLambda(
    val scene: AIGCBaseScene,
) : Function1<AttachedComponent, Unit> {

    override operator fun invoke(attached: AttachedComponent) {
        val perSlot = attached.perSlot
        val registerMode = RegisterMode.IMMEDIATE
        val api = ImageSceneState::class.java
        val component = ImageSceneComponent::class.java
        Logger27.log("register component ${component.name} api ${api.name}")
        val placeholder = NoOpPlaceholder()
        val factory = { ImageSceneComponent(placeholder, attached, scene) }
        perSlot.register(
            attached.owner,
            registerMode,
            null,
            api,
            component,
            factory
        )
        // Plugin providers run after the built-in registration, and onComponentsRegistered fires
        // only after all of them.
        for (plugin in scene.slotPlugins.values) {
            val componentProvider = plugin.componentProvider
            componentProvider(attached, scene)
        }
        scene.onComponentsRegistered(attached)
    }
}
