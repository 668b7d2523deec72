/*
 * Satisfies IMService with one object whose methods do nothing: the dialog and prepare calls
 * return at once, and mention lookup returns an empty list with a null hit flag.
 */
package app.ui

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.ss.android.ugc.aweme.aigc.IMService
import com.ss.android.ugc.aweme.creative.model.aigc.AIGCSocialModel
import com.ss.android.ugc.aweme.creative.model.common.MentionDataItem

// No-op implementation of IMService.
object IMServiceStub : IMService {
  /**
   * One shared instance, so every caller of getSocialState gets the same LiveData; it starts
   * holding an empty list, which fits because the value type is Any.
   */
  private val socialState = MutableLiveData<Any>(emptyList<Any>())

  override fun getSocialState(): MutableLiveData<Any> = socialState

  override fun showAigcSocialDialog(
      context: Context,
      model: AIGCSocialModel,
      inviteConfig: InviteCardConfig,
      onConfirm: () -> Unit,
      onCancel: () -> Unit,
      onDismiss: () -> Unit
  ) {
  }

  override fun prepare(context: Context, id: Long?, key: String) {
  }

  override suspend fun getPeerMentions(
      uid: Long,
      query: String
  ): Pair<List<MentionDataItem>, Boolean?> {
    return Pair(emptyList(), null)
  }

  override fun showSocialDialogInHost(
      activity: HostActivity,
      model: AIGCSocialModel,
      inviteConfig: InviteCardConfig,
      onConfirm: () -> Unit,
      onCancel: () -> Unit,
      onDismiss: () -> Unit
  ) {
  }
}
