/*
 * Reducer that switches the new-post view model to the given topic category. It calls setState
 * only when the current category differs, so reselecting the same one changes nothing.
 */
package app.ui

import com.bytedance.android.livesdk.chatroom.api.SpaceTopicCategory
import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.perks.subspace.newpost.vm.SubSpaceNewPostVM

class CategoryStateReducer(val category: SpaceTopicCategory, val vm: SubSpaceNewPostVM) : Function1<PostVMState, Unit> {

    override fun invoke(state: PostVMState) {
        if (state.vmCurrentTopicCategory != category) {
            vm.setState(PgcTopicCategorySelectLambda(category))
        }
    }
}
