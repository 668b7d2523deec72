/*
 * Edits beauty composer filters on a track slot and computes an enlarged preview transform around
 * a single detected face. updateSlotFilter takes one of three paths: an id already present only
 * gets its intensity rewritten through updateSlotText, a filter whose resource matches the item's
 * path gets the item's pairs appended, and otherwise a new filter carrying an is_retouch marker is
 * attached; updateSlotMaterial removes one id again. updateSlotLayer makes sure both face models
 * exist, fetching missing ones through FaceModelCallback, which then calls runFaceDetection;
 * detection outcomes are posted to the listener on the main thread.
 */
package app.ui

import android.graphics.PointF
import com.bytedance.ies.nle.editor_jni.NLEFilter
import com.bytedance.ies.nle.editor_jni.NLEResourceNode
import com.bytedance.ies.nle.editor_jni.NLESegmentComposerFilter
import com.bytedance.ies.nle.editor_jni.NLEStringFloatPair
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.bytedance.ies.nle.editor_jni.PairIntInt
import com.ss.android.ttve.nativePort.TEVideoUtils
import com.ss.android.vesdk.algorithm.VEBachAlgorithmParam
import com.ss.android.vesdk.algorithm.VEFaceDetectResult
import com.ss.android.vesdk.algorithm.s
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import kotlin.math.max

class BeautyFilterHandler(editorSession: EditorSession) : BaseAnimationHandler(editorSession), TrackEditor2 {

    /**
     * Checked one by one in updateSlotLayer; the same two names appear as alg_model in the
     * detection config, so a change here must be mirrored there.
     */
    val modelNames = listOf("tt_face", "tt_face_extra")

    /**
     * Applies each item as an auto-retouch item and commits it at once with CommitMode.COMMIT
     * whatever mode was passed; only the final commitChanges uses the caller's mode, and it runs
     * even for an empty list.
     */
    override fun updateSlotList(slot: NLETrackSlot, itemsToAttach: List<BeautyFilterItem>, commit: CommitMode) {
        itemsToAttach.forEach { item ->
            updateSlotFilter(slot, RetouchFilterItem(item, true), CommitMode.COMMIT)
        }
        commitChanges(null, commit)
    }

    /**
     * Rewrites every property tagged with beautyId in the first beauty filter that holds that id,
     * then stops; if no filter holds it, nothing is committed. Each old pair is replaced by a
     * fresh pair with the same key rather than edited in place.
     */
    override fun updateSlotText(slot: NLETrackSlot, beautyId: String, value: Int, isFromAutoRetouch: Boolean, commit: CommitMode) {
        for (filter in slot.LJIJI()) { // getFilters
            if (!TrackUtils.isBeautyFilter(filter)) continue
            val component = NLESegmentComposerFilter.LJIILJJIL(filter.LIZJ()) ?: continue // getSegmentComposerFilter
            val existingIds = TrackUtils.getDistinctBeautyIds(component)
            if (existingIds.isEmpty() || !existingIds.contains(beautyId)) continue
            val oldPairsToRemove = mutableListOf<NLEStringFloatPair>()
            for (param in component.LJIILL()) { // getProperties
                val resId = TrackUtils.getBeautyItemResId(param)
                if (resId == beautyId) {
                    // The divisor follows the stored pair's own two-way flag, not the caller's
                    // item: a value of 40 becomes 0.8 for a two-way pair and 0.4 otherwise.
                    val twoWayRange = TrackUtils.isTwoWayPair(param)
                    val cp = NLEStringFloatPair().apply {
                        LIZLLL(param.LIZIZ()) // setFirstVal
                        LJ(value / if (twoWayRange) 50f else 100f) // setSecondValue
                        // The replacement carries the same three extras that updateSlotFilter
                        // writes, with the new auto-retouch flag.
                        setExtra("is_beauty_res_range_two_ways", twoWayRange.toString())
                        setExtra("beauty_item_res_id", beautyId)
                        setExtra("is_beauty_filter_from_auto_retouch", isFromAutoRetouch.toString())
                    }
                    component.LJIILIIL(cp) // addProperty
                    oldPairsToRemove.add(param)
                }
            }
            oldPairsToRemove.forEach { component.LJIILLIIL(it) } // removeProperty
            commitChanges(null, commit)
            break
        }
    }

    override fun updateSlotFilter(slot: NLETrackSlot, itemParams: RetouchFilterItem, commit: CommitMode) {
        val beauty = itemParams.resParam
        for (filter in slot.LJIJI()) { // getFilters
            if (!TrackUtils.isBeautyFilter(filter)) continue
            val component = NLESegmentComposerFilter.LJIILJJIL(filter.LIZJ()) ?: continue
            val distinctIds = TrackUtils.getDistinctBeautyIds(component)
            // Despite the name, this is compared with resourcePath below; when LJI returns null,
            // no resource value is available.
            val currentId = component.LJI()?.LIZJ() ?: ""
            if (distinctIds.isNotEmpty()) {
                // A return inside this inline forEach leaves updateSlotFilter itself, so a
                // matching id ends the whole call; with an empty beautyKeyValueList it ends with
                // no change and no commit.
                distinctIds.forEach { id ->
                    if (id == beauty.resourceId) {
                        // Only the first pair's intensity is forwarded, and updateSlotText applies
                        // it to every property tagged with this id, so differing intensities in
                        // later pairs are lost.
                        beauty.beautyKeyValueList.firstOrNull()?.let { pair ->
                            val intensity = pair.second
                            updateSlotText(slot, beauty.resourceId, intensity, itemParams.isFromAutoRetouch, commit)
                        }
                        return
                    }
                }
            }
            val existingResPath = currentId
            // Appends every pair without checking whether the same key is already in this filter,
            // then commits and stops scanning the remaining filters.
            if (existingResPath == beauty.resourcePath) {
                beauty.beautyKeyValueList.forEach { pair ->
                    val cp = NLEStringFloatPair().apply {
                        LIZLLL(pair.first) // setFirstVal
                        // For example, intensity 30 becomes 0.6 when isTwoWay and 0.3 otherwise.
                        LJ(
                            if (beauty.isTwoWay) pair.second / 50f else pair.second / 100f,
                        ) // setSecondValue
                        setExtra("is_beauty_res_range_two_ways", beauty.isTwoWay.toString())
                        setExtra("beauty_item_res_id", beauty.resourceId)
                        setExtra("is_beauty_filter_from_auto_retouch", itemParams.isFromAutoRetouch.toString())
                    }
                    component.LJIILIIL(cp) // addProperty
                }
                commitChanges(null, commit)
                return
            }
        }
        // Reached only when no beauty filter on the slot holds this id or this resource path.
        val segmentComposerFilter = NLESegmentComposerFilter()
        val resourceNode = NLEResourceNode().apply {
            LJIIIIZZ(beauty.resourcePath) // setResourceFile
            LJIIL(AudioResourceType.COMPOSER) // setResourceType
            LJIIJJI(ResourceTag.AMAZING) // setResourceTag
            // The raw resourceId goes into each property's extras, while the resource node gets
            // the value that CaptionPairParser.parse derives from it.
            setExtra("biz_res_id", CaptionPairParser.parse(beauty.resourceId, "editor_pro_retouch"))
        }
        segmentComposerFilter.LJIIJ(resourceNode) // setResourceNode

        // A marker pair with value 1; updateSlotMaterial treats a filter left with only this key
        // as empty and detaches it.
        val cp = NLEStringFloatPair().apply {
            LIZLLL("is_retouch") // setFirstVal
            LJ(1f) // setSecondValue
        }
        segmentComposerFilter.LJIILIIL(cp) // addProperty
        beauty.beautyKeyValueList.forEach { pair ->
            val segCp = NLEStringFloatPair().apply {
                LIZLLL(pair.first) // setFirstVal
                LJ(if (beauty.isTwoWay) pair.second / 50f else pair.second / 100f) // setSecondValue
                setExtra("is_beauty_res_range_two_ways", beauty.isTwoWay.toString())
                setExtra("beauty_item_res_id", beauty.resourceId)
                setExtra("is_beauty_filter_from_auto_retouch", itemParams.isFromAutoRetouch.toString())
            }
            segmentComposerFilter.LJIILIIL(segCp) // addProperty
        }
        val nleFilter = NLEFilter().apply {
            LIZLLL(segmentComposerFilter) // setSegment
            setStartTime(-2L)
            setEndTime(-2L)
            setExtra("part_filter_type", "beauty_filter")
        }
        slot.LIZIZ(nleFilter) // addChild
        commitChanges(null, commit)
    }

    /**
     * Strips every property tagged with beautyId from all beauty filters on the slot, then
     * detaches filters that end up empty or hold only the is_retouch marker. It always commits,
     * even when nothing matched.
     */
    override fun updateSlotMaterial(slot: NLETrackSlot, commit: CommitMode, beautyId: String) {
        val filtersWithCurrent = mutableListOf<NLEFilter>()
        for (filter in slot.LJIJI()) {
            if (!TrackUtils.isBeautyFilter(filter)) continue
            val beauty = NLESegmentComposerFilter.LJIILJJIL(filter.LIZJ()) ?: continue

            val currPart = mutableListOf<NLEStringFloatPair>()

            for (p in beauty.LJIILL()) {
                if (TrackUtils.getBeautyItemResId(p) == beautyId) {
                    currPart.add(p)
                }
            }

            currPart.forEach { param ->
                beauty.LJIILLIIL(param) // removeProperty
            }
            val properties = beauty.LJIILL()
            // This check runs for every beauty filter, so a filter that never held beautyId but
            // already had only the marker is detached too.
            if (properties.isEmpty() || properties.all { it.LIZIZ() == "is_retouch" }) { // only the is_retouch marker is left
                filtersWithCurrent.add(filter)
            }
        }

        // Filters are collected during the scan and detached only after it ends.
        filtersWithCurrent.forEach { filter ->
            slot.LJJIJ(filter) // removeChild
        }
        commitChanges(null, commit)
    }

    /**
     * A model needs fetching when it is not available or its resolved URI is the error marker.
     * downloadCost is the elapsed milliseconds on both paths, and onlyDetect is true only on this
     * no-fetch path; the fetch path reaches runFaceDetection through FaceModelCallback with false.
     */
    override fun updateSlotLayer(params: BeautyFaceDetectionParams, callback: BeautyFilterCallback) {
        val startTime = System.currentTimeMillis()
        val modelsNeedRetrieving = modelNames.filter {
            val resourceAvailable = ResourceService.instance.resources.isResourceAvailable(it)
            val resourceError = ResourceService.instance.resources.realFindResourceUri(0, null, it) == "asset://md5_error"
            !resourceAvailable || resourceError
        }
        if (modelsNeedRetrieving.isNotEmpty()) {
            // Detection continues asynchronously in FaceModelCallback once the fetch reports back;
            // nothing further happens here.
            ResourceService.instance.fetch(arrayOf(""), mapOf("models" to modelsNeedRetrieving), FaceModelCallback(startTime, this, params, callback))
        } else {
            runFaceDetection(params, callback, System.currentTimeMillis() - startTime, true)
        }
    }

    /**
     * Called directly and also from the fetch callback; results reach callback only through
     * MainThreadRunner.post. It returns with no callback at all when no slot can be found or the
     * detected face has no rectangle.
     */
    fun runFaceDetection(params: BeautyFaceDetectionParams, callback: FaceDetectionListener, downloadCost: Long, onlyDetect: Boolean) {
        val position = editorSession.player.currentPositionMillis()
        // For example, 1500 ms becomes 1,500,000 µs. When getRootNode returns null, this is
        // matched inclusively against each slot's start and end; if no slot contains it the first
        // slot is used, and an empty timeline ends the call silently.
        val microSecond = TimeUnit.MILLISECONDS.toMicros(position)
        val rootNode = editorSession.getRootNode() ?: editorSession.timeline.LJIIZILJ().find {
            it.startTime <= microSecond && microSecond <= it.endTime
        } ?: editorSession.timeline.LJIIZILJ().firstOrNull()
        ?: return
        val bitmap = params.frameBitmap
        if (bitmap == null) {
            MainThreadRunner.post(FaceDetectNoBitmapTask(callback, downloadCost, onlyDetect))
            return
        }

        // Builds a two-node graph in which blit_0, with a 360x640 size, feeds its output 0 into
        // face_0's input 0; the model list names the same two models as modelNames.
        val veBachAlgorithmParam = VEBachAlgorithmParam().apply {
            setAlgorithmType(0)
            this.bitmap = bitmap
            algorithmConfig = "{\n" +
                "  \"version\": \"1.0\",\n" +
                "  \"mode\": 2,\n" +
                "  \"name\": \"AlgorithmGraph_XycsbOBcxcvn\",\n" +
                "  \"model_names\": {\n" +
                "    \"alg_model\": [\n" +
                "      \"tt_face\",\n" +
                "      \"tt_face_extra\"\n" +
                "    ]\n" +
                "  },\n" +
                "  \"nodes\": [\n" +
                "    {\n" +
                "      \"name\": \"blit_0\",\n" +
                "      \"type\": \"blit\",\n" +
                "      \"config\": {\n" +
                "        \"size\": {\n" +
                "          \"width\": 360,\n" +
                "          \"height\": 640\n" +
                "        },\n" +
                "        \"keyMaps\": {\n" +
                "          \"intParam\": {},\n" +
                "          \"floatParam\": {},\n" +
                "          \"stringParam\": {},\n" +
                "          \"pathParam\": {}\n" +
                "        }\n" +
                "      }\n" +
                "    },\n" +
                "    {\n" +
                "      \"name\": \"face_0\",\n" +
                "      \"type\": \"face\",\n" +
                "      \"config\": {\n" +
                "        \"keyMaps\": {\n" +
                "          \"intParam\": {\n" +
                "            \"face_detect_mode\": 262144,\n" +
                "            \"face_detect_ability\": 1\n" +
                "          },\n" +
                "          \"floatParam\": {},\n" +
                "          \"stringParam\": {},\n" +
                "          \"pathParam\": {}\n" +
                "        }\n" +
                "      }\n" +
                "    }\n" +
                "  ],\n" +
                "  \"links\": [\n" +
                "    {\n" +
                "      \"fromNode\": \"blit_0\",\n" +
                "      \"fromIndex\": 0,\n" +
                "      \"toNode\": \"face_0\",\n" +
                "      \"toIndex\": 0\n" +
                "    }\n" +
                "  ]\n" +
                "}"
        }
        // Any exception from scanPicture leaves resultList null, which falls through to the
        // face-count path with a count of 0.
        var resultList: List<Any?>? = null
        try {
            resultList = TEVideoUtils.scanPicture(veBachAlgorithmParam)
        } catch (e: Exception) {
        }

        // Only the first result is inspected; if it is not a VEFaceDetectResult or has no info,
        // faceDetect is null.
        val faceDetect = ((resultList?.getOrNull(0) as? s) as? VEFaceDetectResult)?.faceDetectInfo?.info
        val faceCount = faceDetect?.size ?: 0
        if ((faceDetect == null || faceCount != 1)) { // continue only when exactly one face is detected
            MainThreadRunner.post(FaceDetectCountTask(resultList, callback, downloadCost, onlyDetect, faceCount))
            return
        }

        val playerSession = editorSession.getPlayerHolder()
        // Falls back to a zero pair when there is no player holder or controller; it is used only
        // when transformValues returns null or fewer than four values.
        val previewPair = playerSession?.playerController?.previewSize() ?: PairIntInt(0, 0)
        val finalFaceDetectionRect = faceDetect[0]?.rectF ?: return

        // Each of the four entries falls back separately, so a short array is padded from the
        // preview pair or with zero.
        val transformValue = editorSession.player.transformValues() ?: floatArrayOf(
            0f,
            0f,
            previewPair.LIZ().toFloat(),
            previewPair.LIZIZ().toFloat(),
        )
        val transformTargetX = transformValue.getOrNull(0) ?: 0f
        val transformTargetY = transformValue.getOrNull(1) ?: 0f
        val transformWidth = transformValue.getOrNull(2) ?: previewPair.LIZ().toFloat()
        val transformHeight = transformValue.getOrNull(3) ?: previewPair.LIZIZ().toFloat()

        // Starts as the unchanged transform; this is what is reported, with false, when no
        // enlargement is needed.
        var viewValueArrays = floatArrayOf(transformTargetX, transformTargetY, transformWidth, transformHeight)
        var pair: PointF

        val y: Float
        val width: Float
        val height: Float
        val x: Float

        with(finalFaceDetectionRect) {
            val editorSurfaceWidth = params.previewPanelSize.width.toFloat()
            val editorSurfaceHeight = params.previewPanelSize.height.toFloat()
            val viewWidth = editorSession.editorSurfaceView?.width ?: 0
            // Height defaults to 1 so the ratio below never divides by zero when there is no
            // surface view; the ratio is then 0.
            val viewHeight = editorSession.editorSurfaceView?.height ?: 1
            val surfaceRatio = viewWidth.toFloat() / viewHeight
            pair = PointF(viewWidth.toFloat() / 2, viewHeight.toFloat() / 2)
            val scale = rootNode.getScale()
            // Example: panel 1000x1000, displayRatio 0.5 and scale 1. Because the ratio is below
            // 1, realEditorHeight = 1000 * 0.5 = 500 and realEditorWidth = 500 / 0.5 = 1000. At
            // displayRatio 1 or more, the surface view's width-to-height ratio is used instead.
            val realEditorHeight = (if (params.displayRatio < 1f) {
                editorSurfaceHeight * params.displayRatio
            } else {
                surfaceRatio * editorSurfaceHeight
            }) * scale
            val realEditorWidth = realEditorHeight / params.displayRatio
            // The scaled face spans decide which side governs the target size. Continuing with
            // rect left 0.4, right 0.5, top 0.45 and bottom 0.55: x = 0.1 * 500 = 50 and y = 0.1 *
            // 1000 = 100.
            x = (right - left) * realEditorHeight
            y = abs((bottom - top) * realEditorWidth)
            // The target makes the face span 0.2 of the panel on the governing side. Here x < y,
            // so width = 0.2 * 1000 / 0.1 * 0.5 = 1000 and height = 1000 / 0.5 = 2000.
            width = if (x > y) {
                editorSurfaceWidth * 0.2f / (right - left)
            } else {
                0.2f * editorSurfaceHeight / (bottom - top) * params.displayRatio
            }
            height = width / params.displayRatio

            // Ratios are floored at 1, so the preview is only ever enlarged, and enlargement
            // happens only when both sides exceed the current editor size. Here wRatio = 1000 /
            // 500 = 2 and hRatio = 2000 / 1000 = 2, so the transform's width and height both
            // double.
            val wRatio = max(width / realEditorHeight, 1f)
            val hRatio = max(height / realEditorWidth, 1f)
            if (wRatio != 1f && hRatio != 1f) { // > 1 scaled
                val newViewWidth = transformWidth * wRatio
                val newViewHeight = transformHeight * hRatio
                // dx is the face centre's horizontal offset from the middle of the target width,
                // minus the root's X translation scaled to the new width. With the rect above,
                // 1000 / 2 - 0.45 * 1000 = 50 before the translation term. The new X centres the
                // enlarged view on the surface centre and then shifts it by dx.
                val dx = (width / 2 - (right + left) / 2 * width) - rootNode.getTransformX() * newViewWidth
                val transformTargetX = pair.x - newViewWidth / 2 - dx
                val dy = rootNode.getTransformY() * newViewHeight

                // posY adds the height gap, the face's vertical offset within the target height,
                // the offset that centres the new height in the surface view, and the editor top
                // margin.
                val posY = (newViewHeight - height) / 2 +
                    (height - (top + bottom) / 2 * height) +
                    (viewHeight / 2 - newViewHeight / 2) +
                    params.editorSurfaceTopMargin
                // Half of the panel height plus 34 dp minus the cover bar height gives the
                // vertical reference. posY, the root's Y translation and half the new height are
                // subtracted from it, and the surface centre's y is added.
                val transformTargetY = (editorSurfaceHeight +
                    DpConverter.convertDpToPixel(34f) -
                    params.coverBarHeight) / 2 - posY - dy + pair.y - newViewHeight / 2

                viewValueArrays = floatArrayOf(transformTargetX, transformTargetY, newViewWidth, newViewHeight)
                // Posts with true and returns, so the unchanged transform is not reported as well.
                MainThreadRunner.post { callback.onFaceDetected(viewValueArrays, downloadCost, onlyDetect, true) }
                return
            } // =1 means not changed
        }
        // Reached when either ratio stayed at 1; it reports the transform read earlier, with
        // false.
        MainThreadRunner.post { callback.onFaceDetected(viewValueArrays, downloadCost, onlyDetect, false) }
    }
}
