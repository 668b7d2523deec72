package app.ui

import android.os.Bundle
import android.widget.CompoundButton
import com.bytedance.keva.Keva
import com.ss.android.ugc.aweme.app.SharePrefCache
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import compliance.ComplianceConfig
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.AwS101S0110000_15
import kotlin.jvm.internal.AwS28S0010000_15

/**
 * Handles checked-state changes of the publish page switches; [kind] selects the handler
 * and [target] is the object that handler works on.
 */
open class PublishToggleListener(
    @JvmField var target: Any?,
    @JvmField val kind: Int
) : CompoundButton.OnCheckedChangeListener {

    /**
     * Runs for every checked-state change, with z as the new state. Each branch casts target to
     * the type its kind expects, so a listener built with a mismatched kind and target throws
     * ClassCastException on the first toggle rather than at construction. Most branches write the
     * state into the edit model or a store, log an analytics event, and finish by passing the
     * state to the target's notifyChange.
     */
    final override fun onCheckedChanged(buttonView: CompoundButton?, z: Boolean) {
        // There is no else branch, so a kind outside 0 to 17 makes the listener do nothing.
        when (kind) {
            0 -> {
                val target = target as TextBinderB
                // Kind 0 only forwards the state to the target; nothing is stored or logged here.
                target.setDubbingEnabled(z)
            }
            1 -> {
                val target = target as HdUploadComponent
                target.reportHdUploadStatus(z)
                // The HD setting is stored as 1 for on and 2 for off, so checking writes 1 and
                // unchecking writes 2.
                Keva.getRepo("TOOLS_PUBLISH_REPO_NAME").storeInt("USER_HD_VIDEO_SWITCH_SETTING", if (z) 1 else 2)
                // The tips flag is set to true on any change, whether the switch turned on or off.
                SharePrefCache.inst().hasShowHighQualityVideoTips().set(true)
                // This refresh comes after the Keva write, so a refresh that reads the repository
                // sees the new value.
                ServiceLocator.get().getPublishService().refreshPublishSettings()
                PublishEventTracker.record("high_quality_setting_changed")
                // notifyChange runs last, after storage and tracking, and gets the state plus this
                // branch's own number; every branch that notifies uses a different number.
                target.notifyChange(AwS28S0010000_15(z, 10))
            }
            10 -> {
                // Permissions here use 1 for allowed and 2 for not allowed, so an unchecked switch
                // gives 2 and never 0.
                val m = if (z) 1 else 2
                val target = target as ContentReusePresenter
                // The edit model is updated first, then the privacy service is marked as changed
                // and given the same value.
                target.getEditModel().creativeModel.privacySettingModel.contentReusePermission = m
                ServiceLocator.get().getPrivacySettingService().markContentReuseChanged()
                ServiceLocator.get().getPrivacySettingService().setContentReusePermission(m)
                val params = EventParams().apply {
                    putString("enter_from", "video_post_page")
                    putString("creation_id", target.getEditModel().getCreationId())
                    // This event reports the state under "value", where the other branches use
                    // "to_status".
                    putString("value", if (z) "on" else "off")
                }
                EventTracker.logEvent("toggle_post_reuse_content_settings", params.params)
                target.notifyChange(AwS28S0010000_15(z, 23))
            }
            11 -> {
                val target = target as IdentifySimilarProductsComponent
                // The key comes from the target, so the stored flag follows whatever key that
                // component exposes.
                target.getKeva().storeBoolean(target.kevaKey, z)
                target.trackAction(if (z) "on" else "off")
                target.notifyChange(AwS28S0010000_15(z, 25))
            }
            12 -> {
                val target = target as MatureThemePresenter
                // While the presenter's flag is set, the branch returns before setMatureTheme, so
                // the change has no effect.
                if (target.ignoreCheckedChange) return
                target.setMatureTheme(z)
            }
            13 -> {
                val target = target as PublishAsTemplateComponent
                // Photo mode writes photoModeTemplateData and sets both its flags to the new
                // state. Otherwise ugcTemplateData is written, a different event is logged, and
                // Keva is updated.
                if (target.isPhotoMode()) {
                    target.getEditModel().creativeModel.photoModeTemplateData.enablePublishAsTemplate = z
                    target.getEditModel().creativeModel.photoModeTemplateData.postAsTemplateCheckedByUser = z
                    val context = target.getEditModel()
                    val params = EventParams().apply {
                        putString("creation_id", context.getCreationId())
                        putString("enter_from", "video_post_page")
                        putString("shoot_way", context.mShootWay)
                        putString("to_status", if (z) "on" else "off")
                    }
                    EventTracker.logEvent("switch_post_as_template", params.params)
                } else {
                    target.getEditModel().creativeModel.ugcTemplateData.enablePublishAsTemplate = z
                    val model = target.getEditModel()
                    val builder = EventMapBuilder()
                    builder.put("creation_id", model.getCreationId())
                    builder.put("enter_from", model.getEnterFrom())
                    builder.put("shoot_way", model.mShootWay)
                    builder.put("content_source", ContentInfoUtils.getContentSourceType(model))
                    builder.put("to_status", if (z) "on" else "off")
                    EventTracker.logEvent("click_post_template", builder.map)
                    // The selected flag holds the new state, while the clicked flag below becomes
                    // true after any change in either direction.
                    Keva.getRepo("TOOLS_PUBLISH_REPO_NAME").storeBoolean("select_publish_with_template_anchor", z)
                    Keva.getRepo("TOOLS_PUBLISH_REPO_NAME").storeBoolean("select_publish_with_template_anchor_clicked", true)
                    // The option component is refreshed only after both Keva writes.
                    target.getMoreOptionApiComponent().refresh()
                }
                // The notification runs for both the photo and the non-photo path.
                target.notifyChange(AwS28S0010000_15(z, 30))
            }
            14 -> {
                val target = target as SaveWithWatermarkComponent
                // Kind 14 stores the checked state directly: checked means the saved copy keeps
                // the watermark.
                WatermarkPrefs.repo.storeBoolean("has_water_mark", z)
                ServiceLocator.get().getPublishService().refreshPublishSettings()
                PublishEventTracker.record("check_save_local_without_watermark")
                val toStatus = if (z) "with_watermark" else "without_watermark"
                val params = EventParams().apply {
                    putString("creation_id", target.getEditModel().getCreationId())
                    putString("enter_from", "video_post_page")
                    putString("shoot_way", target.getEditModel().mShootWay)
                    putString("content_source", ContentInfoUtils.getContentSourceType(target.getEditModel()))
                    putString("content_type", ContentInfoUtils.getContentTypeStr(target.getEditModel()))
                    putString("shoot_tab_name", ContentInfoUtils.getShootModeName(target.getEditModel()))
                    putString("to_status", toStatus)
                    // putInt takes the value first and the key second, the reverse of putString.
                    putInt(target.getEditModel().creativeModel.commonMobModel.originVideoCount, "video_cnt")
                    putInt(target.getEditModel().creativeModel.commonMobModel.originPhotoCount, "pic_cnt")
                }
                EventTracker.logEvent("click_post_save_watermark_option", params.params)
                target.notifyChange(AwS28S0010000_15(z, 33))
            }
            15 -> {
                val m = if (z) "on" else "off"
                val target = target as SaveWithWatermarkSecondaryComponent
                // This switch is inverted: checked means saving without a watermark, so checking
                // stores has_water_mark as false, and the second event below reports
                // "without_watermark".
                WatermarkPrefs.repo.storeBoolean("has_water_mark", !z)
                ServiceLocator.get().getPublishService().refreshPublishSettings()
                PublishEventTracker.record("check_save_local_without_watermark")
                val paramsA = EventParams().apply {
                    putString("creation_id", target.getEditModel().getCreationId())
                    putString("enter_from", "video_post_page")
                    putString("to_status", m)
                    putString("shoot_way", target.getEditModel().mShootWay)
                    putString("content_source", ContentInfoUtils.getContentSourceType(target.getEditModel()))
                }
                // Kind 15 logs two events: this one with on or off, and then the same watermark
                // event as kind 14 with the mapped status.
                EventTracker.logEvent("click_save_without_watermark", paramsA.params)
                val toStatus = if (z) "without_watermark" else "with_watermark"
                val paramsB = EventParams().apply {
                    putString("creation_id", target.getEditModel().getCreationId())
                    putString("enter_from", "video_post_page")
                    putString("shoot_way", target.getEditModel().mShootWay)
                    putString("content_source", ContentInfoUtils.getContentSourceType(target.getEditModel()))
                    putString("content_type", ContentInfoUtils.getContentTypeStr(target.getEditModel()))
                    putString("shoot_tab_name", ContentInfoUtils.getShootModeName(target.getEditModel()))
                    putString("to_status", toStatus)
                    putInt(target.getEditModel().creativeModel.commonMobModel.originVideoCount, "video_cnt")
                    putInt(target.getEditModel().creativeModel.commonMobModel.originPhotoCount, "pic_cnt")
                }
                EventTracker.logEvent("click_post_save_watermark_option", paramsB.params)
                target.notifyChange(AwS28S0010000_15(z, 34))
            }
            16 -> {
                // Checked selects "Friends" and unchecked selects "Everyone". Only here is the
                // target the edit model itself, and no event or notification follows.
                if (z) {
                    val target = target as VideoPublishEditModel
                    target.creativeModel.postPageModel.draftPanelModel.draftPanelSelectedVisibility = "Friends"
                } else {
                    val target = target as VideoPublishEditModel
                    target.creativeModel.postPageModel.draftPanelModel.draftPanelSelectedVisibility = "Everyone"
                }
            }
            // Here the target is the callback itself and is invoked with the button, which may be
            // null, and the state.
            17 -> {
                (target as Function2<CompoundButton?, Boolean?, Unit>).invoke(buttonView, z)
            }
            2 -> {
                // Checked gives 1 and unchecked gives 2, the same encoding as kinds 10 and 5.
                val m = if (z) 1 else 2
                val target = target as ShareToStoryPermissionViewModel
                target.getEditModel().creativeModel.privacySettingModel.allowShareToStory = m
                ServiceLocator.get().getPrivacySettingService().markShareToStoryChanged()
                ServiceLocator.get().getPrivacySettingService().setAllowShareToStory(m)
                val params = EventParams().apply {
                    putString("enter_from", "video_post_page")
                    putString("creation_id", target.getEditModel().getCreationId())
                    putString("to_status", if (z) "on" else "off")
                }
                EventTracker.logEvent("click_add_story_control", params.params)
                target.notifyChange(AwS28S0010000_15(z, 15))
            }
            3 -> {
                // Unlike the permission branches, the AIGC label uses 1 for on and 0 for off.
                val m = if (z) 1 else 0
                val target = target as AigcLabelPresenter
                target.getEditModel().creativeModel.privacySettingModel.aigcInfo.AIGCLabelType = m
                // manualChangeSwitch is set to true in either direction, which marks the label as
                // changed by hand.
                target.getEditModel().creativeModel.privacySettingModel.aigcInfo.manualChangeSwitch = true
                val params = EventParams().apply {
                    putString("creation_id", target.getEditModel().getCreationId())
                    putString("content_type", ContentInfoUtils.getContentTypeStr(target.getEditModel()))
                    // The safe call makes content_source null when getAvetParameter returns null.
                    putString("content_source", target.getEditModel().getAvetParameter()?.contentSource)
                    putInt(m, "action_type")
                    putString("enter_from", "video_post_page")
                }
                EventTracker.logEvent("aigc_toggle", params.params)
                target.notifyChange(AwS28S0010000_15(z, 16))
            }
            4 -> {
                val m = if (z) 1 else 2
                val target = target as AllowAiRemixComponent
                target.getEditModel().creativeModel.privacySettingModel.allowAIRemix = m
                // In this branch notifyChange runs before the tracker call rather than last.
                target.notifyChange(AwS28S0010000_15(z, 17))
                // m2 is always the opposite of m3, so checking passes "off" then "on" to
                // logToggle, and unchecking passes "on" then "off".
                val m2 = if (z) "off" else "on"
                val m3 = if (z) "on" else "off"
                ServiceLocator.get().getPublishService().getAiRemixTracker()
                AigcRemixTracker.logToggle(target.getEditModel(), "video_post_page", m2, m3)
            }
            5 -> {
                val m = if (z) 1 else 2
                val target = target as StickerPermissionViewModel
                target.getEditModel().creativeModel.privacySettingModel.allowCreateSticker = m
                ServiceLocator.get().getPrivacySettingService().markStickerChanged()
                ServiceLocator.get().getPrivacySettingService().setAllowCreateSticker(m)
                val params = EventParams().apply {
                    putString("creation_id", target.getEditModel().getCreationId())
                    putString("enter_from", "video_post_page")
                    putString("shoot_way", target.getEditModel().mShootWay)
                    putString("to_status", if (z) "on" else "off")
                }
                EventTracker.logEvent("change_sticker_status", params.params)
                target.notifyChange(AwS28S0010000_15(z, 18))
            }
            6 -> {
                val target = target as VisualSearchButtonPresenter
                // Visual search is stored as a Boolean, not as a 1 or 2 code.
                target.getEditModel().creativeModel.privacySettingModel.allowVisualSearch = z
                target.logVisualEvent("click")
                target.notifyChange(AwS28S0010000_15(z, 20))
            }
            7 -> {
                val target = target as BulletinBoardAutoShareComponent
                // Notification comes first here; enabled is then set to true on either state, and
                // the proxy gets the state for both setters.
                target.notifyChange(AwS28S0010000_15(z, 21))
                target.enabled = true
                val m5 = BulletinBoardServiceProxy.instance
                m5.setAutoShareEnabled(z)
                m5.setAutoShareChecked(z)
            }
            8 -> {
                // Checked gives 0 and unchecked gives 3, and the value is read back from the model
                // before it goes to ComplianceConfig.
                val m4 = if (z) 0 else 3
                val target = target as CommentPrivacyPresenter
                target.getEditModel().commentSetting = m4
                val mCommentSetting = target.getEditModel().commentSetting
                ComplianceConfig.setCommentSetting(mCommentSetting)
                val map = target.buildEventMap()
                // The target builds the base map, and only to_status is added here.
                map["to_status"] = if (z) "on" else "off"
                EventTracker.logEvent("disable_comment", map)
                target.notifyChange(AwS28S0010000_15(z, 22))
            }
            9 -> {
                val target = target as ContentCheckPresenter
                val videoPublishEditModel = target.getEditModel()
                // If the edit model or any link in the chain is null, the switch flag is not
                // written, but the rest of the branch still runs.
                videoPublishEditModel?.let { editModel ->
                    editModel.creativeModel?.privacySettingModel?.contentCheckInfo?.manualChangeSwitch = z
                }

                // The scene parameters are built from the same activity, and false is always
                // passed as the second argument.
                ContentCheckHelper.onSwitchChanged(target.getFragmentActivity(), false, ContentCheckEventHelper.buildSceneParams(target.getFragmentActivity(), target.scene))

                val session = AccountSessionHolder.current()
                // userId is null when there is no current session; otherwise the session is cast
                // to UserSession to read its uid.
                val userId = if (session != null) (session as UserSession).getUid() else null
                ContentCheckManager.onManualSwitchChanged(target.getEditModel(), z, userId)

                val extras = Bundle()
                // The Bundle event encodes the state as 1 for on and 0 for off.
                val enableValue = if (z) 1 else 0
                extras.putInt("enable", enableValue)
                EventTracker.logBundleEvent("content_check_toggle_click", extras)

                // Unlike the other branches, this notification also carries the target itself,
                // with the number 6.
                target.notifyChange(AwS101S0110000_15(target, z, 6))
            }
        }
    }
}
