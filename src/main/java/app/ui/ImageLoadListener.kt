/*
 * Routes image-load callbacks to one of two static handler sets chosen by kind, with target cast
 * to the cell type that kind expects. Kind 0 treats target as a sticker view holder and, after a
 * load, may hand a runnable for it to HandlerHook. Kind 1 treats target as a mention cell and puts
 * a fixed drawable on its avatar when loading fails. Any other kind makes every callback do
 * nothing. A target of the wrong type for its kind throws ClassCastException in the handlers that
 * cast it.
 */
package app.ui

import runnable.ViewPostRunnable
import android.graphics.drawable.Animatable
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.android.livesdk.chatroom.mention.list.cell.LiveMentionVerticalCell
import com.bytedance.android.livesdk.livesetting.broadcast.LiveBroadcastPictureMemOpt
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.tiktok.lite.R

/**
 * Image load listener shared by live UI cells; [kind] selects which handler
 * set is applied to [target].
 */
public class ImageLoadListener(@JvmField var target: Any?, @JvmField val kind: Int) : ImageLoadListener5 {
    /**
     * Each override follows one pattern: the when on kind picks the matching companion handler and
     * passes this, so that handler can read target.
     */
    override fun onAnimationReady(p0: Animatable?) = when (kind) {
        0 -> onAnimationReady0(this, p0)
        1 -> onAnimationReady1(this, p0)
        else -> {}
    }

    override fun onLoaded(p0: Int, p1: Int, p2: String?) = when (kind) {
        0 -> onLoaded0(this, p0, p1, p2)
        1 -> onLoaded1(this, p0, p1, p2)
        else -> {}
    }

    override fun onRelease() = when (kind) {
        0 -> onRelease0(this)
        1 -> onRelease1(this)
        else -> {}
    }

    override fun onLoadFailed(p0: String?, p1: Exception?) = when (kind) {
        0 -> onLoadFailed0(this, p0, p1)
        1 -> onLoadFailed1(this, p0, p1)
        else -> {}
    }

    companion object {
        @JvmStatic
        fun onAnimationReady0(thiz: ImageLoadListener, p0: Animatable?) = Unit

        @JvmStatic
        fun onAnimationReady1(thiz: ImageLoadListener, p0: Animatable?) = Unit

        @JvmStatic
        fun onLoaded0(thiz: ImageLoadListener, p0: Int, p1: Int, p2: String?) {
            // When the sticker panel image size option is on, nothing is posted; returning here
            // also skips the cast of target below.
            if (LiveBroadcastPictureMemOpt.fitStickerPanelImageSize())
                return
            // Only holders whose item view tag equals 2 get the runnable; a null tag compares
            // unequal and skips it.
            if ((thiz.target as StickerViewHolder3).itemView.tag == 2) {
                val holder: RecyclerView.ViewHolder = thiz.target as StickerViewHolder3
                // The runnable is given the whole holder, not only its item view, and HandlerHook
                // receives it together with that item view instead of it running inside this load
                // callback.
                HandlerHook.viewPost(
                    holder.itemView,
                    ViewPostRunnable(holder, 153)
                )
            }
        }

        @JvmStatic
        fun onLoaded1(thiz: ImageLoadListener, p0: Int, p1: Int, p2: String?) = Unit

        @JvmStatic
        fun onRelease0(thiz: ImageLoadListener) = Unit

        @JvmStatic
        fun onRelease1(thiz: ImageLoadListener) = Unit

        @JvmStatic
        fun onLoadFailed0(thiz: ImageLoadListener, p0: String?, p1: Exception?) = Unit

        /**
         * The avatar view is reached through avatarView.value and given a fixed drawable resource;
         * p0 and p1 are ignored.
         */
        @JvmStatic
        fun onLoadFailed1(thiz: ImageLoadListener, p0: String?, p1: Exception?) {
            ((thiz.target as LiveMentionVerticalCell).avatarView.value as LiveImageView).setActualImageResource(R.drawable.el5)
        }
    }
}
