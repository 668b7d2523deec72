/*
 * Collects the live-interaction services in one object, each fetched from ServiceManager inside a
 * LazyFactory.createLazy wrapper. Each getter reads its wrapper's value and casts it to the
 * service interface, so a lookup that yields null or another type fails at the cast. Several
 * interfaces have two wrappers that make the same lookup, and the getters read only one wrapper of
 * each pair.
 */
package app.ui

import com.bytedance.android.live.liveinteract.api.IInteractService
import com.bytedance.android.live.liveinteract.competition.service.ILiveCompetitionExternalService
import com.bytedance.android.live.liveinteract.competition.service.ILiveCompetitionInternalService
import com.bytedance.android.live.liveinteract.match.service.ILiveMatchService
import com.bytedance.android.live.liveinteract.match.service.IMatchAICommentaryService
import com.bytedance.android.live.liveinteract.multiguestv3.service.IMultiGuestV3InternalServiceV2
import com.bytedance.android.live.liveinteract.multihost.biz.quickcohost.service.IQuickCoHostService
import com.bytedance.android.live.liveinteract.multihost.core.service.IMultiHostService
import com.bytedance.android.livesdkapi.host.IHostAppContext

object LiveInteractServices {
    /**
     * Each property holds the wrapper, not the service; read value or use the matching getter to
     * reach the service.
     */
    val competitionExternalService = LazyFactory.createLazy { ServiceManager.getService(ILiveCompetitionExternalService::class.java) }
    val competitionInternalService = LazyFactory.createLazy { ServiceManager.getService(ILiveCompetitionInternalService::class.java) }
    val hostAppContext = LazyFactory.createLazy { ServiceManager.getService(IHostAppContext::class.java) }
    val interactService = LazyFactory.createLazy { ServiceManager.getService(IInteractService::class.java) }
    /**
     * Same lookup as interactService; getInteractService reads the other wrapper.
     */
    val interactServiceHolder = LazyFactory.createLazy { ServiceManager.getService(IInteractService::class.java) }
    /**
     * Resolves InteractStateProvider, which getLiveMatchHelper returns.
     */
    val liveMatchHelper = LazyFactory.createLazy { ServiceManager.getService(InteractStateProvider::class.java) }
    /**
     * Resolves the multi-guest V3 service read by getMultiGuestV3Service; multiGuestServiceHolder
     * makes the same lookup.
     */
    val liveMatchHelperHolder = LazyFactory.createLazy { ServiceManager.getService(IMultiGuestV3InternalServiceV2::class.java) }
    /**
     * Same lookup as liveMatchService, which is the one getLiveMatchService reads.
     */
    val liveMatchHolder = LazyFactory.createLazy { ServiceManager.getService(ILiveMatchService::class.java) }
    val liveMatchService = LazyFactory.createLazy { ServiceManager.getService(ILiveMatchService::class.java) }
    val matchAICommentaryService = LazyFactory.createLazy { ServiceManager.getService(IMatchAICommentaryService::class.java) }
    val matchCommentaryHolder = LazyFactory.createLazy { ServiceManager.getService(IMatchAICommentaryService::class.java) }
    val multiGuestServiceHolder = LazyFactory.createLazy { ServiceManager.getService(IMultiGuestV3InternalServiceV2::class.java) }
    val multiHostHolder = LazyFactory.createLazy { ServiceManager.getService(IMultiHostService::class.java) }
    val quickCoHostService = LazyFactory.createLazy { ServiceManager.getService(IQuickCoHostService::class.java) }

    fun getCompetitionExternalService(): ILiveCompetitionExternalService {
        // Non-null cast, so this throws if the service lookup produced null.
        return competitionExternalService.value  as ILiveCompetitionExternalService
    }

    fun getCompetitionInternalService(): ILiveCompetitionInternalService {
        return competitionInternalService.value   as ILiveCompetitionInternalService
    }

    fun getHostAppContext(): IHostAppContext {
        return hostAppContext.value as IHostAppContext
    }

    fun getInteractService(): IInteractService {
        return interactService.value as IInteractService
    }

    fun getMatchAICommentaryService(): IMatchAICommentaryService {
        return matchAICommentaryService.value as IMatchAICommentaryService
    }

    fun getLiveMatchService(): ILiveMatchService {
        return liveMatchService.value  as ILiveMatchService
    }

    fun getLiveMatchHelper(): InteractStateProvider {
        return liveMatchHelper.value as InteractStateProvider
    }

    fun getMultiHostService(): IMultiHostService {
        // Reads multiHostHolder, the only wrapper for IMultiHostService.
        return multiHostHolder.value as IMultiHostService
    }

    fun getMultiGuestV3Service(): IMultiGuestV3InternalServiceV2 {
        // Reads liveMatchHelperHolder rather than multiGuestServiceHolder, although both resolve
        // the same interface.
        return liveMatchHelperHolder.value as IMultiGuestV3InternalServiceV2
    }

    fun getQuickCoHostService(): IQuickCoHostService {
        return quickCoHostService.value as IQuickCoHostService
    }
}
