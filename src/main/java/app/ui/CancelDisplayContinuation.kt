/*
 * Puts the template list page into display mode, then asks the template source to display the item
 * using the banner template and the container's context. The first callback moves the list state
 * to the item through switchToFirstItem, and the second puts the page back into display mode.
 */
package app.ui

import android.view.ViewGroup
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.model.TemplateItem
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.viewmodel.TemplateListViewModel

internal suspend inline fun  cancelDisplay(container: ViewGroup, item: TemplateItem, ttr: TemplateListViewModel) {
    TraceLogger.begin("TemplateListViewModel@ac46.cancelDisplay\$1\$1")
    // The state is switched before displayTemplate is called, so the page is already in Display
    // while the template source works.
    ttr.setState {
        copy(pageState = PageState.Display)
    }
    val tem = ttr.templateSource
    val bannerTemplate = ttr.bannerTemplate
    tem.displayTemplate(bannerTemplate, container.getContext(), item, {
        TraceLogger.begin("TemplateListViewModel@ac46.cancelDisplay\$1\$2")
        ttr.setState {
            switchToFirstItem(item)
        }
        TraceLogger.end("TemplateListViewModel@ac46.cancelDisplay\$1\$2")
    }, {
        TraceLogger.begin("TemplateListViewModel@ac46.cancelDisplay\$1\$3")
        ttr.setState {
            copy(pageState = PageState.Display)
        }
        TraceLogger.end("TemplateListViewModel@ac46.cancelDisplay\$1\$3")
    })
    TraceLogger.end("TemplateListViewModel@ac46.cancelDisplay\$1\$1")
}
