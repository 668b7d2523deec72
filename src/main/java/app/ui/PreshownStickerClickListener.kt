package app.ui

import android.view.View
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.mesagelist.MessageListFooterViewModel
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.preshown.PreshownStickerBannerReusedUISlotAssem
import kotlin.jvm.internal.AFwS232S0000000_10
import kotlin.jvm.internal.AwS537S0100000_10

class PreshownStickerClickListener(
    private val assem: PreshownStickerBannerReusedUISlotAssem
) : View.OnClickListener {

    override fun onClick(view: View) {
        var fragment = ViewFragmentUtils.findFragment(view) ?: return
        
        val scopeInstance = CompetitionCallbackSingleton
        val vmKClass = MessageListFooterViewModel::class
        val parentScopeGetter = AwS537S0100000_10(vmKClass, 1737)
        val keyFactory = AFwS232S0000000_10.`get$arr$`(550)
        
        val vmLazy: AssemVMLazy<MessageListFooterViewModel> = when {
            scopeInstance == DefaultPolicy -> {
                val vmProviderFactory = ViewModelScopeFactory.createVmResolver(fragment, vmKClass)
                val ownerFactoryFactory = ViewModelFactory4()
                val lifecycleScopeFactory = LifecycleActivityProvider(fragment, true)
                val storeScopeFactory = ViewModelStoreLookup(fragment, true)
                val parentFactoryGetter = AwS537S0100000_10(fragment as HasDefaultViewModelProviderFactory, 1738)
                val parentVmGetter = FragmentActivityViewModelGetter(fragment, true)
                val parentVmStoreGetter = ViewModelStoreProvider(fragment, true)
                val parentVmFactoryGetter = FactoryProvider(fragment, true)
                val keyProvider = keyFactory
                
                AssemVMLazy(
                    vmProviderFactory, parentScopeGetter, ownerFactoryFactory,
                    lifecycleScopeFactory, storeScopeFactory, parentFactoryGetter,
                    parentVmGetter, parentVmStoreGetter, parentVmFactoryGetter, keyProvider
                )
            }
            scopeInstance is ParentScope -> {
                val vmProviderFactory = ViewModelScopeFactory.createVmResolver(fragment, vmKClass)
                val parentStoreOwnerGetter = AwS537S0100000_10(fragment, 1739)
                AssemVMFactory.createAssemVmLazy(
                    fragment, scopeInstance, vmProviderFactory, parentScopeGetter, parentStoreOwnerGetter,
                    keyFactory, null, null, null
                )
            }
            scopeInstance == scopeInstance -> {
                val vmProviderFactory = ViewModelScopeFactory.createVmResolver(fragment, vmKClass)
                val ownerFactoryFactory = ViewModelFactory4()
                val lifecycleScopeFactory = ViewModelScopeFactory.createLifecycleScopeUncached(fragment)
                val storeScopeFactory = ViewModelScopeFactory.createStoreScopeUncached(fragment)
                val parentFactoryGetter = AwS537S0100000_10(fragment as HasDefaultViewModelProviderFactory, 1740)
                val parentVmGetter = FragmentActivityViewModelGetter(fragment, false)
                val parentVmStoreGetter = ViewModelStoreProvider(fragment, false)
                val parentVmFactoryGetter = FactoryProvider(fragment, false)
                val keyProvider = keyFactory
                
                AssemVMLazy(
                    vmProviderFactory, parentScopeGetter, ownerFactoryFactory,
                    lifecycleScopeFactory, storeScopeFactory, parentFactoryGetter,
                    parentVmGetter, parentVmStoreGetter, parentVmFactoryGetter, keyProvider
                )
            }
            else -> throw IllegalArgumentException("Do not support this scope here.")
        }
        
        val footerViewModel = vmLazy.value
        footerViewModel.updateScore(StickerTriggerType.CLICK_CLOSE_BTN)
        
        val noticeVM = app.ui.CommonChatNoticeVmFactory().value
        noticeVM.dismissNotice(ChatNoticeType.PRESHOWN_STICKERS)
        
        // Analytics
        val cid = assem.getSessionInfo().conversationId
        val currentId = assem.getSessionInfo().let {
            if (it is ChatInfo) it.singleChatFromUserId else null
        }
        val chatType = if (assem.getSessionInfo() is ChatInfo) {
            ChatType4.SINGLE
        } else {
            ChatType4.GROUP
        }
        val scene = assem.sceneConfig?.sceneId ?: ""
        val count = assem.sceneConfig?.preshownStickerItem?.size ?: 0
        val action = CloseTag
        val stickerTypes = assem.sceneConfig?.let { StickerTypeMapper.mapStickerTypes(it) } ?: emptySet()
        
        reportSuggestedStickers(
            cid, currentId, chatType, scene, count, action, stickerTypes,
            false, 384
        )
    }
}
