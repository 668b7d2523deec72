/*
 * Wraps a gameplay card and its event params as a diff item. The task key decides identity, and
 * seven displayed card fields decide content equality. getChangePayload always returns null.
 */
package app.ui

import com.bytedance.touchpoint.api.model.GameplayCard

class GameplayCardItem(
    val gameplayCard: GameplayCard,
    val eventParams: Map<String, String>
) : DiffItem2 {

    override fun areContentsTheSame(other: DiffItem2): Boolean {
        val otherItem = other as? GameplayCardItem ?: return false
        // Button text and jump link are compared null-safely, so two cards that both lack a button
        // match on those fields; eventParams is not compared here.
        return gameplayCard.title == otherItem.gameplayCard.title
            && gameplayCard.gameplayType == otherItem.gameplayCard.gameplayType
            && gameplayCard.taskKey == otherItem.gameplayCard.taskKey
            && gameplayCard.icon == otherItem.gameplayCard.icon
            && gameplayCard.button?.content?.text == otherItem.gameplayCard.button?.content?.text
            && gameplayCard.button?.jumpLink == otherItem.gameplayCard.button?.jumpLink
            && gameplayCard.description == otherItem.gameplayCard.description
    }

    override fun areItemTheSame(other: DiffItem2): Boolean {
        val otherItem = other as? GameplayCardItem ?: return false
        // Items sharing a taskKey count as one item, and areContentsTheSame then decides whether
        // its content changed.
        return gameplayCard.taskKey == otherItem.gameplayCard.taskKey
    }

    override fun getChangePayload(other: DiffItem2): Any? {
        return null
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is GameplayCardItem) {
            return false
        }
        // Unlike the diff checks, equals compares the whole card and eventParams, matching
        // hashCode.
        if (gameplayCard != other.gameplayCard) {
            return false
        }
        if (eventParams != other.eventParams) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        return 31 * gameplayCard.hashCode() + eventParams.hashCode()
    }

    override fun toString(): String {
        val sb = StringBuilderUtils.newBuilder()
        sb.append("GameplayCardItem(gameplayCard=")
        sb.append(gameplayCard)
        sb.append(", eventParams=")
        sb.append(eventParams)
        sb.append(')')
        return StringBuilderUtils.toText(sb)
    }
}
