/*
 * Hands the result of an opened page back to a callback, as DateLocationInfo or null.
 */
package app.ui

import android.content.Intent
import com.bytedance.router.OnActivityResultCallback
import com.ss.android.ugc.aweme.ogc.declaration.page.DateLocationInfo

class ActivityResultHandler5(
    private val requestCode: Int,
    private val callback: (DateLocationInfo?) -> Unit
) : OnActivityResultCallback {

    override fun onActivityResult(requestCodeFromResult: Int, resultCode: Int, data: Intent?) {

        if (requestCode == requestCodeFromResult) {
            data?.getSerializableExtra("add_date_and_location_page_exit_result_key")?.let {
                it as? DateLocationInfo
            }.let {
                callback.invoke(it)
            }
        }
    }
}
