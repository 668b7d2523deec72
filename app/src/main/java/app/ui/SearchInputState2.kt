/*
 * Immutable search-input snapshot whose equality, hash and text form all cover the keyword, the
 * focus flag and the AI-mode flag together.
 */
package app.ui

class SearchInputState2(val keyword: String, val isFocus: Boolean, val fromAIMode: Boolean) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SearchInputState2) return false
        if (keyword != other.keyword) return false
        if (isFocus != other.isFocus) return false
        return fromAIMode == other.fromAIMode
    }

    /**
     * Folds each field in with a multiplier of 31, so two states that are equal by equals always
     * hash alike.
     */
    override fun hashCode(): Int {
        var result = keyword.hashCode()
        result = 31 * result + ViewUtils5.hashBoolean(isFocus)
        return 31 * result + ViewUtils5.hashBoolean(fromAIMode)
    }

    override fun toString(): String {
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("InputState(keyword=").append(keyword).append(", isFocus=").append(isFocus).append(", fromAIMode=").append(fromAIMode).append(')'))
    }
}
