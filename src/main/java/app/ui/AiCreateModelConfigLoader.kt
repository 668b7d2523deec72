/*
 * Loads the AI-create model configuration from a remote setting, falling back to an embedded JSON
 * default, and turns it into the image models offered to the user. loadModelConfig picks the
 * setting key by isCombine; when that setting is absent it parses the built-in JSON into
 * AICreateModelConfig instead, and any exception is logged and gives null. loadImageModels takes
 * that config and keeps at most one own model and, behind an upgrade gate, one other model. It
 * stamps each model's tasks and quota with request keys taken from the LegalMessage values.
 */
package app.ui

import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.ss.android.ugc.gamora.editorpro.aigc.logic.dynamicmodel.AICreateImageModel
import com.ss.android.ugc.gamora.editorpro.aigc.logic.dynamicmodel.AICreateModelConfig
import com.ss.android.ugc.gamora.editorpro.aigc.logic.dynamicmodel.ImageGenTaskConfig

import org.json.JSONObject

object AiCreateModelConfigLoader {
  /**
   * Returns null when anything in the try block throws; a missing setting falls back to the
   * default rather than returning null.
   */
  fun loadModelConfig(isCombine: Boolean): AICreateModelConfig? {
    try {
      // The default is built on every call, even when the setting is present, so a JSONException
      // from it fails the whole load through the catch below.
      val jsonObject: JSONObject =
        if (isCombine) {
          JSONObject("{\"ai_create_image_model_list\":[{\"gen_tasks\":[{\"image_output_count\":2,\"supported_aspect_ratios\":[\"9:16\",\"3:4\",\"1:1\",\"4:3\",\"16:9\"],\"task_req_key\":\"\",\"task_type\":\"text2image\"},{\"image_max_ref_count\":3,\"image_output_count\":2,\"supported_aspect_ratios\":[\"keep_ratio\",\"9:16\",\"3:4\",\"1:1\",\"4:3\",\"16:9\"],\"task_req_key\":\"\",\"task_type\":\"image2image\"}],\"model_by_own\":true,\"model_display_name\":\"aiCreate_imagemode_fast\",\"model_display_remark\":\"aiCreate_modes_vidfast_desc\",\"model_quota_req_key\":\"\"}],\"ai_create_video_model_list\":[{\"gen_tasks\":[{\"supported_aspect_ratios\":[\"9:16\",\"3:4\",\"1:1\",\"4:3\",\"16:9\"],\"supported_durations\":[5,10],\"task_req_key\":\"\",\"task_type\":\"text2video\"},{\"supported_aspect_ratios\":[\"keep_ratio\"],\"supported_durations\":[5,10],\"task_req_key\":\"\",\"task_type\":\"image2video\"},{\"supported_aspect_ratios\":[\"keep_ratio\"],\"supported_durations\":[5],\"task_req_key\":\"\",\"task_type\":\"fl2video\"}],\"have_audio\":false,\"model_by_own\":true,\"model_display_name\":\"aiCreate_videoMode_fast\",\"model_display_remark\":\"aiCreate_modes_imagefast_desc\",\"model_quota_req_key\":\"\",\"model_tags\":[{\"icon\":\"audio\",\"value\":\"Audio\"},{\"icon\":\"time\",\"value\":\"5s-10s\"}]}]}")
        } else {
          JSONObject("{\"ai_create_image_model_list\":[{\"gen_tasks\":[{\"image_output_count\":2,\"supported_aspect_ratios\":[\"9:16\",\"3:4\",\"1:1\",\"4:3\",\"16:9\"],\"task_req_key\":\"\",\"task_type\":\"text2image\"},{\"image_max_ref_count\":3,\"image_output_count\":2,\"supported_aspect_ratios\":[\"keep_ratio\",\"9:16\",\"3:4\",\"1:1\",\"4:3\",\"16:9\"],\"task_req_key\":\"\",\"task_type\":\"image2image\"}],\"model_by_own\":true,\"model_display_name\":\"aiCreate_imagemode_fast\",\"model_display_remark\":\"aiCreate_modes_vidfast_desc\",\"model_quota_req_key\":\"\"}],\"ai_create_video_model_list\":[{\"gen_tasks\":[{\"supported_aspect_ratios\":[\"9:16\",\"3:4\",\"1:1\",\"4:3\",\"16:9\"],\"supported_durations\":[5,10],\"task_req_key\":\"\",\"task_type\":\"text2video\"},{\"supported_aspect_ratios\":[\"keep_ratio\"],\"supported_durations\":[5,10],\"task_req_key\":\"\",\"task_type\":\"image2video\"},{\"supported_aspect_ratios\":[\"keep_ratio\"],\"supported_durations\":[5],\"task_req_key\":\"\",\"task_type\":\"fl2video\"}],\"have_audio\":false,\"model_by_own\":true,\"model_display_name\":\"aiCreate_videoMode_fast\",\"model_display_remark\":\"aiCreate_modes_imagefast_desc\",\"model_quota_req_key\":\"\",\"model_tags\":[{\"icon\":\"audio\",\"value\":\"Audio\"},{\"icon\":\"time\",\"value\":\"5s-10s\"}]}]}")
        }
      val jsonElement: JsonObject?
      if (isCombine) {
        // The combined flow reads its own setting key; the null default passed to getValue is what
        // signals absence below.
        jsonElement =
          SettingsManager.instance()
            .getValue(
              "studio_editor_pro_ai_create_model_config_pugc",
              JsonObject::class.java,
              null
            ) as JsonObject?
        if (jsonElement == null) {
          // The org.json object is turned back into text and reparsed into a Gson tree so Gson can
          // map it onto AICreateModelConfig.
          return Gson().fromJson(
            GsonProtectorUtils.parse(JsonParser(), jsonObject.toJsonString()).asJsonObject,
            AICreateModelConfig::class.java
          )
        }
      } else {
        jsonElement =
          SettingsManager.instance()
            .getValue("studio_editor_pro_ai_create_model_config", JsonObject::class.java, null) as JsonObject?
        if (jsonElement == null) {
          return Gson().fromJson(
            GsonProtectorUtils.parse(JsonParser(), jsonObject.toJsonString()).asJsonObject,
            AICreateModelConfig::class.java
          )
        }
      }
      // Reached only when the setting returned a non-null JsonObject, which Gson maps directly
      // without touching the default.
      return Gson().fromJson(jsonElement, AICreateModelConfig::class.java)
    } catch (error: Exception) {
      error.logError()
      return null
    }
  }

  /**
   * An absent config or a null image model list gives an empty list rather than null.
   */
  fun loadImageModels(isCombine: Boolean): List<AICreateImageModel> {
    val config: AICreateModelConfig = loadModelConfig(isCombine) ?: return emptyList()
    val models: List<AICreateImageModel> = config.imageModelList ?: return emptyList()
    // The first model with modelByOwn set becomes the primary. Its text2image tasks get the
    // LegalMessage3 key, every other task type gets LegalMessage2, and its quota key is also
    // LegalMessage3.
    val primaryModel =
      models
        .firstOrNull { it.modelByOwn }
        ?.let { primary ->
          val tasks =
            primary
              .genTasksConfig
              ?.map { originalTask ->
                if (originalTask.taskType == "text2image") {
                  ImageGenTaskConfig.copyWithReqKey(
                    originalTask,
                    LegalMessage3.value.value
                  )
                } else {
                  ImageGenTaskConfig.copyWithReqKey(
                    originalTask,
                    LegalMessage2.value.value
                  )
                }
              }
              .orEmpty()
          // tasks is empty when genTasksConfig was null, but the model is still built and kept.
          AICreateImageModel.copyWithTasksAndQuotaKey(
            primary,
            tasks,
            LegalMessage3.value.value
          )
        }
    // The secondary slot is filled only when EpAiModelUpgradeGate is enabled, using the first
    // model without modelByOwn. Its text2image tasks use LegalMessage4, other tasks use
    // LegalMessage5, and its quota key is LegalMessage4.
    val secondaryModel =
      if (EpAiModelUpgradeGate.isEnabled()) {
        models
          .firstOrNull { !it.modelByOwn }
          ?.let { secondary ->
            val tasks =
              secondary
                .genTasksConfig
                ?.map { originalTask ->
                  if (originalTask.taskType == "text2image") {
                    ImageGenTaskConfig.copyWithReqKey(
                      originalTask,
                      LegalMessage4.value.value
                    )
                  } else {
                    ImageGenTaskConfig.copyWithReqKey(
                      originalTask,
                      LegalMessage5.value.value
                    )
                  }
                }
                .orEmpty()
            AICreateImageModel.copyWithTasksAndQuotaKey(
              secondary,
              tasks,
              LegalMessage4.value.value
            )
          }
      } else {
        null
      }
    // Order is fixed as primary, then secondary. For example, a config with one own and one other
    // model and the gate off yields a single-item list holding only the primary.
    return buildList {
      if (primaryModel != null) add(primaryModel)
      if (secondaryModel != null) add(secondaryModel)
    }
  }
}
