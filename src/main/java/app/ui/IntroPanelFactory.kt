/*
 * Builds the intro bottom-sheet panel and the entrance that uses it. createPanel fills the panel
 * of a fresh IntroSheetConfig with an IMIntroPanelFragment whose title and description strings
 * depend on the scene, the festive time window, the entry source and the entrance experiment. It
 * then wires the primary-button, dismiss and cancel callbacks and returns that same panel object.
 * The callbacks reach the panel through panelRef, which is assigned just before return.
 * createEntrance hands this factory to SocialAvatarEntrance as its IntroPanelProvider.
 */
package app.ui

import com.bytedance.tux.sheet.intro.TuxPanel
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo
import com.ss.android.ugc.aweme.im.sticker.api.model.MixStudioFestiveSettings
import com.ss.android.ugc.aweme.im.sticker.impl.ui.IMIntroPanelFragment
import com.ss.android.ugc.tiktok.lite.R
import com.ss.android.ugc.ur.socialavatar.SocialAvatarAccess

class IntroPanelFactory : IntroPanelProvider {

    val socialAvatarAccess by lazyOfVolatile {
        ServiceManager.get().getService(SocialAvatarAccess::class.java)
    }

    override fun createPanel(
        activity: HostActivity,
        source: EntrySource,
        scene: String,
        onDismiss: () -> Unit
    ): TuxPanel {
        // 由各回调在面板创建完成后引用
        var panelRef: TuxPanel? = null
        val config = IntroSheetConfig()
        config.panel.hasCustomContent = true
        config.panel.panelFragment = IMIntroPanelFragment().apply {
            panelTexts = IntroPanelTexts(
                title = if (scene == "chat" && MixStudioFestiveSettings.getIsValidTime()) {
                    activity.getString(R.string.h64)
                } else if (SocialAvatarEntranceExperiment.isSocialAvatarEntranceEnabled()) {
                    activity.getString(R.string.ijd)
                } else {
                    activity.getString(R.string.do2)
                },
                description = if (scene == "chat" && MixStudioFestiveSettings.getIsValidTime()) {
                    activity.getString(R.string.h62)
                } else if (
                    source == EntrySource.STICKER_POST ||
                    source == EntrySource.ANCHOR
                ) {
                    activity.getString(R.string.dmm)
                } else if (SocialAvatarEntranceExperiment.isSocialAvatarEntranceEnabled()) {
                    activity.getString(R.string.ijb)
                } else {
                    activity.getString(R.string.do3)
                },
                onShow = {
                    SocialAvatarHelper.logIntroShow(scene = scene)
                }
            )
        }
        val panel = config.panel
        panel.onPrimaryButtonClick = {
            SocialAvatarHelper.openSocialAvatar(
                source = source,
                scene = scene,
            )
            if(scene == "msg" && SocialAvatarEntranceExperiment.isSocialAvatarEntranceEnabled()){
                // panelRef is read when the click happens, so it sees the panel assigned before
                // return rather than the null it started with.
                panelRef?.dismiss()
            }
        }
        panel.onDismiss = {
            onDismiss.invoke()
        }
        panel.onCancel = {
            SocialAvatarHelper.logRefusalAction(source = source, panel = panelRef)
        }
        // The full-height offset is 600 dp converted to pixels and rounded.
        config.panel.fullHeightOffset = DimensionUtils.roundToPixels(DpConverter.dpToPx(600))
        panelRef = config.panel
        return config.panel
    }

    override fun createEntrance(
        activity: HostActivity,
        sessionInfo: SessionInfo?,
    ): Entrance = SocialAvatarEntrance(
        activity = activity,
        introPanelProvider = this,
        sessionInfo = sessionInfo,
    )
}
