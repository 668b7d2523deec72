/*
 * ShopItem whose label is its name and whose check type is always REQUIRE_ANY, grouping several
 * RequirementOption entries.
 */
package app.ui

class RequireAnyRequirement<C>(
    val name: String,
    val options: List<RequirementOption<C>>
) : ShopItem<C>() {

    private val type: CheckType = CheckType.REQUIRE_ANY

    override fun getLabel(): String = name

    override fun getType(): CheckType = type

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RequireAnyRequirement<*>) return false

        if (name != other.name) return false
        // List equality compares the options in order using RequirementOption.equals. The type is
        // left out because it is the same for every instance.
        if (options != other.options) return false

        return true
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + options.hashCode()
        return result
    }

    override fun toString(): String {
        return "RequireAny(name=$name, options=$options)"
    }
}
