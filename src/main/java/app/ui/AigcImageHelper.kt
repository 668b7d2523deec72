/*
 * Turns an AI-generated image result stored on disk into a blurred PNG in the editor cache, and
 * stamps an icon onto a loaded image before saving it as JPEG. extractMagicImage first uses a
 * resource path already attached to the slot. Otherwise it reads result.json from the folder given
 * by the slot's cache lookup and parses it with Gson into an AlgoResponse. It then takes a Base64
 * image from the first afrData entry, decodes it, runs the caller's blur function and writes the
 * result through saveBitmapToFile. Each failure the method checks for or catches returns a pair of
 * two nulls. createSolidBitmap and loadAndDrawWatermark share no state with that path.
 */
package app.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.Base64

import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.bytedance.tt.reliability.monitor.viewchecker.BitmapCrashChecker
import com.bytedance.tux.drawable.TuxIconDrawable
import com.google.gson.JsonParseException
import com.google.gson.JsonParser
import com.ss.android.ugc.aweme.creative.model.CreativeInfo
import com.ss.android.ugc.gamora.editorpro.aigc.model.AlgoResponse
import com.ss.android.ugc.gamora.editorpro.aigc.model.PicConfItem
import com.ss.android.ugc.tiktok.lite.R

import java.io.File
import java.io.IOException
import java.nio.charset.Charset

import kotlin.Pair

object AigcImageHelper {

    /**
     * Returns a new mutable ARGB_8888 bitmap of width i and height i1, painted with the color
     * resource R.color.mj; a zero or negative size makes Bitmap.createBitmap throw
     * IllegalArgumentException.
     */
    fun createSolidBitmap(i: Int, i1: Int): Bitmap {
        val i2 = ResourceUtils5.getColor(R.color.mj)
        return Bitmap.createBitmap(i, i1, Bitmap.Config.ARGB_8888).apply {
            Canvas(this).drawColor(i2)
        }
    }

    /**
     * Writes the bitmap as PNG, for which Android ignores the quality value 100. Returns the
     * file's absolute path, or null after logging an IOException; extractMagicImage hands this
     * path back as the second element of its pair.
     */
    fun saveBitmapToFile(bitmap: Bitmap, file: File): String? {
        return try {
            val q1 = BytesFileWriter(file)
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, q1)
            q1.flush()
            q1.close()
            file.absolutePath // 返回文件最终路径
        } catch (e: IOException) {
            ExceptionLogger.logException(e)
            null
        }
    }

    /**
     * The pair's first value is the folder the image came from and the second is the saved image
     * path; when the slot already has a resource path, both values are that path. A missing
     * resource, missing file, parse failure, empty image data, decode failure or a null from
     * blurFunc all yield null to null, so callers can test either element.
     */
    fun extractMagicImage(
        info: CreativeInfo, slot: NLETrackSlot,
        blurFunc: Function1<Bitmap, Bitmap?>,
    ): Pair<String?, String?> {
        if (ModelRefresher.hasResourcePath(slot)) {
            // Only the IMAGE resource type is requested. An empty or null path ends the method
            // here instead of falling through to the cache lookup, even though hasResourcePath
            // returned true.
            val resourcePath =
                ModelRefresher.getResourcePath(slot, listOf(AudioResourceType.IMAGE))
                    ?.takeIf { it.isNotEmpty() }
                    ?: return null to null
            return resourcePath to resourcePath
        }

        // The first element's id is used later to name the output file, and the second element is
        // the folder that must contain result.json.
        val vesdkResourcePair = ModelRefresher.getCacheUrlEffect(slot)

        if (vesdkResourcePair == null) {
            return null to null
        }

        val folderPath = vesdkResourcePair.second

        if (folderPath.isEmpty()) {
            return null to null
        }
        val lvar = "result.json"
        // The name is appended without a separator, so folderPath must already end with one:
        // "/cache/x/" gives "/cache/x/result.json", while "/cache/x" would give
        // "/cache/xresult.json".
        val fullFilePath = folderPath + lvar

        val response = try {
            val file = LocalFile(fullFilePath)
            if (!file.exists()) {
                Logger6.error(
                    LogConfig.logger,
                    "EditorProAIGCComponent",
                    "fileNotFound: $fullFilePath",
                )
                return null to null
            }
            val fileContent = FileContentUtils.read(file, Charset.defaultCharset()).trim()
            // The file may hold the JSON itself or a JSON string that wraps it
            val jsonElement = JsonParser.parseString(fileContent)
            // Example: a file whose whole text is a quoted, escaped string such as
            // "{\"data\":...}" parses to a string primitive, and its unescaped text is mapped; a
            // file holding {"data":...} directly is an object and is passed on as read.
            val processedContent =
                if (jsonElement.isJsonPrimitive && jsonElement.asJsonPrimitive.isString) jsonElement.asString else fileContent

            // Gson returns null for empty input, and that null ends the method. An exception
            // thrown anywhere in this block, including one from malformed JSON, is caught below
            // and logged as an error.
            ServiceLocator13.getInstance().getGson().fromJson(
                processedContent, AlgoResponse::class.java,
            ) ?: return null to null
        } catch (e: Exception) {
            Logger6.error(
                LogConfig.logger,
                "EditorProAIGCComponent",
                "parseFileException: $e",
            )
            return null to null

        }

        val base64Image = try {
            // Only the first afrData entry is read; an empty list ends the method.
            val afrDataElement = response.data.afrData.firstOrNull() ?: return null to null

            // A non-blank pic always wins. Otherwise picConf is parsed as a map of PicConfItem,
            // skipping blank text and "{}". The result is the first element of binaryData from the
            // first item, in map order, that has one.
            afrDataElement.pic?.takeIf { it.isNotBlank() }
                ?: afrDataElement.picConf?.takeIf { it.isNotBlank() && it != "{}" }
                    ?.let { picConfJson ->
                        val typeToken = PicConfItemMapToken().type
                        val map: Map<String, PicConfItem> =
                            GsonProtectorUtils.fromJson(
                                ServiceLocator13.getInstance().getGson(), picConfJson, typeToken,
                            )
                        map.values.firstNotNullOfOrNull { picConfItem ->
                            picConfItem.binaryData?.firstOrNull()
                        }
                    } ?: return null to null
        } catch (e: JsonParseException) {
            // This handler covers only JsonParseException from the picConf parse. It logs a
            // warning with the exception attached.
            Logger6.warn(
                LogConfig.logger,
                "EditorProAIGCComponent",
                "extractBase64-JsonParseException: ${e.message}",
                e,
            )
            return null to null
        }

        val bitmap = try {
            // A blank string can still reach this point from binaryData, because only pic and
            // picConf are checked for blank text above.
            if (base64Image.isBlank()) return null to null

            // Malformed Base64 throws IllegalArgumentException, which is caught below. Bytes that
            // are not a decodable image make decodeByteArray return null.
            val imageBytes =
                Base64.decode(
                    base64Image, Base64.DEFAULT,
                )
            BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size)
                ?: return null to null
        } catch (e: IllegalArgumentException) {
            Logger6.error(
                LogConfig.logger,
                "EditorProAIGCComponent",
                "base64ToBitmap: $e",
            )
            return null to null
        } catch (e: OutOfMemoryError) {
            // Decoding a large image can exhaust memory; catching the error turns that into a
            // failed extraction.
            Logger6.error(
                LogConfig.logger,
                "EditorProAIGCComponent",
                "blurbitmap: Out of memory: $e",
            )
            return null to null
        }

        // When blurFunc returns null, nothing is saved. The file name joins the slot id and the
        // cache lookup's first element's id, for example magic_12_34.png, so the same slot and
        // resource always map to the same file name.
        blurFunc.invoke(bitmap)?.let { imageBitmap ->
            val img = "magic_${slot.getId()}_${vesdkResourcePair.first.getId()}.png"
            val path = ServiceLocator13.getInstance().getEditService().getPathService().getCacheFile(
                info, CacheDirType.EDITOR_PRO_AIGC, img, true,
            )
            val filePath = saveBitmapToFile(imageBitmap, path)
            if (filePath != null)
                // On success, the folder that held result.json is paired with the new PNG path.
                return folderPath to filePath

        }

        return null to null

    }

    /**
     * Loads the image at s and draws drawable as a centered square on a mutable copy. It saves the
     * copy as JPEG to s1 and returns it, or returns null when loading yields no bitmap.
     */
    suspend fun loadAndDrawWatermark(
        s: String,
        drawable: TuxIconDrawable,
        s1: String,
        context: Context,
    ): Bitmap? {
        return MagicGuideLoader.loadBitmap(context, s, GuideRenderParams(config = GuideRenderConfig()))
            ?.let { orignaBitmap ->
                val db: Drawable = drawable

            // A Canvas needs a mutable bitmap, so the loaded bitmap is copied first. The original
            // is then recycled, and the recycle point is recorded with BitmapCrashChecker.
            val canvasBitmap = orignaBitmap.copy(Bitmap.Config.ARGB_8888, true).also {
                orignaBitmap.recycle()
                BitmapCrashChecker.recordBitmapRecyclePoint(orignaBitmap)
            }.let { currentCanvasBitmap ->
                Canvas(currentCanvasBitmap).let { canvas ->
                    val ps = orignaBitmap.width * 0.1f
                    // The square's side is ten percent of the image width passed through
                    // dpToPxInt; a width of 1000 gives 100 before conversion.
                    val ic = DimenUtils3.dpToPxInt(ps)
                    // These offsets center the square. For a 1000x800 image where ic comes out as
                    // 200, left is 400, top is 300, right is 600 and bottom is 500.
                    val checkLeft: Int = (orignaBitmap.width - ic) / 2
                    val checkTop: Int = (orignaBitmap.height - ic) / 2
                    val checkRight = checkLeft + ic
                    val checkBottom = checkTop + ic
                    db.setBounds(checkLeft, checkTop, checkRight, checkBottom)
                    db.draw(canvas)
                    currentCanvasBitmap
                }
            }
            // The returned bitmap is the same object that was just written to s1.
            canvasBitmap.saveBitmapAsJpeg(s1)
            return canvasBitmap
        }

    }
}
