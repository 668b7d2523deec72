/*
 * Shows a bottom-sheet consent guide for AI chat unless the stored privacy flag says the user
 * already passed it, and exposes the answer as an observable flag. bindGuide and showGuide both
 * check the stored flag and the current sheet before calling showSheet. showSheet logs an exposure
 * event, builds the guide scene and its sheet, and keeps the sheet in the sheet field. Confirm
 * sets privacyState to true. Cancel or dismiss runs onCancel. Every exit path clears sheet,
 * through releaseGuide or the sheet callbacks, so a later guide can be shown.
 */
package app.ui

import android.view.View
import com.bytedance.scene.Scene
import com.bytedance.scene.sheet.widgets.CreativeBottomSheetBehavior
import com.ss.android.ugc.aweme.creative.model.aichat.AIChatGenModel
import com.ss.android.ugc.tiktok.lite.R
import com.ss.android.ugc.tools.data.AIChatTrackingConfig
import com.ss.android.ugc.tools.data.GuideAppearance

class AiChatGuidePresenter : AiChatGuideController {

  var sheet: TuxSheetScene? = null
  /**
   * Seeded from the stored flag once, at construction. showSheet resets it to false and a confirm
   * sets it to true.
   */
  val privacyState: MutableValueFlow<Boolean> = ValueFlowFactory.create(
    GuideKevaHolder2.keva.value.getBoolean("key_privacy_passed", false)
  )

  override val isPrivacyPassed: Boolean
    get() = privacyState.value

  override val privacyFlow: ValueFlow<Boolean>
    get() = FlowAdapters.asReadOnly(privacyState)

  override fun bindGuide(
    sceneHost: SceneHost,
    model: AIChatGenModel?,
    onCancel: () -> Unit
  ) {
    // A null model or consumption model skips binding without calling onCancel.
    if (model == null || model.consumptionModel == null) {
      return
    }

    val alreadyPassed = GuideKevaHolder2.keva.value.getBoolean(
      "key_privacy_passed",
      false
    )
    if (alreadyPassed) {
      return
    }
    // Only one guide at a time: a non-null sheet means one is showing or has not been released
    // yet.
    if (sheet != null) {
      return
    }

    // No tracking config, appearance or confirm callback is passed, so a confirm here only updates
    // privacyState and releases the sheet.
    showSheet(model, null, null, sceneHost, R.id.dfk, onCancel, null)
  }

  override fun showGuide(
    model: AIChatGenModel?,
    trackingConfig: AIChatTrackingConfig?,
    appearance: GuideAppearance?,
    sceneHost: RootSceneHost,
    onConfirm: () -> Unit,
    onCancel: () -> Unit
  ) {
    val alreadyPassed = GuideKevaHolder2.keva.value.getBoolean(
      "key_privacy_passed",
      false
    )
    // When the flag is already passed, confirm is reported at once, with no sheet and no exposure
    // event.
    if (alreadyPassed) {
      onConfirm()
      return
    }

    if (sheet != null) {
      return
    }

    val fixEnabled = ExperimentManager.getInstance().getBoolean(
      31744,
      "creation_ai_chat_guide_crash_fix",
      true,
      true
    )
    // With the experiment flag on (default true), a leftover scene under the same tag that
    // showSheet uses is removed before a new one is added.
    if (fixEnabled) {
      val existing: Scene? = sceneHost.findSceneByTag("AiChatGuideDialogScene")
      if (existing != null) {
        sceneHost.remove(existing)
      }
    }

    showSheet(model, trackingConfig, appearance, sceneHost, R.id.ewk, onCancel, onConfirm)
  }

  override fun releaseGuide(sceneHost: SceneHost) {
    // Hides the sheet, and removes it only if the host still holds it. sheet is cleared either
    // way, which reopens the guards in bindGuide and showGuide.
    sheet?.let {
      it.hideSheet(true)
      if (sceneHost.isAdded(it)) {
        sceneHost.remove(it)
      }
    }
    sheet = null
  }

  fun showSheet(
    genModel: AIChatGenModel?,
    config: AIChatTrackingConfig?,
    appearance: GuideAppearance?,
    sceneHost: SceneHost,
    containerId: Int,
    onCancel: () -> Unit,
    onConfirm: (() -> Unit)?
  ) {
    // Observers see false while the guide is up, until a confirm sets it back to true.
    privacyState.value = false

    // Exposure event of the authorization popup
    val params = EventMapBuilder()
    params.appendParam("ai_function_type", "visual_poet")
    // Chat room fields are added only when the model has a chat room model. Aweme type and session
    // id are added only when they are set in config.
    genModel?.chatRoomModel?.let { chatRoomModel ->
      params.appendParam("shoot_way", chatRoomModel.shootWay)
      params.appendParam("shoot_enter_method", chatRoomModel.enterMethod)
      params.appendParam("creation_id", chatRoomModel.creationId)
    }
    if (config != null) {
      config.awemeType?.let { params.appendParam("aweme_type", it.toString()) }
      config.sessionId?.let { params.appendParam("session_id", it) }
    }
    EventLogger.logEvent("ttcrt_ai_function_auth_popup_show", params.map)

    // The first lambda is the cancel path and the second the confirm path. Both release the sheet
    // before calling back, so callbacks already see sheet as null.
    val scene = AiChatGuideScene(
      {
        releaseGuide(sceneHost)
        onCancel()
      },
      {
        privacyState.value = true
        releaseGuide(sceneHost)
        onConfirm?.invoke()
      },
      appearance,
      genModel?.chatRoomModel?.entranceType
    )
    scene.disableSceneRestore()

    val behavior = CreativeBottomSheetBehavior<View>()
    behavior.LJJ = false
    behavior.LJIIJ = false

    val builder = SheetBuilder()
    builder.setContent(containerId, scene, "AiChatGuideDialogScene")
    builder.sheet.dimBackground = false
    builder.setHeightMode(SheetHeightMode.FREEDOM_HEIGHT)
    builder.sheet.interceptBackPress = true
    // A dismiss from outside the guide buttons also clears sheet and reports cancel.
    builder.sheet.onDismissListener = {
      sheet = null
      onCancel()
    }
    val guideSheet = builder.sheet
    // Clears sheet when the view is destroyed, so a destroyed sheet never blocks a later guide.
    guideSheet.onDestroyViewCallback = {
      sheet = null
    }
    guideSheet.sheetBehavior = behavior
    // Assigned before show, so the non-null guards take effect at once.
    sheet = guideSheet
    guideSheet.show(sceneHost)
  }
}
