/*
 * Rejects ad requests unless the rule meta is exactly "true"; requests that are not ads always
 * pass.
 */
package app.ui

import com.bytedance.touchpoint.api.model.ValidRule

/**
 * AdsValidRule — 过滤广告视频互动的校验规则。
 *
 * `is_ads_valid` 为 `"true"` 时允许广告触发事件，
 * 否则拦截广告视频触发。
 */
class AdsValidRule(rule: ValidRule) : PendantRule() {

    val allowAds: Boolean = rule.ruleMeta == "true"

    override fun check(request: InteractiveRequest): Boolean {
        return !request.isAds || allowAds
    }
}
