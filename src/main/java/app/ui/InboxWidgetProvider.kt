/*
 * Keeps a cached list of inbox widget injectors for one account at a time. getWidgets compares the
 * stored user id with the account service's current one and drops the cache when they differ. It
 * rebuilds the list through createWidgets whenever the cache is empty. createWidgets builds a
 * fresh list whose contents depend on the layout experiment, two flags and lists returned by other
 * services. The cache and user id are shared object state, changed inside getWidgets under the
 * object's monitor.
 */
package app.ui

import com.ss.android.ugc.aweme.inbox.shop.ShopEntranceMigrationWidgetInjector
import com.ss.android.ugc.aweme.inbox.skylight.InboxSkylightWidgetV2Injector
import com.ss.android.ugc.aweme.inbox.v2.container.TopBannerWidgetContainerInjector
import com.ss.android.ugc.aweme.inbox.v2.container.UserCardWidgetContainerInjector
import com.ss.android.ugc.aweme.inbox.widget.multi.ArchiveEntranceWidgetInjector
import com.ss.android.ugc.aweme.inbox.widget.multi.InboxEntranceWidgetContainerInjector
import com.ss.android.ugc.aweme.inbox.widget.multi.InboxFilterBarWidgetInjector
import com.ss.android.ugc.aweme.inbox.widget.multi.NoticeWidgetInjector
import com.ss.android.ugc.aweme.inbox.widget.v2.inbox.InboxFragmentWidgetInjectProtocol
import com.ss.android.ugc.aweme.notification.banner.InboxBannerWidgetInjector
import com.ss.android.ugc.aweme.notification.banner.InboxLegacyTopBannerWidgetInjector
import com.ss.android.ugc.aweme.notification.view.guidepush.BulletBoardGuideWidgetInjector

public object InboxWidgetProvider {

    @JvmField
    public var currentUserId: String? = AccountServiceProvider.getService().curUserId

    @Volatile
    @JvmField
    public var widgets: List<InboxFragmentWidgetInjectProtocol> = SharedEmptyList

    @Synchronized
    public fun getWidgets(): List<InboxFragmentWidgetInjectProtocol> {
        // проверяем совпадение userId
        val currentId = AccountServiceProvider.getService().curUserId
        // Example: the stored id is "A" and the service now returns "B", so this is true; the
        // cached list is discarded and rebuilt for B.
        val userChanged = currentUserId != currentId

        if (userChanged) {
            currentUserId = AccountServiceProvider.getService().curUserId
        }

        val needClearCache = userChanged

        // если кэш невалиден, то обнуляем
        if (needClearCache) {
            widgets = SharedEmptyList
        }

        // если пусто — пересобираем
        if (widgets.isNotEmpty()) return widgets

        widgets = createWidgets()
        return widgets
    }

    // строит виджеты
    @JvmStatic
    public fun createWidgets(): MutableList<InboxFragmentWidgetInjectProtocol> {
        // The returned list keeps the insertion order used below.
        val defaultWidgets = ArrayList<InboxFragmentWidgetInjectProtocol>()
        defaultWidgets.add(InboxEntranceWidgetContainerInjector())
        defaultWidgets.add(UserCardWidgetContainerInjector())

        // состав верхней части экрана зависит от лейаута
        if (InboxExperiment.isLegacyLayout()) {
            defaultWidgets.add(InboxLegacyTopBannerWidgetInjector())
            // The cast below checks only that the result is a List, not its element types. A null
            // or non-list result adds nothing.
            defaultWidgets.add(InboxBannerWidgetInjector())
            (ChatListApiHolder.getApi().getNewBannerWidgets() as? List<InboxFragmentWidgetInjectProtocol>)
                ?.let(defaultWidgets::addAll)
        } else {
            defaultWidgets.add(TopBannerWidgetContainerInjector())
            defaultWidgets.add(BulletBoardGuideWidgetInjector())
            (ChatListApiHolder.getApi().getLegacyWidgets() as? List<InboxFragmentWidgetInjectProtocol>)
                ?.let(defaultWidgets::addAll)
            defaultWidgets.add(ShopEntranceMigrationWidgetInjector())
        }

        // skylight-блок добавляется, только если флаг выключен
        if (!FriendsTabGate.isEnabled()) {
            defaultWidgets.add(InboxSkylightWidgetV2Injector())
        }

        // общие блоки: уведомления и фильтры
        defaultWidgets.add(NoticeWidgetInjector())
        defaultWidgets.add(InboxFilterBarWidgetInjector())

        // архив добавляется только при включённом флаге
        val isNoticeServiceActive = InboxSettings.isNoticeReady()
        if (isNoticeServiceActive) {
            defaultWidgets.add(ArchiveEntranceWidgetInjector())
        }

        // в конец добавляем дополнительные виджеты
        defaultWidgets.addAll(FriendRecommendTracker.instance.getRecommendWidgets())
        return defaultWidgets
    }
}
