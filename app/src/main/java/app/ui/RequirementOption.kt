/*
 * Names one check: an evaluator that tests a value of type C, plus an optional guard that decides
 * whether the option is enabled.
 */
package app.ui

class RequirementOption<C>(
    val name: String,
    val evaluator: (C) -> Boolean,
    val enabledIf: (() -> Boolean)? = null
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RequirementOption<*>) return false

        if (name != other.name) return false
        // Lambdas do not override equals, so options built from separately created lambdas are
        // unequal even when they have the same name.
        if (evaluator != other.evaluator) return false
        if (enabledIf != other.enabledIf) return false

        return true
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + evaluator.hashCode()
        result = 31 * result + (enabledIf?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Option(name=$name, evaluator=$evaluator, enabledIf=$enabledIf)"
    }
}
