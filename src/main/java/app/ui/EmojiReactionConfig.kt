package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object EmojiReactionConfig {
    val groupValue = lazy(AFwS178S0000000_4.`get$arr$`(6754))

    val emojiList = ListUtils9.listOf("\uD83D\uDE0D", "\uD83D\uDE02", "\uD83D\uDE33")

    val targetGroup = 1

    fun isInGroup(): Boolean = (groupValue.value as Number).toInt() == targetGroup
}
