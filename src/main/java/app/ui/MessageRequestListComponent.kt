/*
 * Builds the message request list page: it registers the single-chat, loading and header cell
 * types, then watches the list ViewModel's priority item list. The ViewModel is created lazily
 * through AssemVMLazy, with its owner chosen by a scope value. When that list becomes null or
 * empty, message-request filtering is switched off.
 */
package app.ui

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.ss.android.ugc.aweme.im.chatlist.impl.feature.messagerequest.ui.powercell.MessageRequestChatListSingleCell
import com.ss.android.ugc.aweme.im.chatlist.impl.feature.messagerequest.ui.powercell.MessageRequestHeaderCell
import com.ss.android.ugc.aweme.im.chatlist.impl.feature.messagerequest.ui.powercell.MessageRequestLoadingCell
import com.ss.android.ugc.aweme.im.chatlist.impl.feature.messagerequest.vm.MessageRequestListVM

class MessageRequestListComponent : PowerPageBase(), ViewModelSubscriber {

  // 按作用域创建 MessageRequestListVM 的懒加载代理
  private val vm: MessageRequestListVM by run {
    // The scope value picks which branch of the when builds the lazy delegate.
    val vmScope: Any = DefaultVMScope
    val viewModelClass = MessageRequestListVM::class
    val keyFactory = { viewModelClass.java.name }
    val initializer = { }
    // If this component offers a default ViewModel factory, that factory is passed on; otherwise
    // NoFactoryProducer is used.
    val factoryProducer = (this as? HasDefaultViewModelProviderFactory)?.let { factory ->
      { factory.defaultViewModelProviderFactory }
    } ?: NoFactoryProducer
    when (vmScope) {
      ParentVMScope -> AssemVMLazy(
          { viewModelClass },
          keyFactory,
          { },
          { this },
          { this },
          factoryProducer,
          { this },
          null,
          { this },
          initializer
      )
      is ProvidedVMScope -> {
        val ownerProducer = { this }
        // The provided scope resolves its owner from this component, and that single scope owner
        // fills every owner slot below.
        val scopeOwner = createScopeOwner { vmScope.resolveOwner(ownerProducer) }
        AssemVMLazy(
            { viewModelClass },
            keyFactory,
            ProvidedScopeInitializer(),
            { scopeOwner },
            { scopeOwner },
            factoryProducer,
            { scopeOwner },
            { scopeOwner },
            { scopeOwner },
            initializer
        )
      }
      DefaultVMScope -> AssemVMLazy(
          { viewModelClass },
          keyFactory,
          { },
          { this },
          { this },
          factoryProducer,
          { this },
          null,
          { this },
          initializer
      )
      // Unlike the other branches, the host branch passes the component itself in the factory
      // slot.
      HostVMScope -> AssemVMLazy(
          { viewModelClass },
          keyFactory,
          { },
          { this },
          { this },
          { this },
          null,
          null,
          { this },
          initializer
      )
      else -> throw IllegalArgumentException("Don't support this VMScope: $vmScope there")
    }
  }

  override fun onCreate() {
    //注册行cell
    bindCells(
        MessageRequestChatListSingleCell::class.java,
        MessageRequestLoadingCell::class.java,
        MessageRequestHeaderCell::class.java
    )
    // Runs each time the selected priority item list changes.
    selectSubscribe(vm, PriorityItemListProperty4::priorityItemList) {
      if (it.isNullOrEmpty()) {
        // With no priority items left, filtering is turned off on a debounced sender from
        // ChatListServiceImpl.
        ChatListServiceImpl.createISendByDebounce().setFilterMessageRequest(false)
      }
    }
  }
}
