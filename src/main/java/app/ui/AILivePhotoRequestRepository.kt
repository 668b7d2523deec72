/*
 * Wraps three calls on a lazily built Retrofit API so that each returns a Result, turning a null,
 * unusable or non-zero-status response into a RepositoryException. A missing response uses code
 * 10002, and a server's non-zero status becomes the exception code. Only fetchPrompts is bounded
 * by a timeout, which is read from settings in seconds.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.tools.AVApi
import com.ss.android.ugc.gamora.editor.ailive.repo.AILivePhotoRequestApi
import com.ss.android.ugc.gamora.editor.ailive.repo.BlipDescriptionResponse

import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withTimeout

class AILivePhotoRequestRepository {

  /**
   * The API proxy is built on first use, against the base name that the companion reads once.
   */
  val apiHolder = lazy { RetrofitFactory.create(avApiName).create(AILivePhotoRequestApi::class.java) }

  suspend fun fetchPrompts(seed: Int, oldVersion: String?) = runCatching {
    // The setting holds the threshold in seconds.
    val fetchTimeOutMs =
      SettingsProvider.getPrimaryProvider()
        .getLong(31744, 20L, "studio_story_ai_live_photo_prompt_time_out_threshold", true)
        .times(1000)
    // With the default of 20 seconds, the block gets 20000 ms.
    try {
      withTimeout(fetchTimeOutMs) {
        val response =
          apiHolder.value.getAILivePhotoPrompts(
            seed = seed,
            oldVersion = oldVersion,
            width = 2,
            height = 20)
        // A response without any non-empty prompt counts as missing.
        if (response == null || response.prompts.none { it.prompt.isNotEmpty() }) {
          throw RepositoryException(10002, "response is null", "", null)
        }
        // This is checked only after the prompt check, so an empty prompt list reports 10002 even
        // when the status is also non-zero.
        if (response.statusCode != 0) {
          throw RepositoryException(response.statusCode, "${response.statusMessage} response: $response", "", null)
        }
        response
      }
    } catch (e: TimeoutCancellationException) {
      // The timeout is mapped to code 10005, so the caller gets a failed Result with that code
      // rather than a cancellation.
      throw RepositoryException(10005, "time out", "", null)
    }
  }

  suspend fun rewritePrompt(scene: String, prompt: String, imageUrl: String) = runCatching {
    val response =
      apiHolder.value.getAILivePromptRewrite(
        modelName = "camera_aigc",
        taskName = "prompt_rewrite",
        editType = scene,
        promptList = listOf(prompt),
        imageUrl = imageUrl)
    // Unlike the other two calls, this one checks neither the status nor the content; only a null
    // response fails.
    response ?: throw RepositoryException(10002, "response is null", "", null)
  }

  suspend fun fetchBlipDescription(contentUrl: String): Result<BlipDescriptionResponse> {
    return runCatching {
      val response =
        apiHolder.value.getBlipDescription(contentUrl = contentUrl, modelVersionMask = 2)
          ?: throw RepositoryException(10002, "response is null", "", null)
      // The call succeeds only when the first description is non-empty and the status is 0; an
      // empty description list also fails, carrying the response's status code.
      if (response.blipDescription.firstOrNull()?.isNotEmpty() == true && response.statusCode == 0) {
        return@runCatching response
      } else {
        throw RepositoryException(
          response.statusCode,
          "${response.statusMessage} response: $response",
          "",
          null,
        )
      }
    }
  }

  companion object {
    val avApiName: String = ServiceManager.get().getService(AVApi::class.java).avApiName
  }
}
