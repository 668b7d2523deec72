/*
 * Pairs a predicate that selects action bar button configs with whether the matching buttons are
 * shown. The predicate is compared with the function object's own equals, so two separately
 * created lambdas compare by identity and are unequal even with the same body.
 */
package app.ui

import com.ss.android.ugc.aweme.im.chatroom.api.actionbar.ActionBarButtonConf

class ButtonDisplayState(
    val buttonPredicate: (ActionBarButtonConf) -> Boolean,
    val isShow: Boolean
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ButtonDisplayState) return false

        if (buttonPredicate != other.buttonPredicate) return false
        if (isShow != other.isShow) return false

        return true
    }

    override fun hashCode(): Int {
        var result = buttonPredicate.hashCode()
        result = 31 * result + isShow.hashCode()
        return result
    }

    override fun toString(): String {
        return "ButtonDisplayState(buttonPredicate=$buttonPredicate, isShow=$isShow)"
    }
}
