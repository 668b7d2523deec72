/*
 * On click, it sends the item's content-reuse privacy setting as an update request. A successful
 * result is dispatched and then the callback runs; a failed request shows a toast. Setting the
 * sheet's dismiss callback and reporting the popup click come after the request is subscribed and
 * do not depend on its outcome.
 */
package app.ui

import android.view.View
import androidx.lifecycle.MutableLiveData
import com.bytedance.tux.sheet.sheet.TuxSheet
import com.ss.android.ugc.tiktok.tpsc.model.ContentReuseItemExtra

class ContentReuseClickListener(
    val settingLiveData: MutableLiveData<Int>,
    val view: View,
    val isType1: Boolean,
    val itemId: String,
    val extra: ContentReuseItemExtra,
    val callback: () -> Unit
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // A null LiveData value is sent as the text "null", because toString is called on a
        // nullable Int.
        val privacySettingParam = mapOf("item_content_reuse_setting" to settingLiveData.value.toString())
        PrivacySettingsManager
            .requestUpdate(2, "item_content_reuse", privacySettingParam)
            .subscribeSec(
                { esiSetting ->
                    PrivacySettingsManager.emitOrUpdateDispatchingUpdateSetting(esiSetting)
                    callback()
                },
                { th ->
                    if (ExceptionUtils.isNetException(th)) {
                        UIUtils.displayToast(
                            AppContextManager.getApplication(),
                            R.string.settings_PrivSet_Floatylg_Network_error
                        )
                        return@subscribeSec
                    }
                    // A Throwable that is not an Exception, or an exception with a null or empty
                    // message, ends the handler with no toast.
                    val exception = th as? Exception ?: return@subscribeSec
                    var displayTips = exception.message
                    if (displayTips == null || displayTips.length == 0) {
                        return@subscribeSec
                    }
                    // The message is shown on the activity when one is found, and on the
                    // application context otherwise.
                    val activity = UIUtils.getActivity(AppContextManager.getApplication())
                    if (activity != null) {
                        UIUtils.displayToast(activity, displayTips)
                    } else {
                        UIUtils.displayToast(AppContextManager.getApplication(), displayTips)
                    }
                }
            )

        // The sheet's page id is read here but not used.
        TuxSheet._pnsPageId
        SheetHelper.setViewDismissCallback(view, SuccessSheetState)

        // The status is always "ok", whatever the request returns. Only isType1 changes the
        // reported position.
        ContentReuseStatus.reportPopupClick(
            position = if (isType1) {
                "video_type1"
            } else {
                "video_type2"
            },
            itemId = itemId,
            status = "ok",
            extra = mapOf("inconsistent_num" to extra.inconsistentCount.toString())
        )
    }
}
