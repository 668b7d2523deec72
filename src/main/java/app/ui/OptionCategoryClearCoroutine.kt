/*
 * Passes the selection to the layout manager provider inside a trace section. The parent category
 * name decides between the green-screen apply call and the default apply call, and each call gets
 * its matching callback.
 */
package app.ui

import com.ss.android.ugc.gamora.recorder.sticker.optionlist.viewpager.OptionCategoryViewModel

suspend fun optionCategoryClearCoroutine(
    selectionData: AnnotationSelectionData,
    model: OptionCategoryViewModel
) {
    TraceSection.begin("OptionCategoryViewModel@f2b8.clear$2")
    // The match is exact and case-sensitive, so "green screen" takes the default branch.
    if (selectionData.parentCategoryName == "Green Screen") {
        model.layoutManagerProvider.applyGreenScreen(
            data = selectionData,
            callback = greenScreenCallback(model, selectionData)
        )
    } else {
        model.layoutManagerProvider.applyDefault(
            data = selectionData,
            callback = defaultCallback(model, selectionData)
        )
    }
    TraceSection.end("OptionCategoryViewModel@f2b8.clear$2")
}
