/*
 * Turns native algorithm-system outputs into JSON strings for four result types, behind a settings
 * switch. isNativeResultType decides whether a type is handled here at all. buildAlgorithmResult
 * then reads the classification post-process node, the face node at index 0, or both, and wraps
 * their JSON in a SingleAlgorithmResult. toFaceJson serves both the face and relation types,
 * writing each detected face box as a raw rect and as flipped corner coordinates.
 */
package app.ui

import com.bytedance.byted_bach_sdk.BachAlgorithmSystem
import com.bytedance.byted_bach_sdk.buffer.BachAlgorithmOutput
import com.bytedance.byted_bach_sdk.buffer.BachFaceAlgorithmOutput
import com.google.gson.e
import java.util.Collections
import org.json.JSONArray
import org.json.JSONObject

object AlgorithmResultBuilder {

    /**
     * Returns true only when the boolean setting read from the primary provider is enabled and the
     * type is one of the four exact strings that buildAlgorithmResult handles; any other string
     * returns false.
     */
    fun isNativeResultType(type: String): Boolean {
        val enabled = SettingsManager2.getPrimaryProvider().getBoolean(31744, "studio_bach_result_native_implement", true, false)
        if (!enabled) {
            return false
        }
        return when (type) {
            "face", "clip_d128", "relation_recog", "c300" -> true
            else -> false
        }
    }

    /**
     * Returns null for an unhandled type, otherwise a SingleAlgorithmResult. Its JSON stays null
     * when the node output is missing, a field is absent or serialization throws, because those
     * exceptions are logged rather than rethrown.
     */
    fun buildAlgorithmResult(system: BachAlgorithmSystem, type: String): SingleAlgorithmResult? {
        // Holds the JSON from whichever branch runs and stays null on every failure path.
        var relationResult: String? = null
        return when (type) {
            "relation_recog" -> {
                val output = system.getResult("ClassificationPostProcess", 0)
                if (output != null) {
                    try {
                        val dataMap = output.m_dataMap
                        val data = dataMap.get(0)
                        val ids = data.get("id")?.valueResult?.vecIVal
                        val confidences = data.get("confidence")?.valueResult?.vecFVal
                        if (ids != null && confidences != null) {
                            // Copies the float vector into a List<Double>; the size switch only
                            // picks the container, so 0 gives an empty list and 1 a single-element
                            // list.
                            val scores: List<Double> = when (confidences.size) {
                                0 -> emptyList()
                                1 -> Collections.singletonList(confidences[0])
                                else -> {
                                    val list = ArrayList<Double>(confidences.size)
                                    for (item in confidences) {
                                        list.add(item)
                                    }
                                    list
                                }
                            }
                            // Pair each id with its confidence, up to the shorter of both arrays
                            val count = minOf(scores.size, ids.size)
                            val scoredList = ArrayList<Pair<Long, Double>>(count)
                            // Stops at the end of the shorter array, e.g. 3 ids and 2 confidences
                            // yield 2 pairs and the third id is dropped.
                            for ((j, idVal) in ids.withIndex()) {
                                if (j >= scores.size) break
                                scoredList.add(Pair(idVal, scores[j]))
                            }
                            val entries = ArrayList<Map<String, Any>>(scoredList.size)
                            for (pair in scoredList) {
                                val id = pair.first
                                val confidence = pair.second
                                // Each pair becomes an object with id and confidence, collected in
                                // a list keyed by the node name.
                                entries.add(mapOf(Pair("id", id), Pair("confidence", confidence)))
                            }
                            val finalMap = mapOf(Pair("ClassificationPostProcess", entries))
                            // Serialized through this configured builder instead of GsonHelper2,
                            // with two options switched on before the serializer is built.
                            val builder = e()
                            builder.LJIILIIL = true
                            builder.LJIIJJI = true
                            relationResult = builder.LIZ().LJIILL(finalMap)
                        }
                    } catch (e: Exception) {
                        ViewUtils5.logError(e)
                    }
                }
                // The face data is read independently of the classification step, so an exception
                // above still leaves the face JSON in the second slot of the result.
                val faceOutput = system.getResult("face_0", 0)
                val faceResult = if (faceOutput != null) toFaceJson(faceOutput) else null
                SingleAlgorithmResult(relationResult, faceResult)
            }
            "c300" -> {
                val output = system.getResult("ClassificationPostProcess", 0)
                if (output != null) {
                    // Only the first data map entry is read; a missing exceedThresh field leaves
                    // the result null and logs nothing.
                    output.m_dataMap.get(0).get("exceedThresh")?.valueResult?.vecIVal?.let {
                        try {
                            val finalMap = mapOf(Pair("ClassificationPostProcess", it))
                            relationResult = GsonHelper2.toJson(finalMap)
                        } catch (e: Exception) {
                            ViewUtils5.logError(e)
                        }
                    }
                }
                SingleAlgorithmResult(relationResult)
            }
            "face" -> {
                // Unlike relation_recog, this branch puts the face JSON in the first slot.
                val output = system.getResult("face_0", 0)
                if (output != null) {
                    relationResult = toFaceJson(output)
                }
                SingleAlgorithmResult(relationResult)
            }
            "clip_d128" -> {
                val output = system.getResult("ClassificationPostProcess", 0)
                if (output != null) {
                    try {
                        // The feature vector is serialized unchanged under the node name.
                        output.m_dataMap.get(0).get("features")?.valueResult?.vecFVal?.let {
                            val finalMap = mapOf(Pair("ClassificationPostProcess", it))
                            relationResult = GsonHelper2.toJson(finalMap)
                        }
                    } catch (e: Exception) {
                        ViewUtils5.logError(e)
                    }
                }
                SingleAlgorithmResult(relationResult)
            }
            else -> null
        }
    }

    /**
     * The caller must pass a face output: the cast sits before the try, so any other output type
     * throws to the caller instead of returning null, while JSON errors inside the try are logged
     * and yield null.
     */
    fun toFaceJson(output: BachAlgorithmOutput): String? {
        val faceOutput = output as BachFaceAlgorithmOutput
        return try {
            val root = JSONObject()
            // face_count always equals the length of the faces array built below.
            root.put("face_count", faceOutput.faceResults.size)
            val faces = JSONArray()
            for ((index, face) in faceOutput.faceResults.withIndex()) {
                val item = JSONObject()
                item.put("index", index)
                val rect = JSONObject()
                // rect keeps the raw box values, while the corner fields below are derived from
                // them.
                rect.put("x", face.bbox_x.toDouble())
                rect.put("y", face.bbox_y.toDouble())
                rect.put("width", face.bbox_width.toDouble())
                rect.put("height", face.bbox_height.toDouble())
                item.put("rect", rect)
                item.put("leftTopX", face.bbox_x.toDouble())
                // Vertical coordinates are flipped so that the origin is at the bottom
                item.put("leftTopY", 1.0 - face.bbox_y)
                // The right edge is x plus width, e.g. x 0.1 and width 0.4 give 0.5.
                item.put("rightBottomX", face.bbox_x.toDouble() + face.bbox_width)
                // For example, y 0.2 and height 0.3 give leftTopY 0.8 and rightBottomY 0.5, so the
                // top-left keeps the larger flipped value.
                item.put("rightBottomY", 1.0 - (face.bbox_y.toDouble() + face.bbox_height))
                faces.put(item)
            }
            root.put("faces", faces)
            ViewUtils5.toJsonString(root)
        } catch (e: Exception) {
            ViewUtils5.logError(e)
            null
        }
    }
}
