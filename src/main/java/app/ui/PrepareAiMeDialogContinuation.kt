package app.ui

import androidx.fragment.app.Fragment
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.aime.IAIMEServices
import com.ss.android.ugc.aweme.aime.MobModule
import com.ss.android.ugc.profile.business.ur.editprofileviewmodel.EditProfileAiMeViewModel
import kotlin.jvm.internal.AFwS184S0000000_10
import kotlin.jvm.internal.AwS537S0100000_10

public class PrepareAiMeDialogContinuation(
  public val viewModel: EditProfileAiMeViewModel,
  public val fragment: Fragment,
) : suspend (Any?) -> Unit {
  override suspend fun invoke(p1: Any?) {
    val services: IAIMEServices = viewModel.aiMeServices
    val pair = services.fetchAiMeStatus(true)
    val status = pair.first as AiMeStatus
    val taskId = pair.second as String?
    (viewModel.mobModule.value as MobModule).setEnterFrom("aime_hub")
    when (status) {
      AiMeStatus.NONE -> {
        AiMeStatusHolder.setStatus(AiMeEntryState.NONE)
        val aiMeServices: IAIMEServices = viewModel.aiMeServices
        val currentFragment = fragment
        aiMeServices.showAiMeDialog(
          currentFragment, AiMeDialogType.NEW_CREATE, null, null, "ProfileEditFragment_AiM",
          "personal_homepage_profile", "aime_hub", null, false, false, false, "", false,
          AwS537S0100000_10(currentFragment, 25), 0,
        )
      }
      AiMeStatus.IN_QUEUE -> {
        AiMeStatusHolder.setStatus(AiMeEntryState.GENERATING)
        viewModel.aiMeServices.showAiMeDialog(
          fragment, AiMeDialogType.QUEUE, taskId, null, "ProfileEditFragment_AiM",
          "personal_homepage_profile", "aime_hub", null, false, false, false, "", false,
          AFwS184S0000000_10.`get$arr$`(37), 0,
        )
      }
      AiMeStatus.FIRST_GENERATING -> {
        AiMeStatusHolder.setStatus(AiMeEntryState.GENERATING)
        viewModel.aiMeServices.showAiMeDialog(
          fragment, AiMeDialogType.PROGRESS, taskId, null, "ProfileEditFragment_AiM",
          "personal_homepage_profile", "aime_hub", null, false, false, false, "", false,
          AFwS184S0000000_10.`get$arr$`(38), 0,
        )
      }
      AiMeStatus.GENERATED -> {
        AiMeStatusHolder.setStatus(AiMeEntryState.GENERATED)
        val aiMeServices: IAIMEServices = viewModel.aiMeServices
        if (aiMeServices.isAiMeProfileReady()) {
          viewModel.openAiMeDialog(viewModel.aiMeServices, fragment)
        } else {
          SmartRouter.buildRoute(AppContextProvider.getContext(), "//aime/hub").open()
        }
      }
      AiMeStatus.REGENERATING -> {
        AiMeStatusHolder.setStatus(AiMeEntryState.GENERATING)
        SmartRouter.buildRoute(AppContextProvider.getContext(), "//aime/hub").open()
      }
    }
  }
}
