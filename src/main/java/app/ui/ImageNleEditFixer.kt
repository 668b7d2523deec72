/*
 * Rewrites the image NLE data that is stored as a JSON map from image id to data string at the
 * draft's image NLE data path. Each non-empty value first has old path substrings replaced using
 * the draft's LJIJJ map. When the photo_mode_crop_opt flag is off, the value is also run through
 * an NLE editor that resets any "ep_crop_mode" crop on the matching image and updates that image's
 * edit info. The resulting map is then assigned to the draft's image edit model.
 */
package app.ui

import android.os.SystemClock
import com.bytedance.librarian.Librarian
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.google.gson.reflect.TypeToken
import com.ss.android.ugc.aweme.draft.model.AwemeDraft
import com.ss.android.ugc.aweme.lancet.LoadSoLancet

object ImageNleEditFixer {
    fun applyImageNleEdits(awemeDraft: AwemeDraft) {
        val imageNleDataPathStr = awemeDraft.LIZ.nleInfoModel.imageNleDataPath
        val nleDataMapStr = FileUtils4.readText(imageNleDataPathStr)
        // Nothing is assigned to the image edit model when the file text is empty.
        if (StringParser.isNotEmpty(nleDataMapStr)) {
            val gson = ServiceLocator30.locate().gson
            val type = object : TypeToken<HashMap<String, String>>() {}.type
            val nleDataMap: HashMap<String, String> =
                GsonProtectorUtils.fromJson(gson, nleDataMapStr, type)

            for ((key, value) in nleDataMap) {
                if (StringParser.isNotEmpty(value)) {
                    //按草稿中的路径映射，替换NLE数据里的旧路径
                    var newValue = value
                    // Replacements are applied one after another, so each key is matched against
                    // the output of the earlier ones. Only keys that pass shouldReplace and map to
                    // a non-null value are applied.
                    for (i in awemeDraft.LJIJJ.keys) {
                        val newUrl = awemeDraft.LJIJJ[i]
                        newValue = if (ReplacePolicy.shouldReplace(i, newUrl) && newUrl != null) {
                            StringBuilderUtils.build(
                                StringBuilderUtils.newBuilder()
                                    .append(i).append(" -> ").append(newUrl)
                                    .append("; ")
                            );
                            // Every occurrence is replaced, and case must match exactly because
                            // ignoreCase is false.
                            newValue.replace(i, newUrl, false);
                        } else newValue
                    }

                    // The flag is read again for each map entry, not once for the whole map.
                    if (!SettingsManager2.getPrimaryProvider()
                            .getBooleanFlag(
                                31744,
                                "photo_mode_crop_opt",
                                true,
                                false
                            )
                    ) {
                        //未开启photo_mode_crop_opt时，重置带有ep_crop_mode的图片裁剪
                        awemeDraft.LJJJJIZL.imageAlbumData?.imageList?.find {
                            // Only the image whose id equals the map key is touched. When no image
                            // matches, the entry keeps just its path replacements.
                            it.id == key
                        }?.let { singleImageData ->
                            //加载NLE原生库并记录耗时
                            LoadSoLancet.LIZIZ("NLEEditorJni")
                            val uptimeMillis = SystemClock.uptimeMillis()
                            Librarian.LJ("NLEEditorJni")
                            LoadSoLancet.LIZJ(uptimeMillis, "NLEEditorJni")
                            LoadSoLancet.LIZ("NLEEditorJni")
                            // A new editor is created for each matching entry and loaded with the
                            // path-rewritten data. Only the first element of the main track is
                            // examined.
                            val editor = NleEditorFactory.create()
                            editor.LJIIL(newValue)
                            editor.LJIIIIZZ()?.mainTrack?.LJIILJJIL(0)
                                ?.takeIf { it.hasExtra("ep_crop_mode") }
                                ?.let { v ->
                                    CropUtils.resetCrop(v)
                                    singleImageData.editImageInfo.ratioMode = -1
                                    singleImageData.editImageInfo.ratio = -1f
                                    // Images narrower than the canvas are marked full screen.
                                    singleImageData.editImageInfo.isFullScreen =
                                        singleImageData.srcImageInfo.imageRatio < editor.LJIIIIZZ().canvasRatio
                                    singleImageData.editImageInfo.initializeScaleValue = null
                                    singleImageData.editImageInfo.initializeScaleValueNLE = null
                                    if (singleImageData.srcImageInfo.imageRatio
                                        < editor.LJIIIIZZ().canvasRatio
                                    ) {
                                        // The image is scaled up to fill the canvas. For example,
                                        // an image ratio of 0.5 on a canvas ratio of 0.75 gives a
                                        // scale of 1.5.
                                        v.scale = editor.LJIIIIZZ().canvasRatio / singleImageData.srcImageInfo.imageRatio
                                    }
                                    editor.LIZJ()
                                    editor.LJ()
                                    singleImageData.filterInfo.needRender = true
                                    // The value stored below becomes the editor's serialized
                                    // output, not the path-rewritten input.
                                    newValue = editor.LJIILL()
                                }
                        }
                    }

                    // Setting the value of an existing key is not a structural change, so writing
                    // back while iterating the same HashMap does not break the loop.
                    nleDataMap[key] = newValue
                }
            }
            awemeDraft.LIZ.imageEditModel.map = nleDataMap
        }
    }
}
