/*
 * On an emoji tap, runs the base handling, then asks the fragment to hide with animation, handing
 * it the fragment, emoji text and index.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.im.sdk.editshare.sendto.EditShareKeyboardDialogFragment
import kotlin.jvm.internal.AwS32S1101000_10

class EditShareEmojiListener(
    val fragment: EditShareKeyboardDialogFragment
) : EmojiClickListener() {

    override fun onEmojiClick(i: Int, view: View, text: String) {
        super.onEmojiClick(i, view, text)
        fragment.hideWithAnimation(AwS32S1101000_10(fragment, text, i, 2))
    }
}
