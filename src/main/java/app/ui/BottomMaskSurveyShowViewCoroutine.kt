/*
 * Derives a color from a bitmap and hands it to SurveyViewWorkload on the main dispatcher, with
 * the view, helper and fragment. The bitmap from createBitmap goes through BitmapColorWorkload
 * inside TimeoutHelper.withTimeoutOrNull(100L). A null result is reported and replaced by the
 * color from a theme attribute. The trace section is closed on both exits.
 */
package app.ui

import android.graphics.Bitmap
import android.view.View
import androidx.fragment.app.Fragment
import com.ss.android.ugc.tiktok.lite.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun showView(createBitmap: () -> Bitmap?, 
    view: View, 
    bottomMaskSurveyViewHelper: BottomMaskSurveyViewHelper, 
    fragment: Fragment) {
    TraceSection.begin("BottomMaskSurveyViewHelper@32a9.showView\$1")
    val bitmap0 = createBitmap()
    var dynamicColor: Int? = TimeoutHelper.withTimeoutOrNull(100L) {
        BitmapColorWorkload(bitmap0, bottomMaskSurveyViewHelper)
    }
    if (dynamicColor == null) {
        ErrorReporter.report("BottomMaskSurveyViewHelper: dynamicColor is null")
        // Fall back to the color from the theme attribute.
        dynamicColor = ThemeAttrResolver.resolve(R.attr.a0l, view.getContext())
        // With no color from either source, nothing is shown, and the trace is closed before
        // returning.
        if (dynamicColor == null) {
            TraceSection.end("BottomMaskSurveyViewHelper@32a9.showView\$1")
            return
        }
    }
    val intValue: Int = dynamicColor
    // SurveyViewWorkload runs on Dispatchers.Main whatever dispatcher called this.
    withContext(Dispatchers.Main) {
        SurveyViewWorkload(bottomMaskSurveyViewHelper, view, intValue, fragment)
    }
    TraceSection.end("BottomMaskSurveyViewHelper@32a9.showView\$1")
}
