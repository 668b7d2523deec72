/*
 * Checks whether a template anchor can be used by parsing its extra JSON and then asking the
 * creative-tools plugin and the external info service. The extra holds an nle_summary string that
 * is itself JSON, carrying slots, featurebits and optional feature_codes. Any parse failure, a
 * missing piece or the lack of a video slot ends in NOT_FOUND. The collected bits and codes are
 * then checked for the scene: synchronously in GSON mode, otherwise only when NLE is loaded. A
 * null result means the anchor passed.
 */
package app.ui

import android.text.TextUtils
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import com.ss.android.ugc.aweme.feed.model.AnchorCommonStruct
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.services.IExternalService
import com.ss.android.ugc.aweme.services.external.TemplateScene
import com.ss.android.ugc.aweme.shortvideo.model.TemplateSlot
import com.ss.android.ugc.aweme.tools.integration.plugin.integration.api.CreativeToolsPluginService

/**
 * 锚点可用性检查器
 * 职责：检查模板锚点 Feature 是否可用
 */
object AnchorTemplateChecker {

    /**
     * 支持的模板类型列表
     */
    val supportedTemplateTypes = listOf(
        TemplateType.MV_TEMPLATE,
        TemplateType.CUT_SAME
    )

    /**
     * 检查锚点是否可用
     *
     * 逻辑：
     * 1. 解析锚点数据（时长、FeatureBits、FeatureCode）
     * 2. 检查 CreativeTools 插件是否可用
     * 3. 调用外部服务验证可用性
     *
     * @return null:通过，非null:失败原因
     */
    fun checkAvailability(
        struct: AnchorCommonStruct?,
        scene: TemplateScene
    ): AnchorResult? {
        // Kept mutable because a disabled feature flag forces TEMPLATE_TAB before the service
        // checks.
        var templateScene = scene

        // Declared outside the try so the parsed lists survive into the checks after it; durations
        // only requires at least one video slot.
        val durations: List<Float>
        val featureBits = mutableListOf<Long>()
        val featureCodes = mutableListOf<Int>()

        // GSON 反序列化
        try {
            if (struct == null) {
                return AnchorResult.NOT_FOUND
            }

            val extra = struct.getExtra()
            if (extra.isNullOrEmpty()) {
                return AnchorResult.NOT_FOUND
            }

            // GSON 解析
            val jsonObj = JsonParser.parseString(struct.getExtra()).getAsJsonObject()
            // nle_summary is a JSON string, not an object, so it is parsed a second time below.
            val nleJsonStr = jsonObj.get("nle_summary")?.getAsString()

            if (TextUtils.isEmpty(nleJsonStr)) {
                return AnchorResult.NOT_FOUND
            }

            val nleJsonObj = JsonParser.parseString(nleJsonStr).getAsJsonObject()

            // 解析时长
            val nleEntity = GsonUtils.parseList(Array<TemplateSlot>::class.java, nleJsonObj.get("slots").getAsString())
            // Keeps only video slots; for example, slots video 2.5, image, video 3 give durations
            // 2.5 and 3.0.
            durations = nleEntity
                .filter { it.type == "video" }
                .map { it.duration.toFloat() }

            if (durations.isEmpty()) {
                return AnchorResult.NOT_FOUND
            }

            // 解析 FeatureBits
            val featureBitsArray = nleJsonObj.get("featurebits").asJsonArray
            // The TypeToken keeps the Long element type for Gson; a missing featurebits key makes
            // asJsonArray fail on null, and the outer catch returns NOT_FOUND.
            val featureBitsType = object : TypeToken<List<Long>>() {}.getType()
            val featureBitsList = GsonUtils.get().fromJson<List<Long>>(featureBitsArray, featureBitsType)
            featureBits.addAll(featureBitsList)

            // 解析 FeatureCode（可能不存在）
            if (nleJsonObj.has("feature_codes")) {
                // A separate try means malformed feature_codes leaves featureCodes empty instead
                // of failing the whole check.
                try {
                    val featureCodesArray = nleJsonObj.get("feature_codes").asJsonArray
                    // Codes are gathered in a temporary list, so one non-numeric element discards
                    // all codes rather than adding some of them.
                    val codes = ArrayList<Int>().apply {
                        for (element in featureCodesArray) {
                            element?.asInt?.let { add(it) }
                        }
                    }
                    featureCodes.addAll(codes)
                } catch (e: Throwable) {
                    // 解析失败不影响主流程
                }
            }

        } catch (e: Throwable) {
            // Covers null nodes, non-object JSON and wrong value kinds anywhere above.
            return AnchorResult.NOT_FOUND
        }

        // FeatureFlag 未开启时，场景固定为 TEMPLATE_TAB
        if (!TemplateFeatureFlag.isEnabled()) {
            templateScene = TemplateScene.TEMPLATE_TAB
        }

        // 检查 CreativeTool 服务
        val availability = pluggableSpi(CreativeToolsPluginService::class.java)
            ?.checkAvailability(
                AppContextHolder.getApplicationContext()
            )
        // A missing plugin gives null, which fails the same way as false.
        if (availability != true) {
            return AnchorResult.NOT_FOUND
        }

        // 检查外部服务可用性
        if (NleFlags.enableGsonAnchorJson) {
            // GSON 模式：直接同步检查
            if (!ServiceManager.get()
                    .getService(IExternalService::class.java).infoService()
                    .canSupportAnchorFeatureBits(templateScene, featureBits, featureCodes)
            ) {
                return AnchorResult.NOT_FOUND
            }
        } else {
            // 旧逻辑（NLE 已加载）
            if (ServiceManager.get()
                    .getService(IExternalService::class.java).infoService()
                    .isNleLoaded()
            ) {
                // Without the GSON flag, the synchronous check runs only once NLE is loaded.
                if (!ServiceManager.get()
                        .getService(IExternalService::class.java).infoService()
                        .canSupportAnchorFeatureBits(templateScene, featureBits, featureCodes)
                ) {
                    return AnchorResult.NOT_FOUND
                }
                return null
            }
            // NLE 未加载，异步处理
            ExecutorHolder.getExecutor().submit {
                ServiceManager.get()
                    .getService(IExternalService::class.java).infoService()
                    .canSupportAnchorFeatureBits(templateScene, featureBits, featureCodes)
            }
            return AnchorResult.NOT_FOUND
        }

        // Reached only in GSON mode after the check passes.
        return null
    }
}
