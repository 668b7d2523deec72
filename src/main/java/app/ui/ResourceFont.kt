/*
 * Font whose properties are all constant: null weight, style 0 and loading strategy 0. Every
 * instance is therefore equal to every other and hashes to 0.
 */
package app.ui

class ResourceFont : Font {
    override fun toString(): String {
        // The text shows resId as 0 and leaves the wording for style and strategy to their
        // describe helpers.
        return "ResourceFont(resId=" + 0 + ", weight=" + null + ", style=" + FontStyle.describe(
                0
        ) + ", loadingStrategy=" + FontLoadingStrategy.describe(0) + ')'
    }

    override fun hashCode(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ResourceFont) return false
        return true
    }

    override val weight: FontWeight?
        get() = null

    override val style: Int
        get() = 0

    override val loadingStrategy: Int
        get() = 0
}
