/*
 * Implements a ResponseSource whose subscribe behaviour depends on kind. Kind 0 starts a coroutine
 * on the IO dispatcher that runs a noticeboard bitmap download action for keyword. Kind 1 filters
 * a set of conversations by display name and emits the matches. The companion loadBitmap decodes
 * the file at a downloaded path and gives the emitter either an ARGB_8888 copy or an
 * ImageLoadException.
 */
package app.ui

import android.graphics.Bitmap
import androidx.lifecycle.lifecycleScope
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.noticeboard.guest.ui.NoticeboardEnlargeFragment
import com.bytedance.android.livesdk.livesetting.linkmic.multilive.MultiGuestV3NoticeFixSetting
import com.bytedance.mt.protector.impl.UriProtector
import com.ss.android.ugc.aweme.im.common.model.BaseContact
import com.ss.android.ugc.aweme.im.contacts.api.model.IMConversation
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * payload is cast to a fragment for kind 0 and to a Set for kind 1. Any other kind does nothing,
 * so the emitter is never signalled.
 */
class ContactSearchLoader(val payload: Any?, val keyword: String, val kind: Int) :
    ResponseSource<Any> {

    override fun subscribe(emitter: ResolveEmitter<Any>) {
        when (kind) {
            0 -> {
                if (MultiGuestV3NoticeFixSetting.getValue()) {
                    val fragment = payload as NoticeboardEnlargeFragment
                    // Launching in the view lifecycle scope cancels the download when the
                    // fragment's view is destroyed. Reading viewLifecycleOwner throws if the
                    // fragment has no view.
                    fragment.viewLifecycleOwner.lifecycleScope.launch(
                        DefaultScheduler.ioDispatcher,
                        block = NoticeboardDownloadBitmapAction(keyword, emitter)
                    )
                } else {
                    // This standalone scope has no lifecycle owner, so nothing here cancels the
                    // coroutine when the screen goes away.
                    val bgScope = CoroutineScope(DefaultScheduler.ioDispatcher)
                    bgScope.launch(
                        block = NoticeboardDownloadBitmapFallbackAction(keyword, emitter)
                    )
                }
            }
            1 -> {
                // Elements that are not IMConversation are dropped instead of failing a cast.
                val conversations = payload as Set<*>
                val conversationList = ArrayList<IMConversation>()
                for (element in conversations) {
                    if (element is IMConversation) {
                        conversationList.add(element)
                    }
                }
                // Lowercasing both sides with Locale.ROOT gives a case-insensitive match that does
                // not depend on the device locale. For example, keyword "AnN" matches the name
                // "Joanna".
                val lower = keyword.lowercase(Locale.ROOT)
                val filtered = ArrayList<IMConversation>()
                for (element in conversationList) {
                    val displayName = (element as BaseContact).getDisplayName()
                    // A null display name becomes an empty string, which matches only an empty
                    // keyword.
                    val name = if (displayName != null) displayName.lowercase(Locale.ROOT) else ""
                    if (name.contains(lower, false)) {
                        filtered.add(element)
                    }
                }
                // The emitted list may be empty. An empty keyword keeps every conversation.
                emitter.onSuccess(filtered)
            }
        }
    }

    companion object {
        @JvmStatic
        suspend fun loadBitmap(downloadedPath: String, emitter: ResolveEmitter<in Bitmap>, shouldEmit: Boolean) {
            val uri = UriProtector.parse(downloadedPath)
            val bitmap = BitmapSaver2.decode(uri, null)
            // The emitter gets an error if the caller passed shouldEmit as false, if decoding
            // returned null, or if the bitmap is already recycled.
            if (!shouldEmit || bitmap == null || bitmap.isRecycled()) {
                emitter.onError(ImageLoadException())
            } else {
                try {
                    // The recycled state is checked again just before copying. Any Exception
                    // thrown by copy or onSuccess is reported as an ImageLoadException.
                    if (!bitmap.isRecycled()) {
                        // The copy is a new immutable ARGB_8888 bitmap, separate from the decoded
                        // one.
                        val copy = bitmap.copy(Bitmap.Config.ARGB_8888, false)
                        emitter.onSuccess(copy)
                    } else {
                        emitter.onError(ImageLoadException())
                    }
                } catch (e: Exception) {
                    emitter.onError(ImageLoadException())
                }
            }
        }
    }
}
