/*
 * Looks up the social avatar service and, when it is present, picks a dark or light key from the
 * theme of the avatar image's context. It fetches the value for that key and runs
 * AvatarCardImageApplyCoroutine with that value and the cell on DispatcherProvider.dispatcher.
 * Trace calls enclose the whole run.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.im.sticker.impl.panel.ui.adapter.powercells.SocialAvatarPlaceholderPageCell
import com.ss.android.ugc.ur.socialavatar.ISocialAvatarService
import kotlinx.coroutines.withContext

/**
 * Looks up the avatar card image for the current theme and applies it to the cell on the dispatcher.
 */
class AvatarCardLoadCoroutine(private val cell: SocialAvatarPlaceholderPageCell) : suspend (Any?) -> Unit {
   public override suspend fun invoke(scope: Any?) {
      TraceLogger.begin("SocialAvatarPlaceholderPageCell@a9bc.onItemViewCreated$5")
      val service = pluggableSpi(ISocialAvatarService::class.java)
      val result: Unit
      // With no registered service, the lookup is skipped and only the trace is closed.
      if (service == null) {
         result = Unit
      } else {
         val context: android.content.Context = cell.getAvatarImage().getContext()
         var finalResult: Unit
         if (ThemeUtils.isDarkMode(context)) {
            val darkUrl = service.deleteAvatar("social_avatar_card_img_dark")
            // A null value leaves the image untouched, and no switch to the dispatcher happens.
            if (darkUrl != null) {
				withContext(DispatcherProvider.dispatcher, AvatarCardImageApplyCoroutine(darkUrl, cell))
			}
            finalResult = Unit
         } else {
            val lightUrl = service.deleteAvatar("social_avatar_card_img_light")
            if (lightUrl != null) {
				withContext(DispatcherProvider.dispatcher, AvatarCardImageApplyCoroutine(lightUrl, cell))
			}
            finalResult = Unit
         }
         result = finalResult
      }
      TraceLogger.end("SocialAvatarPlaceholderPageCell@a9bc.onItemViewCreated$5")
      return result
   }
}
