/*
 * Reads and clears the reply target of a chat input through a MessageReplyVM that is resolved from
 * a caller-supplied key and lifecycle owner. Both public calls are marked main-thread only and
 * pass their key and owner straight to buildViewModel.
 */
package app.ui

import androidx.annotation.MainThread
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.LifecycleOwner
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.input.reply.MessageReplyVM

object MessageReplyActions : ReplyingMsgService {
    @MainThread
    override fun getReplyingMessage(key: String, owner: LifecycleOwner): Message? {
        val vm = buildViewModel(key, owner)
        // Yields null when the reply state has no value or the value has no message.
        return vm.replyInfoState.value?.message
    }

    @MainThread
    override fun clearReplyingMessage(key: String, owner: LifecycleOwner) {
        val vm = buildViewModel(key, owner)
        vm.setReplyInfo(null)
    }

    /**
     * If owner does not implement HasDefaultViewModelProviderFactory, the safe cast passes null to
     * defaultFactoryOf.
     */
    private inline fun buildViewModel(key: String, owner: LifecycleOwner): MessageReplyVM {
        val keyProducer = { key }
        return ViewModelDelegate(
            MessageReplyVM::class,
            { keyProducer() },
            DefaultViewModelConfig(),
            ViewModelOwners.storeOwnerOf(owner),
            ViewModelFactories.defaultFactoryOf(owner as? HasDefaultViewModelProviderFactory),
            { it },
            null,
            null,
            null,
        ).value
    }
}
