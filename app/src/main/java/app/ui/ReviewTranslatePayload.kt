/*
 * Serializable review translation state, compared by value, where translatedContent and
 * hasBeenTranslatedLocal are nullable.
 */
package app.ui

import java.io.Serializable

data class ReviewTranslatePayload(
    //true表示需要对review进行翻译处理
    val wantTranslate: Boolean,

    //翻译之后的评论内容,当 wantTranslate = true时候可以提供.
    val translatedContent: String?,
    //是否已经被用户本地翻译了
    val hasBeenTranslatedLocal: Boolean?,
) : Serializable
