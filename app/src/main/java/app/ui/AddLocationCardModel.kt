/*
 * Holds one post (aweme) with two flags about adding a location, and tells a diffing list whether
 * two cards are the same item or show the same content. Identity uses the post's aid alone, while
 * content also compares both flags.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme

class AddLocationCardModel(
    val aweme: Aweme,
    val isLocationAdded: Boolean,
    val addLocationError: Boolean,
) : DiffItem2 {
    override fun areContentsTheSame(other: DiffItem2): Boolean {
        val otherCard = other as? AddLocationCardModel
        // The aid is compared first, and the flag checks run only once the aids match. So a card
        // whose flag changed but whose aid is the same is the same item with changed content.
        return otherCard?.aweme?.aid == aweme.aid
            && otherCard!!.addLocationError == addLocationError
            && otherCard.isLocationAdded == isLocationAdded
    }

    override fun areItemTheSame(other: DiffItem2): Boolean {
        val otherCard = other as? AddLocationCardModel
        return otherCard?.aweme?.aid == aweme.aid
    }

    override fun getChangePayload(newItem: DiffItem2): Any? {
        return null
    }

    override fun toString(): String = "AddLocationCardModel(isLocationAdded=$isLocationAdded, addLocationError=$addLocationError, aweme=$aweme)"

    override fun hashCode(): Int {
        var result = isLocationAdded.hashCode()
        result = 31 * result + addLocationError.hashCode()
        result = 31 * result + aweme.hashCode()
        return result
    }

    /**
     * Unlike the diff checks, equals and hashCode compare the whole aweme object, not just its
     * aid.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AddLocationCardModel) return false
        if (isLocationAdded != other.isLocationAdded) return false
        if (addLocationError != other.addLocationError) return false
        if (aweme != other.aweme) return false
        return true
    }
}
