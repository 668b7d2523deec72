/*
 * Shows a multi-display sheet for a template item. It first records a preview path for the
 * container, then asks the template source for a display bitmap built from the banner template's
 * current state. With no bitmap it displays the item directly; otherwise it finds the hosting
 * activity and shows the sheet, whose callback moves the list state to the item.
 */
package app.ui

import android.graphics.Bitmap
import android.view.ViewGroup
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.TemplateMultiDisplayFragment
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.model.TemplateItem
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.viewmodel.TemplateListViewModel

private suspend inline fun  showTemplateMultiDisplaySheet(ttr: TemplateListViewModel, container: ViewGroup, item: TemplateItem, ) {
    TraceLogger.begin("TemplateListViewModel@ac46.showTemplateMultiDisplaySheet\$1")
    BillboardTemplateImageHelper
        .captureViewPreviewPath(container, item)

    val bitmap: Bitmap? =
        ttr.templateSource.captureDisplayBitmap(container.getContext(), ttr.bannerTemplate?.currentState(), item)
    if (bitmap == null) {
        // No preview could be captured, display the template directly
        ttr.displayDirectly(container, item)
    } else {
        val context = container.getContext()
        // If the context is null, or no activity or fragment manager is found, the chain stops and
        // no sheet is shown, with no fallback display.
        if (context != null) {
            TuxDialogHelper
                .findActivity(context)
                ?.supportFragmentManager
                ?.let { fm->
                    TemplateMultiDisplayFragment
                        .show(fm, bitmap) {
                            TraceLogger.begin("TemplateListViewModel@ac46.showTemplateMultiDisplaySheet\$1\$1")
                            ttr.setState {
                                // Unlike the cancel path, this call passes true as the second
                                // argument to switchToFirstItem.
                                switchToFirstItem(item,true)
                            }
                            TraceLogger.end("TemplateListViewModel@ac46.showTemplateMultiDisplaySheet\$1\$1")
                        }
                }
        }
    }
    TraceLogger.end("TemplateListViewModel@ac46.showTemplateMultiDisplaySheet\$1")
}
