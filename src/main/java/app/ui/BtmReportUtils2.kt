/*
 * Builds tracking parameters from a BtmEntity through BtmSDK and adds a source token to jump URLs.
 * Every method catches its own failures, logs them through Logger and falls back: null for the
 * parameter map, and the unchanged url for both URL helpers.
 */
package app.ui

import com.bytedance.android.btm.api.BtmSDK
import com.bytedance.mt.protector.impl.UriProtector

object BtmReportUtils2 {

    fun buildReportParams(preset: BtmEntity?): Map<String, Any>? {
            if (preset == null) {
                return null
            }
            return runCatching {
                val map = mutableMapOf<String, Any>()
                val reportParams = BtmSDK.createReportParams(
                    preset.model.bizId,
                    preset.model.scene
                )
                // Entries with null values are dropped, and bcmParams added afterwards overwrite
                // any key they share with the SDK params.
                reportParams.forEach {
                    it.value?.let { v -> map[it.key] = v }
                }
                preset.model.bcmParams?.toMap()?.apply { map.putAll(this) }
                map
            }
                .onFailure { th -> Logger.logException(th) }
                .getOrNull()
    }

    const val DEFAULT_FLAG = 0

    fun appendSourceBtmToken(preset: BtmEntity, url: String): String {
        return runCatching {
                // A token already stored on the preset is used first; a new one is created only
                // when that token is null.
                val token = preset.sourceToken ?: BtmSDK.createJumpSourceBtmToken(preset.model)

                if (!token.isNullOrEmpty()) {
                    // appendQueryParameter adds the pair even if the url already carries these
                    // keys, so feeding a result back in gives duplicate parameters.
                    val uri = UriProtector.parse(url)
                        .buildUpon()
                        .appendQueryParameter("source_btm_token", token)
                        .appendQueryParameter(
                            "source_btm_page_id",
                            BtmSDK.getBtmPageInfoV2(preset.model.scene)?.pageId ?: ""
                        )
                        .toString()
                    uri
                } else {
                    url
                }
            }
                .onFailure { th -> Logger.logException(th) }
            .getOrDefault(url)
    }

    fun appendSourceBtmTokenToUri(preset: BtmEntity, url: String): String {
        return runCatching {
                val token = preset.sourceToken ?: BtmSDK.createJumpSourceBtmToken(preset.model)

                // An empty token, a null result from setQueryParameter or an exception all return
                // the original url.
                if (!token.isNullOrEmpty()) {
                    UriUtils.setQueryParameter(
                        UriProtector.parse(url),
                        "source_btm_token",
                        token
                    )?.toString()
                } else {
                    null
                }
            }
                .onFailure { th -> Logger.logException(th) }
            .getOrNull()
            ?: url
    }

}
