/*
 * Runs on-device or cloud image recognition for a game live stream and reports every outcome
 * through a RecognitionCallback, including each failure. resolveModel picks either a freshly
 * loaded model from createModel or the single cached one from getOrCreateModel, depending on
 * per-type settings. recognize and recognizeImage then strip the alpha bytes from an RGBA frame
 * into the shared imageBuffer, run the model synchronously and turn its scores or JSON into a
 * GameHostAiResult. KEY_TIME label scores are shaped by extractSixLabelScores or
 * extractEightLabelScores, and KEY_GAP scores are judged against scoreThresholds.
 */
package app.ui

import com.bytedance.android.livesdk.livesetting.game.GameKeytimeRecognitionLiveSetting
import com.bytedance.android.livesdk.livesetting.game.GameRestRecognitionLiveSetting
import com.bytedance.android.livesdk.livesetting.game.VirtualSexualModelOffloadOptSetting
import com.bytedance.mt.protector.impl.JSONArrayProtectorUtils
import com.ss.android.ugc.aweme.ml.ab.GameKeytimeRecognitionExperiment
import com.ss.android.ugc.aweme.ml.ab.SmartGameMLBBHeroRecognitionExperiment
import com.ss.android.ugc.aweme.ml.ab.SmartGameRestRecognitionExperiment
import com.ss.android.ugc.aweme.ml.ab.SmartSexualRecognitionExperiment
import java.nio.ByteBuffer
import org.json.JSONArray
import org.json.JSONObject

object GameAiRecognitionManager {
    /**
     * One slot shared by every type: getOrCreateModel returns it only for the type that stored
     * it, and nothing here clears it.
     */
    var cachedModel: AiModelHandle? = null
    /**
     * Type of the model held in cachedModel; getOrCreateModel checks it before reusing that model.
     */
    private var cachedType: SceneType10? = null
    /**
     * Created on first use by recognize or recognizeImage and then reused, so every call writes
     * into and hands the model the same array object.
     */
    var imageBuffer: IntArray? = null

    /**
     * Values of unique that select position 3 of the KEY_GAP outer_input vector, checked only
     * after the single-value matches.
     */
    val labelKeys = arrayOf("115", "251")
    /**
     * Read once when the object is initialised, so later changes to the setting are not seen; may
     * be null, and KEY_GAP then yields UNKNOWN for any positive label index.
     */
    val scoreThresholds = GameRestRecognitionLiveSetting.getValue().scoreThreshold
    /**
     * Maximum number of channel values copied from a frame into imageBuffer; bytes past this count
     * are ignored.
     */
    private const val IMAGE_LENGTH = 150528

    /**
     * Returns null for types with no branch here, which recognize and recognizeImage report as a
     * failed result.
     */
    fun resolveModel(type: SceneType10): AiModelHandle? =
        when (type) {
            SceneType10.KEY_TIME -> {
                // With the offload flag on, each call loads a new model instead of reusing the
                // cached one.
                if (GameKeytimeRecognitionLiveSetting.getValue().modelOffloadOpt) {
                    createModel(type)
                } else {
                    getOrCreateModel(type)
                }
            }
            SceneType10.KEY_GAP -> {
                if (GameRestRecognitionLiveSetting.getValue().enableFunction) {
                    createModel(type)
                } else {
                    // getOrCreateModel always yields null for KEY_GAP.
                    getOrCreateModel(type)
                }
            }
            SceneType10.SEXUAL -> {
                if (VirtualSexualModelOffloadOptSetting.getValue()) {
                    createModel(type)
                } else {
                    getOrCreateModel(type)
                }
            }
            // Always loads a fresh model, because getOrCreateModel has no branch for this type.
            SceneType10.MLBB_HERO -> createModel(type)
            else -> null
        }

    /**
     * Local calls send the image and, for KEY_GAP, an outer_input vector chosen from unique; cloud
     * calls send only newTime as room_id. Result parsing then depends on both type and isCloud.
     */
    fun recognize(
        data: ByteBuffer,
        callback: RecognitionCallback,
        type: SceneType10,
        isCloud: Boolean,
        newTime: Long,
        unique: String
    ) {
        val modelHandle = resolveModel(type)
        // A missing or disabled model is reported as a failed result with eight zero
        // probabilities, without touching the frame.
        if (modelHandle == null || !modelHandle.enable()) {
            callback.accept(
                GameHostAiResult(
                    score = 0f,
                    probabilities = FloatArray(8),
                    isSuccess = false,
                    sceneType = type,
                    isCloud = isCloud
                )
            )
            return
        }

        if (imageBuffer == null) {
            imageBuffer = IntArray(IMAGE_LENGTH)
        }

        val inputData = CloudInputData(0)
        if (!isCloud) {
            // ByteBuffer.array() returns the whole backing array regardless of position, and
            // throws for buffers without an accessible array, such as direct or read-only ones.
            val image = data.array()
            var pos  = 0
            // Drop every fourth byte (alpha channel) of the RGBA frame
            image.forEachIndexed { index, byte ->
                if ((index + 1) % 4 != 0 && pos < IMAGE_LENGTH) {
                    // Masking with 0xFF turns the signed byte into 0..255, so byte -1 is stored as
                    // 255. Indexes 0, 1, 2, 4, 5, 6 are kept and 3 and 7 are skipped.
                    imageBuffer!![pos++] = byte.toInt() and 0xFF
                }
            }
            inputData.params()["image_array"] = imageBuffer

            if (type == SceneType10.KEY_GAP ) {
                // Builds an 11-slot one-hot vector from unique. For example, "134" sets position 4
                // and "119" sets position 10. A value in labelKeys sets position 3, and any other
                // value, including an empty one, sets position 0.
                inputData.params()["outer_input"] = if (unique == "129") {
                    floatArrayOf(
                        0.0f,1.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f,0.0f
                    )
                } else if (unique == "104") {
                    floatArrayOf(
                        0.0f,0.0f, 1.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f,0.0f
                    )
                } else if (unique == "134") {
                    floatArrayOf(
                        0.0f,0.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f,0.0f
                    )
                } else if (unique == "108") {
                    floatArrayOf(
                        0.0f,0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f, 0.0f, 0.0f,0.0f
                    )
                } else if (unique == "123") {
                    floatArrayOf(
                        0.0f,0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f, 0.0f,0.0f
                    )
                }else if (unique == "132") {
                    floatArrayOf(
                        0.0f,0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f,0.0f
                    )
                }  else if (unique == "1041") {
                    floatArrayOf(
                        0.0f,0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f,0.0f
                    )
                } else if (unique == "117") {
                    floatArrayOf(
                        0.0f,0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f,0.0f
                    )
                }else if (unique == "119") {
                    floatArrayOf(
                        0.0f,0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f,1.0f
                    )
                }else if(ArrayUtils.contains(unique, labelKeys)){
                    floatArrayOf(
                        0.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f, 0.0f, 0.0f,0.0f,0.0f,0.0f
                    )
                }else {
                    floatArrayOf(
                        1.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f,0.0f,0.0f
                    )
                }
            }
        } else {
            // Cloud inference receives the time value as a string under room_id and gets no image
            // data.
            inputData.params()["room_id"] = newTime.toString()
        }

        // Blocks until the model returns. A null result is handled like a failed run.
        val result = modelHandle.runSync(inputData)

        if (result == null) {
            callback.accept(
                GameHostAiResult(
                    score = 0f,
                    probabilities = FloatArray(8),
                    isSuccess = false,
                    sceneType = type,
                    isCloud = isCloud
                )
            )
            return
        }

        if (result.isSuccess) {
            val responseData = result.scores
            when (type) {
                SceneType10.KEY_TIME -> {
                    if (isCloud) {
                        Logger.debug("cloud ai inference todo")
                        val json = result.json
                        if (json != null) {
                            try {
                                val jsonArray = JSONArray(json)
                                val scoreMap = linkedMapOf<String, Float>()
                                for (i in 0 until jsonArray.length()) {
                                    // Each JSON array entry becomes key "labelN" by its position,
                                    // and an entry that does not parse as a float counts as 0.
                                    scoreMap["label$i"] = FloatParser.parseOrNull(JSONArrayProtectorUtils.getString(jsonArray, i)) ?: 0f
                                }
                                // Arrays with fewer than six entries give six zeros, because
                                // extractSixLabelScores checks the map size first.
                                val sixLabelScores = extractSixLabelScores(scoreMap)
                                callback.accept(
                                    GameHostAiResult(
                                        score = 0f,
                                        probabilities = sixLabelScores,
                                        isSuccess = true,
                                        sceneType = type,
                                        isCloud = true
                                    )
                                )
                            } catch (e: Exception) {
                                // Malformed JSON is reported as a failed cloud result with six
                                // zero probabilities.
                                callback.accept(
                                    GameHostAiResult(
                                        score = 0f,
                                        probabilities = FloatArray(6),
                                        isSuccess = false,
                                        sceneType = type,
                                        isCloud = true
                                    )
                                )
                            }
                        } else {
                            // A successful run without JSON is reported as a failure with score 1.
                            callback.accept(
                                GameHostAiResult(
                                    score = 1f,
                                    probabilities = FloatArray(6),
                                    isSuccess = false,
                                    sceneType = type,
                                    isCloud = true
                                )
                            )
                        }
                    } else {
                        // The modelOpt setting chooses between six and eight label outputs for the
                        // on-device KEY_TIME model.
                        val fixScores = if (GameKeytimeRecognitionLiveSetting.getValue().modelOpt) {
                            extractSixLabelScores(responseData)
                        } else {
                            extractEightLabelScores(responseData)
                        }
                        callback.accept(
                            GameHostAiResult(
                                score = 0f,
                                probabilities = fixScores,
                                isSuccess = true,
                                sceneType = type,
                                isCloud = false
                            )
                        )
                    }
                }
                SceneType10.KEY_GAP -> {
                    if (isCloud) {
                        var gapResult: GameRestResult
                        val json = result.json
                        if (json == null) {
                            callback.accept(
                                GameHostAiResult(
                                    score = 1f,
                                    probabilities = FloatArray(8),
                                    isSuccess = false,
                                    sceneType = type,
                                    isCloud = true
                                )
                            )
                        } else {
                            try {
                                // JSONObject throws on text that is not a JSON object, which lands
                                // in the catch below.
                                val jsonObj = JSONObject(json)
                                // optString gives an empty string when "Result" is absent, so a
                                // missing key maps to UNKNOWN rather than throwing.
                                val resultKey = jsonObj.optString("Result")
                                gapResult = if (resultKey == "1") {
                                    GameRestResult.REST
                                } else if (resultKey == "2") {
                                    GameRestResult.UNREST
                                } else {
                                    GameRestResult.UNKNOWN
                                }
                                callback.accept(
                                    GameHostAiResult(
                                        score = 1f,
                                        probabilities = FloatArray(8),
                                        isSuccess = true,
                                        sceneType = type,
                                        threshold = 0f,
                                        isCloud = true,
                                        restResult = gapResult
                                    )
                                )
                            } catch (e: Exception) {
                                callback.accept(
                                    GameHostAiResult(
                                        score = 1f,
                                        probabilities = FloatArray(8),
                                        isSuccess = false,
                                        sceneType = type,
                                        isCloud = true
                                    )
                                )
                            }
                        }
                    } else {
                        val labelName = result.resultKey
                        val obj = result.extras
                        // The extras "result" must be an Int. A missing value or another number
                        // type falls back to -1 and therefore UNKNOWN.
                        val labelIndex = (obj?.get("result") as? Int) ?: -1
                        // The score is looked up under the model's own result key, defaulting to 0
                        // when either is absent.
                        val labelScore = responseData?.get(labelName) ?: 0f
                        // The threshold is 1 whenever labelIndex cannot index scoreThresholds. For
                        // labelIndex 2 and thresholds [0.5, 0.6, 0.7] it is 0.7.
                        val passThreshold = if (
                            labelIndex < 0 || 
                            scoreThresholds == null || 
                            labelIndex >= scoreThresholds.size
                        ) 1f else scoreThresholds[labelIndex]
                        
                        // Index 0 always means UNREST, whatever the score. A positive index gives
                        // REST only if the score reaches its threshold: with threshold 0.7, score
                        // 0.8 gives REST and 0.6 gives UNKNOWN.
                        val restResult = when {
                            labelIndex == 0 -> GameRestResult.UNREST
                            labelIndex > 0 -> {
                                if (scoreThresholds == null || labelIndex >= scoreThresholds.size) {
                                    GameRestResult.UNKNOWN
                                } else if (labelScore >= passThreshold) {
                                    GameRestResult.REST
                                } else {
                                    GameRestResult.UNKNOWN
                                }
                            }
                            else -> GameRestResult.UNKNOWN
                        }
                        
                        callback.accept(
                            GameHostAiResult(
                                score = labelScore,
                                probabilities = FloatArray(8),
                                isSuccess = true,
                                sceneType = type,
                                threshold = passThreshold,
                                isCloud = false,
                                restResult = restResult
                            )
                        )
                    }
                }
                SceneType10.SEXUAL -> {
                    // Cloud and local runs are read the same way: the score is the "true" entry,
                    // defaulting to 0.
                    callback.accept(
                        GameHostAiResult(
                            score = responseData?.get("true") ?: 0f,
                            probabilities = FloatArray(8),
                            isSuccess = true,
                            sceneType = type,
                            isCloud = isCloud
                        )
                    )
                }
                SceneType10.MLBB_HERO -> {
                    try {
                        val extras = result.extras
                        // Confidence values are read only when extras holds a JSONArray. Numbers
                        // and numeric strings are converted, other entries become 0, and any other
                        // shape gives an empty array.
                        val heroArray = extras?.get("confidence")
                        val heroScores = if (heroArray is JSONArray) {
                            FloatArray(heroArray.length()) { index ->
                                when (val value = heroArray.opt(index)) {
                                    is Number -> value.toFloat()
                                    is String -> FloatParser.parseOrNull(value) ?: 0f
                                    else -> 0f
                                }
                            }
                        } else {
                            FloatArray(0)
                        }
                        callback.accept(
                            GameHostAiResult(
                                score = 0f,
                                probabilities = heroScores,
                                isSuccess = true,
                                sceneType = type,
                                isCloud = false
                            )
                        )
                    } catch (error: Throwable) {
                        // Any throwable while reading extras is reported with a default
                        // GameHostAiResult.
                        callback.accept(GameHostAiResult())
                    }
                }
                else -> {
                    callback.accept(
                        GameHostAiResult(
                            score = 0f,
                            probabilities = FloatArray(8),
                            isSuccess = false,
                            sceneType = type,
                            isCloud = isCloud
                        )
                    )
                }
            }
        } else {
            // A run the model marks unsuccessful is reported as a failure whatever the type.
            callback.accept(
                GameHostAiResult(
                    score = 0f,
                    probabilities = FloatArray(8),
                    isSuccess = false,
                    sceneType = type,
                    isCloud = isCloud
                )
            )
        }
    }

    /**
     * A local-only variant of recognize: no cloud branch and no outer_input. The score always
     * comes from the "true" entry, and the label layout follows the KEY_TIME modelOpt setting for
     * every type.
     */
    fun recognizeImage(data: ByteBuffer, callback: RecognitionCallback, type: SceneType10) {
        val modelHandle = resolveModel(type)
        if (modelHandle == null || !modelHandle.enable()) {
            callback.accept(
                GameHostAiResult(
                    score = 0f,
                    probabilities = FloatArray(8),
                    isSuccess = false,
                    sceneType = type
                )
            )
            return
        }

        if (imageBuffer == null) {
            imageBuffer = IntArray(IMAGE_LENGTH)
        }
        val inputData = CloudInputData(0)
        val image = data.array()
        var pos = 0
        // Same alpha-stripping copy as in recognize, into the same shared buffer.
        image.forEachIndexed { index, byte ->
            if ((index + 1) % 4 != 0 && pos < IMAGE_LENGTH) {
                imageBuffer!![pos++] = byte.toInt() and 0xFF
            }
        }
        inputData.params()["image_array"] = imageBuffer

        val result = modelHandle.runSync(inputData)

        if (result == null) {
            callback.accept(
                GameHostAiResult(
                    score = 0f,
                    probabilities = FloatArray(8),
                    isSuccess = false,
                    sceneType = type
                )
            )
            return
        }

        if (result.isSuccess) {
            val responseData = result.scores
            val recognitionScore = responseData?.get("true") ?: 0f
            // Scores with too few entries for the chosen layout come back as all zeros.
            val labelScores = if (GameKeytimeRecognitionLiveSetting.getValue().modelOpt) {
                extractSixLabelScores(responseData)
            } else {
                extractEightLabelScores(responseData)
            }
            callback.accept(
                GameHostAiResult(
                    score = recognitionScore,
                    probabilities = labelScores,
                    isSuccess = true,
                    sceneType = type
                )
            )
        } else {
            callback.accept(
                GameHostAiResult(
                    score = 0f,
                    probabilities = FloatArray(8),
                    isSuccess = false,
                    sceneType = type
                )
            )
        }
    }

    /**
     * Every call obtains a runner and loads a new model; nothing is cached. Types other than the
     * four handled here give null.
     */
    fun createModel(type: SceneType10): AiModelHandle? =
        when (type) {
            SceneType10.SEXUAL -> {
                val recogModel = ModelRunnerProvider.getRunner()
                val moduleName = "smart_sexual_recognition"
                val params = SmartSceneParams(moduleName)
                params.config = SmartSexualRecognitionExperiment.getConfig()
                recogModel.loadModel(moduleName, params)
            }
            SceneType10.KEY_TIME -> {
                // The scene name comes from the experiment config when present, otherwise a fixed
                // default, and the same config is passed as the load parameters.
                val moduleName = GameKeytimeRecognitionExperiment.getConfig()?.scene
                    ?: "game_keytime_recognition"
                val recogModel = ModelRunnerProvider.getRunner()
                val params = SmartSceneParams(moduleName)
                params.config = GameKeytimeRecognitionExperiment.getConfig()
                recogModel.loadModel(moduleName, params)
            }
            SceneType10.KEY_GAP -> {
                // Same fallback rule as KEY_TIME, using the rest-recognition experiment config and
                // its own default scene name.
                val moduleName = SmartGameRestRecognitionExperiment.getConfig()?.scene
                    ?: "game_live_gap_time"
                val recogModel = ModelRunnerProvider.getRunner()
                val params = SmartSceneParams(moduleName)
                params.config = SmartGameRestRecognitionExperiment.getConfig()
                recogModel.loadModel(moduleName, params)
            }
            SceneType10.MLBB_HERO -> {
                val recogModel = ModelRunnerProvider.getRunner()
                val moduleName = "game_mlbb_hero_recognition"
                val params = SmartSceneParams(moduleName)
                params.config = SmartGameMLBBHeroRecognitionExperiment.getConfig()
                recogModel.loadModel(moduleName, params)
            }
            else -> null
        }

    /**
     * The cache is used only when it holds a model of the requested type; another type replaces
     * it. Only SEXUAL and KEY_TIME ever fill the cache.
     */
    fun getOrCreateModel(type: SceneType10): AiModelHandle? {
        if (cachedModel != null && cachedType == type) {
            return cachedModel
        }
        return when (type) {
            SceneType10.SEXUAL -> {
                val recogModel = ModelRunnerProvider.getRunner()
                val moduleName = "smart_sexual_recognition"
                val params = SmartSceneParams(moduleName)
                params.config = SmartSexualRecognitionExperiment.getConfig()
                // The newly loaded model is stored even when loading yields null. A null cache
                // fails the non-null check above, so the next call loads again.
                cachedModel = recogModel.loadModel(moduleName, params)
                cachedType = type
                Logger.info(
                    "GameAiRecognitionManagerTag",
                    "sexual config=${SmartSexualRecognitionExperiment.getConfig()}"
                )
                cachedModel
            }
            SceneType10.KEY_TIME -> {
                val moduleName = GameKeytimeRecognitionExperiment.getConfig()?.scene
                    ?: "game_keytime_recognition"
                val recogModel = ModelRunnerProvider.getRunner()
                val params = SmartSceneParams(moduleName)
                params.config = GameKeytimeRecognitionExperiment.getConfig()
                // Same caching as the SEXUAL branch, keyed by KEY_TIME.
                cachedModel = recogModel.loadModel(moduleName, params)
                cachedType = type
                Logger.info(
                    "GameAiRecognitionManagerTag",
                    "keytime config=${GameKeytimeRecognitionExperiment.getConfig()}"
                )
                cachedModel
            }
            SceneType10.KEY_GAP -> null
            else -> null
        }
    }



    /**
     * Maps label0..label5 to positions 0..5 and raises any value below 0.0001, including a missing
     * key read as 0, to 0.0001. For example, label2 = 0.00002 becomes 0.0001.
     */
    fun extractSixLabelScores(scoreMap: Map<String, Float>?): FloatArray {
        val result = FloatArray(6)
        scoreMap ?: return result
        // The size check counts every entry, not only label keys, so a map of six unrelated keys
        // passes and yields 0.0001 in all six slots.
        if (scoreMap.size < 6) return result
        
        result[0] = (scoreMap["label0"] ?: 0f).takeUnless { it < 0.0001 } ?: 0.0001f
        result[1] = (scoreMap["label1"] ?: 0f).takeUnless { it < 0.0001 } ?: 0.0001f
        result[2] = (scoreMap["label2"] ?: 0f).takeUnless { it < 0.0001 } ?: 0.0001f
        result[3] = (scoreMap["label3"] ?: 0f).takeUnless { it < 0.0001 } ?: 0.0001f
        result[4] = (scoreMap["label4"] ?: 0f).takeUnless { it < 0.0001 } ?: 0.0001f
        result[5] = (scoreMap["label5"] ?: 0f).takeUnless { it < 0.0001 } ?: 0.0001f
        return result
    }

    /**
     * Same rule as extractSixLabelScores for label0..label7. Maps with fewer than eight entries
     * return eight zeros, without the 0.0001 floor.
     */
    fun extractEightLabelScores(scoreMap: Map<String, Float>?): FloatArray {
        val result = FloatArray(8)
        scoreMap ?: return result
        if (scoreMap.size < 8) return result
        
        result[0] = (scoreMap["label0"] ?: 0f).takeUnless { it < 0.0001 } ?: 0.0001f
        result[1] = (scoreMap["label1"] ?: 0f).takeUnless { it < 0.0001 } ?: 0.0001f
        result[2] = (scoreMap["label2"] ?: 0f).takeUnless { it < 0.0001 } ?: 0.0001f
        result[3] = (scoreMap["label3"] ?: 0f).takeUnless { it < 0.0001 } ?: 0.0001f
        result[4] = (scoreMap["label4"] ?: 0f).takeUnless { it < 0.0001 } ?: 0.0001f
        result[5] = (scoreMap["label5"] ?: 0f).takeUnless { it < 0.0001 } ?: 0.0001f
        result[6] = (scoreMap["label6"] ?: 0f).takeUnless { it < 0.0001 } ?: 0.0001f
        result[7] = (scoreMap["label7"] ?: 0f).takeUnless { it < 0.0001 } ?: 0.0001f
        return result
    }
}
