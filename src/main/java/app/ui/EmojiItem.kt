/*
 * Wraps an Emoji as a diff item; identity and content checks both use data-class equality, and no
 * change payload is produced.
 */
package app.ui

import com.ss.android.ugc.aweme.socialavatar.saas.mixstudio.Emoji

data class EmojiItem(
    val emoji: Emoji
) : DiffItem {
    public override fun areItemTheSame(other: DiffItem): Boolean {
        return other == this
    }

    public override fun areContentsTheSame(other: DiffItem): Boolean {
        return other == this
    }

    public override fun getChangePayload(other: DiffItem): Any? {
        return null
    }
}
