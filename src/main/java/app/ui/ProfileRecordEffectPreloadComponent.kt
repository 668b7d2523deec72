/*
 * Preloads the AI theater record scan-face effect when the component is created and, on demand,
 * loads it and hands it with a fresh session id to a callback. ensureEffectReady returns early
 * when the plugin service is available but the record plugin is not installed. Otherwise it
 * records a session status, loads the effect silently, and logs one download event on success or
 * failure through both event methods.
 */
package app.ui

import android.content.Context
import androidx.lifecycle.lifecycleScope
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.tools.integration.plugin.integration.api.CreativeToolsPluginService
import com.ss.android.ugc.effectmanager.effect.model.Effect
import kotlinx.coroutines.launch

class ProfileRecordEffectPreloadComponent(override val diContainer: DiContainer) : BaseComponent2(),
    EffectPreloader, DiContainerOwner {

  companion object

  /**
   * Optional; when no reporter is registered, every tracking call is skipped by the null-safe
   * calls.
   */
  private val eventTrackApi by DiProvider.optional(diContainer, EventReporter::class.java, null)
  private val context by DiProvider.required(diContainer, Context::class.java, null)

  /**
   * Built once from the config's resource id; onCreate preloads through the same loader that
   * ensureEffectReady loads from.
   */
  private val effectLoader =
    EffectLoader(AiTheaterProfileRecordConfigProvider.getConfig().scanFaceEffectResourceId)

  override val apiComponent: EffectPreloader = this

  /**
   * Stays 0 unless a caller sets it; 0 makes the reported duration "0".
   */
  override var timeoutMs: Long = 0

  private fun createSessionId(): String = UuidUtil.randomUuid()

  override fun onCreate(){
    super.onCreate()
    lifecycleScope.launch {
      Logger.info("ProfileRecordEffectPreloadComponent", "preload effect")
      effectLoader.preloadEffect()
    }
  }

  override suspend fun ensureEffectReady(function: (Effect, String?) -> Unit) {
    /**
     * ve 插件可用但未安装时，不走预加载特效逻辑
     */
    pluggableSpi(CreativeToolsPluginService::class.java)?.let {
      // An unavailable service falls through to loading; only available-but-not-installed returns
      // without calling function.
      if (!it.isAvailable()) return@let
      if (!it.isInstalled(context, "ai_theater_record", true)) {
        Logger.info("ProfileRecordEffectPreloadComponent", "ensureEffectReady method, ve plugin not installed, wait for download")
        return@ensureEffectReady
      }
    }
    val sessionId = createSessionId()
    eventTrackApi?.setStatus(sessionId)

    val result = effectLoader.loadEffect(context, silent = true)
    result.onSuccess {
      Logger.info("ProfileRecordEffectPreloadComponent", "ensureEffectReady success, $it")
      // Duration is the current time minus timeoutMs, so timeoutMs is treated as a start
      // timestamp; e.g. timeoutMs 1000 and now 1500 reports "500".
      val timeout = if (timeoutMs > 0) System.currentTimeMillis() - timeoutMs else 0
      eventTrackApi?.logEventWithValue(
        "id_record_download_effect",
        mutableMapOf(
          "is_success" to "true",
          "duration" to timeout.toString()
        ),
        "INFO"
      )
      eventTrackApi?.logEvent(
        "id_record_download_effect",
        mutableMapOf(
          "is_success" to "true",
          "duration" to timeout.toString()
        )
      )
      // The callback runs only on success; on failure it is never called.
      function(it, sessionId)
    }.onFailure {
      Logger.error("ProfileRecordEffectPreloadComponent", "ensureEffectReady fail", it)
      val timeout = if (timeoutMs > 0) System.currentTimeMillis() - timeoutMs else 0
      eventTrackApi?.logEventWithValue(
        "id_record_download_effect",
        mutableMapOf(
          "is_success" to "false",
          "duration" to timeout.toString()
        ),
        "INFO"
      )
      eventTrackApi?.logEvent(
        "id_record_download_effect",
        mutableMapOf(
          "is_success" to "false",
          "duration" to timeout.toString()
        )
      )
    }
  }

}
