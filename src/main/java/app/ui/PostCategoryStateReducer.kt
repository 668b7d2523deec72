/*
 * Reducer that selects the given topic category on the new-post view model. It calls setState only
 * when the state's current category differs from it.
 */
package app.ui

import com.bytedance.android.livesdk.chatroom.api.SpaceTopicCategory
import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subspace.newpost.vm.SubSpaceNewPostVM

class PostCategoryStateReducer(val category: SpaceTopicCategory, val vm: SubSpaceNewPostVM) : Function1<PostVMState2, Unit> {

    override fun invoke(state: PostVMState2) {
        if (state.vmCurrentTopicCategory != category) {
            vm.setState(TopicCategorySelectLambda(category))
        }
    }
}
