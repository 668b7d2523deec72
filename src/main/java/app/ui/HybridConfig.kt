/*
 * Settings for a hybrid page: front-end bundle, access key, spark provider, client-data transform
 * and cache suffix.
 */
package app.ui

import android.os.Bundle
import com.google.gson.n

data class HybridConfig(
    val infoForFe: Bundle? = null,
    val accessKey: String? = null,
    val iSparkCustomParam: AdSparkProvider,
    val addClientDataInRender: ((n) -> n)? = null,
    val cacheKeySuffix: String? = null
)
