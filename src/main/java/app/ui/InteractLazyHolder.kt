/*
 * Keeps service handles from ServiceLocator behind lazy delegates, so each lookup happens on the
 * first read of its value rather than when the object is initialized.
 */
package app.ui

import com.bytedance.android.live.liveinteract.api.IInteractService
import com.bytedance.android.live.wallet.IWalletService

object InteractLazyHolder {
    /**
     * Kotlin's default lazy is synchronized, so concurrent first reads resolve each service only
     * once.
     */
    val interactPluginLazy = lazy {
        ServiceLocator.getService(IInteractPluginService::class.java)
    }
    val interactLazy = lazy {
        ServiceLocator.getService(IInteractAudienceService::class.java)
    }
    val sessionLazy = lazy {
        ServiceLocator.getService(IInteractSessionService::class.java)
    }

    val giftTrayAnimGateLazy = lazy {
        ServiceLocator.getService(GiftTrayAnimGate::class.java)
    }
    val roomLazy = lazy {
        ServiceLocator.getService(IRoomService::class.java)
    }
    val interactServiceHolderLazy = lazy {
        ServiceLocator.getService(IInteractService::class.java)
    }
    val walletLazy = lazy {
        ServiceLocator.getService(IWalletService::class.java)
    }

    val stateLazy = lazy {
        ServiceLocator.getService(IInteractStateService::class.java)
    }


    /**
     * Returns the GiftTrayAnimGate resolved by giftTrayAnimGateLazy, looking it up on the first
     * call.
     */
    fun getSessionPlugin(): GiftTrayAnimGate {
        return giftTrayAnimGateLazy.value as GiftTrayAnimGate
    }


    fun getInteractService(): IInteractService {
        return interactServiceHolderLazy.value as IInteractService
    }
}
