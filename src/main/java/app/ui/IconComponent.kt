/*
 * Renders an icon component as a single SmartImageView. bindData hides the view when there is no
 * data or icon. Otherwise it notifies eventListener, sizes the view and picks the dark or light
 * image. It then hands the load request to dispatchAction and makes clicks send a component-click
 * action through actionHandler. PdpComponentFactory.attachHandlers is where both handlers get set.
 */
package app.ui

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.bytedance.lighten.loader.SmartImageView
import com.ss.android.ugc.aweme.ecommerce.base.pdp.pcc.components.icon.IconComponentData
import com.ss.android.ugc.aweme.ecommerce.base.pdp.pcc.dto.PdpComponent

class IconComponent(
    context: Context,
    bizContext: Map<String, Any>?,
    couponType: Int?,
    component: PdpComponent
) : PdpComponentBase<IconComponentData>(context, bizContext, couponType, component) {

    private val iconView by lazyLoad { SmartImageView(context) }

    override fun createView(): View {
        return iconView
    }

    fun bindData(data: IconComponentData?) {
        createView().let {
            if (it is SmartImageView) {
                val icon = data?.icon
                if (data != null && icon != null) {
                    eventListener?.invoke(createView(), null)

                    // Default size is 20dp square; a missing or zero viewWidth or viewHeight keeps
                    // that default for its side.
                    var width = 20.dp.toPxFromDp()
                    var height = 20.dp.toPxFromDp()
                    icon.viewWidth?.apply {
                        if (this != 0) {
                            width = this.dp.toPxFromDp()
                        }
                    }
                    icon.viewHeight?.apply {
                        if (this != 0) {
                            height = this.dp.toPxFromDp()
                        }
                    }
                    it.layoutParams = ViewGroup.LayoutParams(width, height)

                    // Dark mode picks iconDark, light mode picks icon.
                    val image = if (it.context.isDarkMode()) {
                        icon.iconDark
                    } else {
                        icon.icon
                    }

                    PdpImageLoader.buildRequest(image).apply {
                        targetView = it
                    }.also { request -> dispatchAction(request) }

                    it.setOnClickListener {
                        actionHandler.invoke(
                            ActionJumpInfo(null, componentType).apply {
                                eventType = BLUE_EVENT_COMPONENT_CLICK
                                componentContext = ComponentClickContext(componentId, 0)
                            }
                        )
                    }
                } else {
                    it.visibility = View.GONE
                }
            }
        }
    }
}
