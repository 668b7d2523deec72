/*
 * Resolves a custom recharge request into a CustomSchemaData, choosing the path by pay channel.
 * The google_play path picks a URL from the request result's IAP custom data and never asks for
 * recharge. Other channels need a DiamondQueryDataV3 result and return its custom recharge URL
 * with JSON recharge params.
 */
package app.ui

import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.mt.protector.impl.GsonProtectorUtils

class CustomRechargeUseCase(private val appsFlyer: AppsFlyerDataStore, private val requestTransform: RequestTransform
    ) : ExchangeTransformBase<CustomPackageInput, CustomSchemaData>(
), GetCustomSchemaTransform {

        override suspend fun execute(input: CustomPackageInput): CustomSchemaData? {
            return if (input.payChannel == "google_play") {
                val key = ViewUtils.format("%s_custom_try_now_dont_show_again", IdConverter.convert(UserService.getInstance().user().currentUserId))
                // Only a stored value of exactly "1" under this per-user key turns interception
                // off, so a missing value picks the popup URL.
                val shouldIntercept = "1" != appsFlyer.getValue(key)

                val url = requestTransform.execute(input.request)?.extra?.iapCustomData?.let { iapCustomData ->
                    if (shouldIntercept) iapCustomData.customPopupUrl else iapCustomData.customIntermediateUrl
                }
                CustomSchemaData(
                    needRecharge = false,
                    schema = url,
                    urlParams = null
                )
            } else {
                // Returns null instead of a result when the response is not DiamondQueryDataV3 or
                // has no default diamond.
                val diamondData = requestTransform.execute(input.request) as? DiamondQueryDataV3 ?: return null
                val diamondInfo = diamondData.defaultDiamond ?: return null
                val rechargeParams = GsonProtectorUtils.toJson(OutreachGsonHolder.gsonBuilder, RechargeParamsBuilder.buildRechargeParams(diamondInfo, input.source, diamondData.extraV3, input.extraParams))

                CustomSchemaData(
                    needRecharge = true,
                    schema = diamondData.extraV3?.cusRechargeUrl,
                    urlParams = rechargeParams
                )
            }
        }
    }
