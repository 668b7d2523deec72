/*
 * Orders users by initial letter, treating a missing initial as "#". "#" sorts after every other
 * initial, whichever side it is on, and all other pairs use plain string comparison.
 */
package app.ui

import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser

object InitialLetterComparator : Comparator<IMUser> {
    override fun compare(o1: IMUser, o2: IMUser): Int {
        var initial1: String = o1.getInitialLetter() ?: "#"
        var initial2: String = o2.getInitialLetter() ?: "#"
        return if (initial1.compareTo(initial2) < 0 && initial1 == "#" && initial2 != "#") {
            1
        } else if (initial1.compareTo(initial2) > 0 && initial1 != "#" && initial2 == "#") {
            -1
        } else {
            initial1.compareTo(initial2)
        }
    }
}
