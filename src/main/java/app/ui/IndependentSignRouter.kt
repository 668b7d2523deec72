package app.ui

import com.bytedance.hybrid.spark.SparkContext
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.router.SmartRouter

object IndependentSignRouter {
    /**
     * 尝试在支持的场景下通过当前 Spark 容器跳转独立签约页。
     * @return true 已跳转并关闭当前容器，false 未跳转。
     */
    fun tryOpenSignAgreement(sparkContext: SparkContext): Boolean = try {
        val host = sparkContext.getScheme()
        val pageStyle = if (host.startsWith("aweme://webview_popup")) "HALF_PAGE" else "FULL_PAGE"
        val parsed = UriProtector.parse(sparkContext.getScheme())
        val url = parsed.getQueryParameter("url")
        val showBottom = parsed.getQueryParameter("show_bottom") == "1"
        val buttonScrollName = parsed.getQueryParameter("button_scroll_name")
        val buttonAgreeName = parsed.getQueryParameter("button_agree_name")
        val agreeSchema = parsed.getQueryParameter("agree_schema")
        val previousPageId = parsed.getQueryParameter("previous_page_id")
        val from = parsed.getQueryParameter("from")
        // A missing height_percent stays null here and is sent as 1.0f below.
        val heightPercent = parsed.getQueryParameter("height_percent")
            ?.let { NumberUtils.parseFloatOrNull(it) }

        // 仅在显示底部按钮且两个按钮文案都有效时跳转。
        val canOpen = showBottom &&
            StringValidator.isValid(buttonScrollName) && StringValidator.isValid(buttonAgreeName)
        // show_bottom must be exactly "1", and both button names must pass StringValidator;
        // otherwise the container is left untouched.
        if (!canOpen) {
            false
        } else {
            // A previous_page_id that is null or empty is sent as "h5_stepper".
            PipoServices.getInstance().getActivityServiceAlt()?.hostContext.let { hostContext ->
                SmartRouter.buildRoute(hostContext, "//bnpl/independent_sign_agreement")
                    .withParam("page_style", pageStyle)
                    .withParam("height_percent", heightPercent ?: 1.0f)
                    .withParam("url", url)
                    .withParam("show_bottom", showBottom)
                    .withParam("button_scroll_name", buttonScrollName)
                    .withParam("button_agree_name", buttonAgreeName)
                    .withParam("agree_schema", agreeSchema)
                    .withParam("from", from)
                    .withParam(
                        "previous_page_id",
                        previousPageId?.ifEmpty { "h5_stepper" } ?: "h5_stepper"
                    )
                    .open()
            }
            // The container is closed only after open returns, so an exception from routing leaves
            // it open and yields false.
            sparkContext.getContainer()?.close()
            true
        }
    } catch (_: Exception) {
        // schema 解析异常时不接管。
        false
    }
}
