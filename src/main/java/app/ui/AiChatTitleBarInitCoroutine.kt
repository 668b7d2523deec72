/*
 * Starts title bar initialisation for a slot component. It hands a second init coroutine to the IO
 * dispatcher, then sets the component's state, all inside one trace span.
 */
package app.ui

import kotlin.jvm.internal.AwS576S0100000_14

internal class AiChatTitleBarInitCoroutine(
    private val component: SlotUIComponentSpec,
) {

    suspend operator fun invoke() {
        TraceLogger.begin(CLASS_NAME)
        CoroutineLauncher4.launch(
            Dispatchers2.io(),
            AiChatTitleBarInitCoroutine2(component, null),
        )
        component.setState(AwS576S0100000_14(component, 273))
        TraceLogger.end(CLASS_NAME)
    }

    private companion object {
        const val CLASS_NAME = "AiChatTitleBarFeatureComponent@2681.initData\$1"
    }
}
