/*
 * Decodes each background image listed in a text-effect config into a bitmap and, for entries
 * marked as nine-patch, wraps the bitmap in a NinePatch built from the entry's stretch divisions
 * and padding. Each decoded entry becomes a background resource whose draw rect starts empty. The
 * list, the config and the target view then go to a refresh task dispatched on the IO dispatcher.
 * An entry whose bitmap is null is dropped. An entry whose nine-patch step throws is kept as a
 * plain bitmap.
 */
package app.ui

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.NinePatch
import android.graphics.Rect
import android.util.Log

import com.ss.android.ugc.aweme.editSticker.text.bean.InnerEffectTextBgConfig
import com.ss.android.ugc.aweme.editSticker.text.bean.InnerEffectTextConfig
import com.ss.android.ugc.aweme.editSticker.text.bean.NinePatchDiv

suspend fun BgResourceLoader(config: InnerEffectTextConfig?, editText: EffectEditText) {
    TraceLogger.begin("EffectEditText@7b22.initBgRes$2")
    var res: BgResource<InnerEffectTextBgConfig, Bitmap, NinePatch, Rect>
    val dataList = mutableListOf<BgResource<InnerEffectTextBgConfig, Bitmap, NinePatch, Rect>>()
    config?.let {
        it.bgConfigs?.let {
            for (item in it) {
                var bitmap: Bitmap? = null
                var ninePatch: NinePatch? = null
                try {
                    // decodeFile yields null when the path cannot be decoded, and that null is
                    // what makes the check further down skip the entry.
                    bitmap = BitmapFactory.decodeFile(item.bgName)

                    if (item.isNinePatch) {
                        val ninePathData = NinePatchData()
                        ninePathData.colors = IntArray(0)
                        ninePathData.padding = Rect()
                        ninePathData.divY = mutableListOf()
                        ninePathData.divX = mutableListOf<NinePatchDiv>()
                        ninePathData.divX.addAll(item.ninePatchInfo.divX)
                        ninePathData.divY.addAll(item.ninePatchInfo.divY)
                        ninePathData.padding = Rect(item.ninePatchInfo.paddingLeft, item.ninePatchInfo.paddingTop,
                                item.ninePatchInfo.paddingRight, item.ninePatchInfo.paddingBottom)

                        // The color table needs one entry per region, so its size is the product
                        // of the two division counts. For example, 3 column regions and 3 row
                        // regions give 9 entries.
                        val divisionsX = NinePatchDivider.divide(bitmap.width, ninePathData.divX)
                        val divisionsResultY = NinePatchDivider.divide(bitmap.height, ninePathData.divY)

                        val colors = IntArray(divisionsX.size * divisionsResultY.size)

                        // 1 marks every region as having no single color
                        colors.fill(1)
                        ninePathData.colors = colors

                        // ninePatch is assigned only here, as the last step, so an exception
                        // anywhere above leaves it null.
                        ninePatch = NinePatch(bitmap, ninePathData.toChunk(), null)
                    }
                } catch (th: Exception) {
                    // The bitmap, if decoded, survives the failure, so the entry is still added
                    // and drawn as a plain scaled bitmap.
                    AppServices.errorLogger()?.log("EffectEditText${Log.getStackTraceString(th)}");
                    ninePatch = null
                }

                if (null != bitmap) {
                    // The empty Rect is only a placeholder; EffectEditText.onMeasure sets its
                    // bounds from the measured view size.
                    res = BgResource(item, bitmap, ninePatch, Rect())
                    dataList.add(res)
                }
            }
        }
    }
    CoroutineLauncher6.runOn(Dispatchers4.IO,  EffectTextBgRefresh(config,editText, dataList, null))
    TraceLogger.end("EffectEditText@7b22.initBgRes$2")
}
