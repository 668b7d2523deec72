/*
 * Groups a list of Aweme stories with a list of DiffItem2 lives; both are required and non-null,
 * and equality compares each list element by element, in order.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme

internal class ScatteredSkylightData(
    val stories: List<Aweme>,
    val lives: List<DiffItem2>
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ScatteredSkylightData) return false

        if (stories != other.stories) return false
        if (lives != other.lives) return false

        return true
    }

    override fun hashCode(): Int {
        var result = stories.hashCode()
        // Uses the usual 31-multiplier combine of the two list hashes.
        result = 31 * result + lives.hashCode()
        return result
    }

    override fun toString(): String {
        return "ScatteredSkylightData(stories=$stories, lives=$lives)"
    }
}
