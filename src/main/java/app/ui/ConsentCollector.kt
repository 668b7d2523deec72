/*
 * Abstracts a consent prompt: deciding from a status and parameters whether to collect, running
 * collection with separate callbacks for results, UI, dismissal and async work, and hooks for
 * showing, dismissing and rejection.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.pns.consent.collector.api.CollectConsentParam
import kotlin.jvm.internal.AwS386S0200000_27
import kotlin.jvm.internal.AwS421S0200000_27
import kotlin.jvm.internal.AwS42S0500000_27

interface ConsentCollector {
    fun show()
    fun setStatus(status: ConsentStatus)
    fun shouldCollect(status: ConsentStatus, params: CollectConsentParam): Boolean
    fun collect(
        context: Context,
        params: CollectConsentParam,
        callback: AwS42S0500000_27,
        uiCallback: AwS421S0200000_27,
        dismissCallback: AwS386S0200000_27,
        asyncCallback: ConsentCollectFunction
    )
    fun dismiss()
    fun onDismiss()
    fun onRejected()
}
