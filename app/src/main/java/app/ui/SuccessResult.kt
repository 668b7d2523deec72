/*
 * Wraps the content URI of a successful gallery copy as a BaseTextPreset subtype, with its own
 * toString.
 */
package app.ui

import android.net.Uri

data class SuccessResult(
    val contentUri: Uri?
) : BaseTextPreset() {

    override fun toString(): String {
        val sb = StringBuilderUtils.newStringBuilder()
        sb.append("Success(contentUri=")
        sb.append(contentUri)
        sb.append(')')
        return StringBuilderUtils.build(sb)
    }
}
