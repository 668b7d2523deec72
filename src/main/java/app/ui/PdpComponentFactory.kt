/*
 * Turns server-driven PDP components into typed data models and wires component views to the view
 * model. createComponentModel converts a component's data into the class that matches its type.
 * attachHandlers routes a view's jump actions and events to the PDP view model, along with the
 * component they came from.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.pdp.pcc.components.button.ButtonComponentData
import com.ss.android.ugc.aweme.ecommerce.base.pdp.pcc.components.icon.IconComponentData
import com.ss.android.ugc.aweme.ecommerce.base.pdp.pcc.components.text.TextComponentData
import com.ss.android.ugc.aweme.ecommerce.base.pdp.pcc.components.thumbnail.ThumbnailComponentData
import com.ss.android.ugc.aweme.ecommerce.base.pdp.pcc.dto.PdpComponent
import com.ss.android.ugc.aweme.ecommerce.base.pdp.vm.PdpViewModel

object PdpComponentFactory {

    @JvmStatic
    fun createComponentModel(component: PdpComponent?): Any? {
        try {
            // A null component, an unknown type and countdown all fall through to the null return.
            when (component?.componentType) {
                PdpComponentType.COMPONENT_TEXT.value -> {
                    return component.data?.asType<TextComponentData>()
                }
                PdpComponentType.COMPONENT_ICON.value -> {
                    return component.data?.asType<IconComponentData>()
                }
                PdpComponentType.COMPONENT_BUTTON.value -> {
                    return component.data?.asType<ButtonComponentData>()
                }
                PdpComponentType.COMPONENT_COUNTDOWN.value -> {
                    // countdown has no data model
                }
                PdpComponentType.COMPONENT_THUMBNAIL.value -> {
                    return component.data?.asType<ThumbnailComponentData>()
                }
            }
        } catch (e: Exception) {
            e.report("PdpComponentFactory: create component model error: ${component?.componentType}")
        }
        return null
    }

    @JvmStatic
    fun attachHandlers(
        componentView: PdpComponentBase<*>,
        component: PdpComponent,
        pdpViewModel: PdpViewModel
    ) {
        componentView.apply {
            actionHandler = { actionJumpInfo ->
                startPdpComponentJumpAction(
                    actionJumpInfo, component, pdpViewModel
                )
            }
            // The view argument is ignored; only the event callback is forwarded.
            eventListener = { _, componentEventCallback ->
                sendPcc20Event(componentEventCallback, component, pdpViewModel)
            }
        }
    }

}
