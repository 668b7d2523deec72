/*
 * Groups a type, subtype, TextExtraStruct and text into one immutable value.
 */
package app.ui

import com.ss.android.ugc.aweme.model.TextExtraStruct

data class MentionKeyData(
    val type: Int,

    val subType: Int,

    val struct: TextExtraStruct,

    val text: String
)
