/*
 * Orders IMUser values by ascending searchType with nulls first: null against a user gives -1, and
 * two nulls give 0.
 */
package app.ui

import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser
import java.util.Comparator

object IMUserSearchTypeComparator : Comparator<IMUser?> {

    override fun compare(leftOp: IMUser?, rightOp: IMUser?): Int {
        if (leftOp == null) {
            return if (rightOp == null) {
                0
            } else {
                -1
            }
        } else if (rightOp == null) {
            return 1
        }
        return leftOp.searchType.compareTo(rightOp.searchType);
    }
}
