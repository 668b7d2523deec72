/*
 * Turns AI theater generation state into user-facing text and reporting data: getErrorMessage
 * picks an error string, buildGenerationExtra flattens a model and entry params into a
 * string-keyed map, and remainTimeText formats the remaining generation time. The functions share
 * no state. remainTimeText reads AITheaterGenerateConfigExp on every call.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.aigc.asynctask.experiment.aicreation.AITheaterGenerateConfigExp
import com.ss.android.ugc.aweme.theater.model.AITheaterModel
import com.ss.android.ugc.aweme.theater.service.IAITheaterCreationLauncher
import com.ss.android.ugc.tiktok.lite.R
import org.json.JSONObject
import kotlin.math.ceil
import kotlin.math.max

object AITheaterGenerationUtils {
    @JvmStatic
    fun getErrorMessage(errCode: Int?, errStatus: String?, msg: String?): String {
        // The first matching branch wins, so a non-empty message beats every code mapping. For
        // example, no network or code -47364 gives d2x even when the status is QUOTA.
        when {
            StringParser.isNotEmpty(msg) -> {
                return msg
            }

            // A null status never matches any of the status checks.
            errStatus?.equals("CHECK_CAMEO_PERMISSION") == true -> {
                return string(R.string.d1f)
            }

            !NetworkChecker.isNetworkUsable() || errCode == -47364 -> {
                return string(R.string.d2x)
            }

            // QUOTA maps to d2y only with code 5; QUOTA with any other code falls through to d2t.
            errStatus?.equals("QUOTA") == true && errCode == 5 -> {
                return string(R.string.d2y)
            }

            (errStatus?.equals("SERVER") == true || errStatus?.equals("PROGRESS") == true) && ErrorCodeSets.FOURTH_ERROR_CODES.contains(
                errCode
            ) -> {
                // Reached when the status is SERVER or PROGRESS and the code is in
                // FOURTH_ERROR_CODES.
                return string(R.string.d1r)
            }

            else -> {
                return string(R.string.d2t)
            }
        }
    }

    @JvmStatic
    fun buildGenerationExtra(
        model: AITheaterModel?,
        params: IAITheaterCreationLauncher.EnterParams
    ): Map<String, Any> {
        // A null model gives an empty map and skips the log line.
        model ?: return emptyMap()

        val generationModel = model.creationModel.generationModel
        val consumptionModel = model.consumptionModel
        val socialModel = model.extraModel?.socialParams
        // Only the first peer cameo is used for the DM user id.
        val peerCameoInfo = socialModel?.peerCameoInfo?.let {
            it.firstOrNull()
        }
        // shoot_way, creation_id and create_channel are always present; missing entrance info
        // gives "ai_theater_unknown".
        val map = mutableMapOf<String, Any>().apply {
            put(
                "shoot_way",
                params.entranceInfo?.shootWay ?: "ai_theater_unknown"
            )
            put(
                "creation_id",
                model.creationModel.sessionModel.creationId
            )
            put(
                "create_channel", params.entranceInfo?.sceneName?.value ?: "ai_theater_unknown"
            )
            // Remix and replacement keys appear only with a consumption model, and a missing remix
            // id is stored as an empty string.
            consumptionModel?.also { item ->
                put("remix_item_id", item.remixVideoId ?: "")

                // Entries with null keys are dropped. Keys with an empty cameoId are skipped
                // below. The rest become one JSON object string mapping old cameo id to new, such
                // as {"a":"b"}.
                val replaceMap = generationModel.replaceCameoMap()?.filterKeys {
                    it != null
                }
                if (!replaceMap.isNullOrEmpty()) {
                    put("replace_cameo_id", JsonUtils.stringify(JSONObject().also { json ->
                        replaceMap.forEach {
                            if (StringParser.isNotEmpty(it.key.cameoId)) {
                                json.put(it.key.cameoId, it.value.cameoId)
                            }
                        }
                    }))
                }
            }
            // DM keys are added only for a social-media scene that also has social params; missing
            // values become empty strings.
            params.entranceInfo?.also { item ->
                item.sceneName?.also { sceneName ->
                    if (AITheaterChatChecker.isSocialMedia(sceneName) && socialModel != null) {
                        put("dm_user_id", peerCameoInfo?.uid.orEmpty())
                        put("dm_conversation_short_id", socialModel.conversationShortId.orEmpty())
                    }
                }
            }
        }
        CreationLogger.d("AITheaterGenerationUtils", "getGenerationExtra: $map")
        return map
    }

    @JvmStatic
    fun Context.remainTimeText(elapsedTimeMillis: Long, totalTimeMillis: Long): String? {
        val aiTheaterGenerateConfig = AITheaterGenerateConfigExp.getConfig()
        // With the feature disabled no text is shown at all.
        if (!aiTheaterGenerateConfig.showRemainTimeEnable) {
            return null
        }

        // Totals at or below the edge in whole seconds show nothing. For example, with an edge of
        // 60, a total of 60000 ms gives 60, which is not above 60, so it returns null.
        if (totalTimeMillis / 1000 <= aiTheaterGenerateConfig.showRemainTimeEdge) {
            return null
        }

        // Despite its name, this holds whole minutes, at least 1. It comes from the remaining
        // seconds, with the seconds truncated and the minutes rounded up. Example: 125000 ms is
        // 125 s, which is 2.08 and becomes 3.
        val maxTimeSecond = max(1f, ceil(((totalTimeMillis - elapsedTimeMillis) / 1000) / 60f))
        // hour and day stay fractional floats. For example, 1500 minutes gives hour 25 and day
        // 1.04, so the day branch shows "1", "1", "0".
        val hour = maxTimeSecond / 60
        val day = hour / 24

        // The largest unit of at least 1 picks the format. For example, 90 minutes gives hour 1.5,
        // so d24 shows "1" and "30".
        return if (day >= 1) {
            getString(R.string.d23, day.toInt().toString(), (hour % 24).toInt().toString(), (maxTimeSecond % 60).toInt().toString())
        } else if (hour >= 1) {
            getString(R.string.d24, hour.toInt().toString(), (maxTimeSecond % 60).toInt().toString())
        } else {
            // Under an hour, the shown minutes never drop below showRemainTimeMin seconds rounded
            // up to minutes. For example, a minimum of 300 gives 5, so 2 remaining minutes still
            // show 5.
            getString(
                R.string.d25,
                max(
                    ceil(
                        AITheaterGenerateConfigExp.getConfig().showRemainTimeMin / 60f
                    ).toInt(),
                    maxTimeSecond.toInt()
                ).toString()
            )
        }
    }

}
