package app.ui

import android.graphics.Bitmap
import com.bytedance.fly_main_color.FlyMainColor
import com.ss.android.ugc.aweme.poi.detail.guides.PoiDetailGuidesCell
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun poiGuideBitmapColor(bitmap: Bitmap, 
    poiDetailGuidesCell: PoiDetailGuidesCell) {
    TraceSection.begin("PoiDetailGuidesCell@cb0c.onBindItemView\$3\$1\$1\$onCompleted\$2")
    val flyMainColor = FlyMainColor
    val colorSource = BitmapSource(bitmap, null)
    // Only the top 40dp strip of the bitmap is sampled.
    colorSource.setBounds(PixelRounder.round(DpConverter.dpToPx(0)), PixelRounder.round(DpConverter.dpToPx(0)), bitmap.width,
            PixelRounder.round(DpConverter.dpToPx(40)))
    // Bounds must be set on colorSource before analyze() reads it. The tuning setters follow the
    // analysis.
    val dynamicColor = flyMainColor.analyze(colorSource)
    dynamicColor.setChromaWeight(30.0f)
    dynamicColor.setLightnessBias(0.0f)
    dynamicColor.setBlendParams(0.0f, 0.4f, 0.0f, 0.5f, 0.0f)
    // A missing primary color falls back to black, so the next step always receives a color.
    val intValue = dynamicColor.primaryColor() ?: android.graphics.Color.BLACK
    // The bitmap and its chosen color go to PoiGuideImageCoroutine together on the main dispatcher.
    withContext(Dispatchers.Main, { PoiGuideImageCoroutine(poiDetailGuidesCell, bitmap, intValue) } )
    TraceSection.end("PoiDetailGuidesCell@cb0c.onBindItemView\$3\$1\$1\$onCompleted\$2")
}
