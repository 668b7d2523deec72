package app.ui

import com.ss.android.ugc.aweme.pns.consent.core.network.LightConsentRecord

/**
 * One requested consent change; the change check compares status, businessFlow and
 * collectionPointId case-insensitively against the cached record.
 */
data class ConsentRecord(
    val entityKey: String,
    val status: ConsentStatus,
    val businessFlow: String,
    val collectionPointId: String = "",
    val forceUpdateWithConsistencyStatus: Boolean = false,
    // When set, decides on its own whether the record should be sent, given the cached record
    val shouldProceedWhenUpdate: ((LightConsentRecord?) -> Boolean)? = null,
    val extra: String? = null,
)
