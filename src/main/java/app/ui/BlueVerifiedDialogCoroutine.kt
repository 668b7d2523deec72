package app.ui

import android.widget.ImageView
import com.ss.android.ugc.aweme.account.login.v2.network.CheckNicknameResponse
import com.ss.android.ugc.profile.business.ur.ui.ProfileEditNicknameFragment
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AFwS225S0000000_5
import kotlin.jvm.internal.AwS587S0100000_25

fun showBlueVerifiedDialog(
    fragment: ProfileEditNicknameFragment,
    checkNicknameResponse: CheckNicknameResponse
) {
    TraceLogger.begin("ProfileEditNicknameFragment@44a0.showNewBlueVDialog$1\$1")
    fragment.hideLoading()
    val statusCode = checkNicknameResponse.statusCode
    if (statusCode != null) {
        if (statusCode == 0) {
            val activity = fragment.activity ?: run {
                TraceLogger.end("ProfileEditNicknameFragment@44a0.showNewBlueVDialog$1\$1")
                return
            }
            val icon = DrawableUtils3.getDrawable(activity, R.drawable.vv) ?: run {
                TraceLogger.end("ProfileEditNicknameFragment@44a0.showNewBlueVDialog$1\$1")
                return
            }
            val iconView = ImageView(activity).apply { setImageDrawable(icon) }
            TextSheet(TextSheetBuilder(activity).apply {
                SheetBinder.bindSheet(this, iconView, AFwS225S0000000_5.`get$arr$`(371))
                setMessage(
                    fragment.resources.getQuantityString(
                        R.plurals.k1,
                        fragment.reservationWeeks,
                        fragment.getInputText(),
                        BoxingUtils.boxInt(fragment.reservationWeeks)
                    )
                )
                DialogHelper.addAction(this, AwS587S0100000_25(fragment, 429))
                cancelable = false
            }).show()
            EventTracker43.trackEventAll(
                "nickname_uniq_successful_popup_show",
                ParamsBuilder().params
            )
            TraceLogger.end("ProfileEditNicknameFragment@44a0.showNewBlueVDialog$1\$1")
            return
        }
    }
    ToastBuilder6(fragment).also {
        it.setText(
            if (StringParser.isNotEmpty(checkNicknameResponse.statusMsg)) checkNicknameResponse.statusMsg
            else fragment.getString(R.string.squ)
        )
        it.show()
    }
    EventTracker43.trackEventAll(
        "nickname_uniq_unsuccess_toast",
        ParamsBuilder().also {
            it.putInt(
                checkNicknameResponse.statusCode ?: -1,
                "error_code"
            )
        }.params
    )
    TraceLogger.end("ProfileEditNicknameFragment@44a0.showNewBlueVDialog$1\$1")
}
