/*
 * Registers one feature logic component with a ComponentRegistry under a given name as soon as a
 * registrar is built. The companion's check rejects three UI component kinds and points each one
 * to its own DSL.
 */
package app.ui

import com.bytedance.als.ui.UIPanelComponent
import monitor.mainThreadMonitorInit
import ui.slot.UISlotComponent

/**
 * Registration happens in init, so building an instance is enough to add the component to
 * registry.
 */
@JvmSuppressWildcards
    public open class ComponentRegistrar(

        public val registry: ComponentRegistry,
        public val name: String,

        ) {

    public companion object{
        @JvmStatic
        @JvmSuppressWildcards
        public fun checkComponentType(component: BaseComponent) {
            // Any other component passes without error; if one matches more than one type, the
            // first matching branch decides which DSL the message names.
            when(component){
                is UISlotComponent -> throw IllegalArgumentException("Please use slotUIComponent DSL to register UISlotComponent(${component.componentName})")
                is UIPanelComponent -> throw IllegalArgumentException("Please use panelUIComponent DSL to register UIPanelComponent(${component.componentName})")
                is UIGroupLogicComponent<*> -> throw IllegalArgumentException("Please use uiGroupComponent DSL to register UIGroupLogicComponent(${component.componentName})")
            }
        }
    }

        init {
            ActionDispatchContext.logi("register component ${mainThreadMonitorInit::class.java.name} api ${CameraEventBus::class.java.name}")
            // One holder per registrar, shared by every call of the factory lambda below.
            val holder = ComponentHolder()

            // CameraEventBus is passed as the api class and mainThreadMonitorInit as the
            // implementation, the same pair named in the log line above.
            registry.createFeatureLogic(name, ComponentScope.IMMEDIATE, null, CameraEventBus::class.java, mainThreadMonitorInit::class.java) {
                holder.create(it, this)
            }
        }
    }
