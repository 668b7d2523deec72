/*
 * Wires three fields of the message list view model's state to the list. The high-risk flag is set
 * on the list itself, while media masking and the has-more flag go to the power-list ability. Each
 * selectSubscribe reacts only to its own field, with the default subscription config.
 */
package app.ui

import com.bytedance.assem.arch.view.UIContentAssem
import com.ss.android.ugc.aweme.im.messagelist.api.ability.MessagePowerListAbility
import com.ss.android.ugc.aweme.im.messagelist.api.viewmodel.IIMessageListViewModel

object MessageListAssemBinder : (UIContentAssem, PowerList) -> Unit {
        override operator fun invoke(assem: UIContentAssem, list: PowerList) {
            val messageListViewModel by assem.viewModel<ViewState, IIMessageListViewModel>()
            val powerListAbility = abilityLazy { assem.findAbility<MessagePowerListAbility>() }
            assem.selectSubscribe(
                messageListViewModel,
                MessageListVmState::isHighRiskConversation,
                defaultSubscriptionConfig(),
            ) {
                list.isHighRiskConversation = it
            }
            assem.selectSubscribe(
                messageListViewModel,
                MessageListVmState::isMediaMessageMasking,
                defaultSubscriptionConfig(),
            ) {
                // If no power-list ability is found, this update and the has-more one below have
                // no effect.
                powerListAbility.value?.setMediaMsgMasking(it)
            }
            assem.selectSubscribe(
                messageListViewModel,
                MessageListVmState::hasMoreMessages,
                defaultSubscriptionConfig(),
            ) {
                powerListAbility.value?.setHasMore(it)
            }

        }
    }
