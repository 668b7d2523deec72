package Y

import X.AiMeTracker
import X.ActionListener17
import X.AnalyticsEventBuilder3
import X.CellAccessoryHelper
import X.CellView
import X.MailDialogCallback
import X.MailDialogFactory
import X.OptimizeEditProfileExperiment
import X.SettingsRouteHelper
import X.ViewBackgroundHelper2
import X.ViewClickThrottle2
import android.view.View
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.commercialize.ba.impl.service.BAProfilePageServiceImpl
import com.ss.android.ugc.aweme.pns.universalpopup.core.model.UniversalPopupBlockElement
import com.ss.android.ugc.profile.business.ur.ui.ProfileEditFragment
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AFwS221S0000000_3

class ACListenerS58S1200000_27(
    var `$handler`: Any?,
    var `$actionParams`: Any?,
    var `$birthdayFlag`: String?,
    val `$r8$id`: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (this.`$r8$id`) {
            0 -> {
                if (OptimizeEditProfileExperiment.isProfileEditFlagR()) {
                    ViewBackgroundHelper2.applyBackground((`$handler` as ProfileEditFragment).bioLayout)
                } else {
                    ViewBackgroundHelper2.applyBackground((`$handler` as ProfileEditFragment).getSocialSheet())
                }
                val profileEditFragment = `$handler` as ProfileEditFragment
                val cellView = this.`$actionParams` as CellView?
                val editFieldName = profileEditFragment.getEditFieldName(cellView)
                AiMeTracker.reportEditField(editFieldName)
                when (`$birthdayFlag`) {
                    "app_store_link" -> {
                        val profileEditFragment2 = `$handler` as ProfileEditFragment
                        BAProfilePageServiceImpl.getBaService().openAppStoreEditor(profileEditFragment2.activity)
                    }
                    "category" -> {
                        val profileEditFragment11 = `$handler` as ProfileEditFragment
                        val cellView9 = this.`$actionParams` as CellView?
                        if (!ViewClickThrottle2.isThrottled(cellView9) && profileEditFragment11.isViewValid()) {
                            SmartRouter.buildRoute(profileEditFragment11.activity, SettingsRouteHelper.getCategoryRoute(3, "settings")).open()
                        }
                    }
                    "biz_address" -> {
                        val profileEditFragment3 = `$handler` as ProfileEditFragment
                        val cellView2 = this.`$actionParams` as CellView?
                        if (!ViewClickThrottle2.isThrottled(cellView2) && profileEditFragment3.isViewValid()) {
                            BAProfilePageServiceImpl.getBaService().openAddressEditor(profileEditFragment3.activity)
                        }
                    }
                    "biz_phone" -> {
                        val profileEditFragment4 = `$handler` as ProfileEditFragment
                        val cellView3 = this.`$actionParams` as CellView?
                        val categoryItemView = profileEditFragment4.categoryItemView
                        if (categoryItemView != null && !ViewClickThrottle2.isThrottled(cellView3) && profileEditFragment4.isViewValid() && !profileEditFragment4.avatarUploading && profileEditFragment4.user.bizAccountInfo != null) {
                            val string = CellAccessoryHelper.getAccessoryText(categoryItemView)
                            val str = if (string != profileEditFragment4.getString(R.string.xj)) string else ""
                            BAProfilePageServiceImpl.getBaService().openPhoneEditor(profileEditFragment4.activity, str, profileEditFragment4.user.bizAccountInfo)
                        }
                    }
                    "website" -> {
                        (this.`$handler` as ProfileEditFragment?)!!.openWebsiteEditor(this.`$actionParams` as CellView?, false)
                    }
                    "bio_email" -> {
                        val profileEditFragment5 = `$handler` as ProfileEditFragment
                        val cellView4 = this.`$actionParams` as CellView?
                        if (!ViewClickThrottle2.isThrottled(cellView4) && profileEditFragment5.isViewValid() &&
                            BAProfilePageServiceImpl.getBaService().canEditEmail(profileEditFragment5.activity)
                        ) {
                            val accessoryText = CellAccessoryHelper.getAccessoryText(profileEditFragment5.emailRow)
                            val email = if (accessoryText != profileEditFragment5.getString(R.string.i0p)) accessoryText else ""
                            AiMeTracker.reportEvent("enter_profile_mail", "click_mail", "mail")
                            val mailDialog =
                                MailDialogFactory.createMailDialog(profileEditFragment5.getString(R.string.i0q), email, profileEditFragment5.resources.getString(R.string.ifo))
                            mailDialog.setUserVisibleHint(true)
                            mailDialog.resultCallback = MailDialogCallback(profileEditFragment5)
                            mailDialog.textFilter = AFwS221S0000000_3.`get$arr$`(153)
                            mailDialog.showHint = false
                            mailDialog.show(profileEditFragment5.requireActivity().supportFragmentManager, "EditMailDialog")
                        }
                    }
                    "instagram" -> {
                        (this.`$handler` as ProfileEditFragment?)!!.bindInstagramAccount()
                    }
                    "lemon8" -> {
                        (this.`$handler` as ProfileEditFragment?)!!.bindSocialAccount()
                    }
                    "link" -> {
                        (this.`$handler` as ProfileEditFragment?)!!.openSocialLinkFragment()
                    }
                    "ba_action_buttons" -> {
                        val profileEditFragment6 = `$handler` as ProfileEditFragment
                        val cellView5 = this.`$actionParams` as CellView?
                        if (!ViewClickThrottle2.isThrottled(cellView5) && profileEditFragment6.isViewValid()) {
                            BAProfilePageServiceImpl.getBaService().openBaPage(profileEditFragment6.context, "info")
                            AnalyticsEventBuilder3().report("info")
                        }
                    }
                    "ba_profile_display" -> {
                        val profileEditFragment7 = `$handler` as ProfileEditFragment
                        val cellView6 = this.`$actionParams` as CellView?
                        if (!ViewClickThrottle2.isThrottled(cellView6) && profileEditFragment7.isViewValid()) {
                            BAProfilePageServiceImpl.getBaService().openBaPage(profileEditFragment7.context, "display")
                            AnalyticsEventBuilder3().report("display")
                        }
                    }
                    "ba_category" -> {
                        val profileEditFragment8 = `$handler` as ProfileEditFragment
                        val cellView7 = this.`$actionParams` as CellView?
                        if (!ViewClickThrottle2.isThrottled(cellView7) && profileEditFragment8.isViewValid()) {
                            SmartRouter.buildRoute(profileEditFragment8.activity, SettingsRouteHelper.getCategoryRoute(3, "settings")).open()
                        }
                    }
                    "ba_website" -> {
                        (this.`$handler` as ProfileEditFragment?)!!.openWebsiteEditor(this.`$actionParams` as CellView?, true)
                    }
                    "ba_leads_from" -> {
                        val profileEditFragment9 = `$handler` as ProfileEditFragment
                        val cellView8 = this.`$actionParams` as CellView?
                        if (!ViewClickThrottle2.isThrottled(cellView8) && profileEditFragment9.isViewValid()) {
                            BAProfilePageServiceImpl.getBaService().openBaPage(profileEditFragment9.context, "leads_from")
                            AnalyticsEventBuilder3().report("leads_from")
                        }
                    }
                    "ba_tts" -> {
                        val profileEditFragment10 = `$handler` as ProfileEditFragment
                        SmartRouter.buildRoute(profileEditFragment10.activity, profileEditFragment10.ttsLink).open()
                    }
                    "youtube" -> {
                        (this.`$handler` as ProfileEditFragment?)!!.bindYoutube()
                    }
                    "twitter" -> {
                        (this.`$handler` as ProfileEditFragment?)!!.bindTwitter()
                    }
                }
            }
            1 -> {
                (this.`$handler` as ActionListener17?)!!.onAction((this.`$actionParams` as UniversalPopupBlockElement).getAction(), null, this.`$birthdayFlag`)
            }
        }
    }
}
