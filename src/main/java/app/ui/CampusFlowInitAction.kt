/*
 * Given an Assembler, this callback registers two actions for the fragment. When a page is given
 * and pageViews holds a view for it, it also adds a post action for that page and view, and
 * records the page in shownPages. CampusTagSelector checks the same set, so it will not launch
 * that page again.
 */
package app.ui

import com.bytedance.assem.arch.core.Assembler
import com.ss.android.ugc.aweme.friends.model.SchoolMutualStruct
import com.ss.android.ugc.profile.business.ur.school.modifyschool.CampusFlowFragment
import kotlin.jvm.internal.AwS361S0200000_2
import kotlin.jvm.internal.AwS563S0100000_1

internal class CampusFlowInitAction(
    private val fragment: CampusFlowFragment,
    private val page: CampusPage?,
    private val skip: CampusFlow,
    private val sourcePage: AddSchoolEnterFrom,
    private val isPrivateSchool: Boolean,
    private val source: ContentKind,
    private val recommendReason: String,
    private val schoolMutualStruct: SchoolMutualStruct
) : (Assembler) -> Unit {
    override fun invoke(assembler: Assembler) {
        assembler.addAction(fragment, AwS563S0100000_1(fragment, 122))

        assembler.addAction(
            fragment, OpenSchoolFriendsLambda(
                page, skip, sourcePage, isPrivateSchool, source,
                recommendReason, schoolMutualStruct
            )
        )
        // A null page, or a page with no view in pageViews, gets no post action and is not marked
        // as shown.
        page?.let {
            val view = fragment.pageViews[it]
            if (view != null) {
                assembler.addPostAction(
                    fragment,
                    AwS361S0200000_2
                        (it, view, 141)
                )
                fragment.shownPages.add(it)
            }
        }
    }
}
