/*
 * Handles the result of a mask flow for a login service owner. A failed result shows a toast and
 * stops. A success that came from chat with mask type 7000 and mask mode 2 posts a bus event and
 * does not load anything.
 */
package app.ui

import com.ss.android.ugc.tiktok.lite.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ContentMaskCallback(private val owner: LoginService2) : MaskCallback {
    override fun onResult(type: String, success: Boolean) {
        if (!success) {
            val builder = ToastBuilder6(owner.getContext())
            builder.setText(R.string.squ)
            builder.show()
            return
        }
        val config = owner.getMaskConfig()
        // The mask config is read again at each check. A null config at any step falls through to
        // the fetch path.
        if (config?.getEnterFrom() == "chat") {
            val config2 = owner.getMaskConfig()
            if (config2?.getMaskType() == 7000) {
                val config3 = owner.getMaskConfig()
                if (config3?.getMaskMode() == 2) {
                    EventBus2.post(EventBusEvent())
                    return
                }
            }
        }
        // Fetches the aweme on the IO dispatcher, then hands it to the owner's change callback
        // back on the main thread. Any error thrown by the fetch or the callback is caught and
        // ignored.
        CoroutineScope(Dispatchers.Main).launch {
            try {
                val aweme = withContext(Dispatchers.IO) { owner.fetchAweme() }
                val ageState = owner.getAgeStateHolder().getValue()
                owner.mChangeCallBack.invoke(aweme)
            } catch (e: Throwable) {
            }
        }
    }
}
