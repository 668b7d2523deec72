/*
 * Bridge callback for the mini drama fragment. It answers only the "start" command and turns meta
 * updates into fragment calls on the UI thread. Its other members return empty strings or do
 * nothing.
 */
package app.ui

import com.ss.android.ugc.aweme.minis.model.MinisMetaResp
import com.ss.android.ugc.aweme.minis.page.main.fragment.MiniDramaFragment

class MiniDramaJsbHandler(private val fragment: MiniDramaFragment) : BridgeCallback {
    override fun getEmptyValue(errorCode: Int, errorMessage: String, msg: String): String = ""
    override fun onCommand(msg: String, response: CompletionAdapter) {
        // Any other command leaves the response uncompleted.
        if (msg == "start") {
            response.onComplete()
        }
    }
    override fun sendBinaryData(bytes: ByteArray, callback: Function1<in ByteArray, Unit>) = Unit
    override fun getSessionId(): String = ""
    override fun onDataChanged(data: String) = Unit
    override fun onMetaUpdated(meta: String) {
        if (StringParser.isNotEmpty(meta)) {
            val metaResp = GsonHelper.fromJson(meta, MinisMetaResp::class.java)
            fragment.getCurrentActivity()?.runOnUiThread { fragment.onMetaLoaded(metaResp) }
        }
        // The refresh runs even when meta is empty and is queued after onMetaLoaded. With no
        // current activity, neither call runs.
        fragment.getCurrentActivity()?.runOnUiThread { fragment.refreshPage() }
    }
}
