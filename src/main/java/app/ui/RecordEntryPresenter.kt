/*
 * Records follow-up publish tracking when the user enters the record page. On creation it prepares
 * the account service and subscribes reportRecordEntry to the "in to record" event. Each time that
 * event fires for a user who is not logged in, values from the short video context are copied into
 * FollowUpTracker. The promo id is saved to the "publish" Keva repo.
 */
package app.ui

import account.AccountService
import com.bytedance.keva.Keva
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext

/**
 * Record-page component that stores follow-up publish tracking info when the record page is entered.
 */
class RecordEntryPresenter(override val diContainer: DiContainer) : BaseComponent3<ApiComponent>(), ApiComponent, ApiComponentOwner {
    private val shortVideoContext: ShortVideoContext by DiProvider.provide(diContainer, ShortVideoContext::class.java, null)

    override val apiComponent: ApiComponent
        get() = this

    fun reportRecordEntry() {
        // Logged-in users return here, so tracking is copied only when isLogin is false.
        if (ServiceLocator30.instance().accountService.isLogin) return
        FollowUpTracker.setShootWay(shortVideoContext.shootWay)
        FollowUpTracker.setCreativeInfo(shortVideoContext.creativeInfo)
        val model = shortVideoContext.creativeModel
        FollowUpTracker.setOriginalSoundWithBgm(model.micDataModel.recordOriginalSoundWithBGM)
        FollowUpTracker.setPageTag(PublishSessionState.pageTag)
        FollowUpTracker.setFirstItemId(model.followUpPublishTrackerModel.followUpFirstItemId)
        FollowUpTracker.setItemIdGroups(model.followUpPublishTrackerModel.followUpItemIdGroups)
        FollowUpTracker.setEnterFromFeed(model.followUpPublishTrackerModel.enterRecordFromFeed)

        // A null promo id is stored as an empty string, so each reported entry overwrites the key
        // instead of leaving an older id behind.
        Keva.getRepo("publish")
            .storeString("follow_up_promo_id", model.followUpPublishTrackerModel.followUpPromoId ?: "")
    }

    override fun onCreate() {
        super.onCreate()
        AccountService.provide().prepare()
        // The handler reads shortVideoContext through its delegate only when the event fires, not
        // at registration.
        ServiceLocator30.instance().eventBus().runOnEvent("in to record", ::reportRecordEntry)
    }

}
