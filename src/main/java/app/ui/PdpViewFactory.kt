package app.ui

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.ss.android.ugc.aweme.ecommerce.core.ab.EcPdpSlowFuncOpt
import kotlin.jvm.internal.AFwS175S0000000_1

object PdpViewFactory {
    val lazyInstance = LazyFactory2.create(AFwS175S0000000_1.`get$arr$`(165))

    fun createView(
        resource: Int,
        context: Context,
        parent: ViewGroup?,
        excludeParent: Boolean,
        forceXmlIgnore: Boolean,
    ): View? {
        return if (EcPdpSlowFuncOpt.getConfig().enableXmlOpt == true || forceXmlIgnore) {
            PdpViewInflater.inflate(context, resource, parent, excludeParent)
        } else {
            LayoutInflaterUtils.inflate(
                context,
                resource,
                parent,
                excludeParent
            )
        }
    }
}
