/*
 * Tags a card's host view with tracking data. check takes btm, bcm and btm_unit_params from the
 * normalized params. execute splits btm and merges a traffic diversion config with the bcm fields.
 * It writes the result to the view before calling success. The early returns for a missing target,
 * view or config call neither success nor fail, so no next chain runs.
 */
package app.ui

import com.bytedance.android.btm.api.BtmSDK
import com.bytedance.android.btm.api.model.PageFinder
import java.util.LinkedHashMap

/**
 * Check 阶段：解析 params 为 [SchemaTarget]。
 * Execute 阶段：给模板 View 设置 btm 及上报参数，异常时 fail(null)。
 */
class ReportActionHandler(
    val configProvider: GlobalContext,
) : ActionHandler<SchemaTarget>() {
    override fun check(params: Map<String, Any?>?): CheckResult<SchemaTarget> {
        // Only btm is required; bcm and btm_unit_params become null when absent or of another
        // type. A missing btm makes the executor take the fail path and report a check error.
        val scene = params?.get("btm") as? String ?: return CheckResult(false, null)
        @Suppress("UNCHECKED_CAST")
        val bcm = params?.get("bcm") as? Map<String, String>
        @Suppress("UNCHECKED_CAST")
        val unitParams = params?.get("btm_unit_params") as? Map<String, String>
        return CheckResult(true, SchemaTarget(scene, bcm, unitParams))
    }

    override fun execute(
        invocation: ActionInvocation,
        target: SchemaTarget?,
    ) {
        try {
            val target = target ?: return
            val view = (invocation.context.bindings["template"] as? CardHost)?.hostView ?: return
            // For "a.b.c", btm is "a" and spm is "b"; a value without a dot has one part, so spm
            // is missing and the invocation fails.
            val parts = target.scene.split(".")
            val btm = parts.getOrNull(0) ?: return invocation.fail(null)
            val spm = parts.getOrNull(1) ?: return invocation.fail(null)
            val params = BtmSDK.createReportParams(target.scene, PageFinder.via(view))
            @Suppress("UNCHECKED_CAST")
            val mallInfo = configProvider.getConfig(
                "traffic_diversion_info",
                DataSource.NATIVE,
                emptyMap<String, Any?>(),
            ) as? Map<String, Any?> ?: return
            val finalInfo =
                LinkedHashMap<String, Any?>().apply {
                    putAll(mallInfo)
                    (params["btm"] as? String)?.let { put("mall_btm", it) }
                    target.bcm?.let {
                        put(
                            "mall_bcm",
                            arrayOf<String>(
                                it["template_id"].orEmpty(),
                                it["task_id"].orEmpty(),
                                it["task_setting_id"].orEmpty(),
                                it["task_frame_id"].orEmpty(),
                            ).joinToString("|"),
                        )
                    }
                }
            val finalParams =
                LinkedHashMap<String, Any?>().apply {
                    put("traffic_diversion_info", finalInfo.toJson())
                    target.unitParams?.let { putAll(it) }
                    // The four keys already packed into mall_bcm are left out; these bcm entries
                    // overwrite unit params that have the same key.
                    target.bcm?.filterKeys {
                        it != "template_id" && it != "task_id" &&
                            it != "task_setting_id" &&
                            it != "task_frame_id"
                    }?.let { putAll(it) }
                }
            view.setBtm(btm, spm, null, null)
            view.setParams(finalParams)
            // Success with null stores nothing and continues with next.success.
            invocation.success(null)
        } catch (e: Exception) {
            invocation.fail(null)
        }
    }
}
