package app.ui

import com.ss.android.ugc.aweme.affinity.model.SocialAffinityItem
import com.ss.android.ugc.aweme.experiment.InboxSkylightActivityDisplayConfigValue
import com.ss.android.ugc.aweme.im.sharepanel.api.service.IImActiveContactsProvider
import com.ss.android.ugc.aweme.inbox.skylight.plat.SkylightListViewModel
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.jvm.internal.AFwS259S0000000_25
import kotlin.jvm.internal.AwS552S0100000_25
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal class ActiveContactsLoader(x: InboxLoaderContext) : ContactsLoaderBase<UserPowerItem>(x = x) {
    var socialAffinityScores: Map<String, SocialAffinityItem>? = null

    val activeContactsProvider: IImActiveContactsProvider = ImSharePanelServices.get().activeContactsProvider()
    val activeContacts = CopyOnWriteArrayList<UserPowerItem>()
    val viewModel: SkylightListViewModel = x.listViewModel()
    val statusLimitCount = DefaultExpiryPolicy.config().numOfInboxSkyLightStatusLimitCount
    val scope = obtain(CoroutineDispatchers.mainDispatcher)
    val logger = BatchedListDispatcher("SkylightActivityStatusModule")
    val lazyConfig = LazyFactory2.create(AwS552S0100000_25(this, 1509))
    val contactLimit = x.getModulePriority(6)
    val mutex = Mutex()

    override suspend fun prepare() = Unit

    override suspend fun fetch(source: FetchSource): ContactsLoaderBase<UserPowerItem> {
        if (LazyConstant3367.lazyValue.value as Boolean) {
            SocialAffinityServiceProxy.takeIf { it.isReady() }?.let {
                socialAffinityScores = it.getAffinityItems("skylight_activity_status")
            }
        }
        logger.info("fetch $source")
        mutex.withLock {
            when (source) {
                FetchSource.REFRESH_ACTIVITY_STATUS -> {
                    // keep the current contacts, only refresh their status below
                }
                else -> {
                    val contacts = activeContactsProvider.fetchActiveContacts().distinctBy { it.user.uid }
                    activeContacts.clear()
                    activeContacts.addAll(contacts)
                    (lazyConfig.value as ActivityStatusManager?)?.addItems(
                        UserListMapper.map(contacts, AFwS259S0000000_25.`get$arr$`(521))
                    )
                }
            }
            val sessionMap = (lazyConfig.value as ActivityStatusManager?)?.getSessionMap() ?: emptyMap()
            activeContacts.forEachIndexed { index, it ->
                it.isActive = AffinityMapper.isOnline(sessionMap[it.user.uid])
                it.sortLimit = contactLimit
                val uid = it.user.uid
                it.subPriority = when {
                    LazyConstant3367.lazyValue.value as Boolean ->
                        socialAffinityScores?.get(uid)?.score?.let { score -> -score } ?: 0.0
                    else -> index.toDouble()
                }
            }
        }
        return this
    }

    override suspend fun process(): ContactsLoaderBase<UserPowerItem> {
        val totalLiveStoryCountExcludingMainStateStory =
            host.storyState().totalLiveStoryCountExcludingMainStateStory
        val config = InboxSkylightActivityDisplayExperiment.lazyValue.value as InboxSkylightActivityDisplayConfigValue
        // display_policy: 0 always shows, 1 never shows, 2 shows only while the live story count is below the threshold
        val shouldShow = when (config.display_policy) {
            0 -> true
            1 -> false
            2 -> totalLiveStoryCountExcludingMainStateStory < config.show_when_content_below
            else -> true
        }
        if (!shouldShow) {
            data = ArrayList()
            return this
        }
        val data = mutex.withLock {
            val result = ArrayList(
                activeContacts.filter {
                    val uid = it.user.uid ?: ""
                    val eligible = host.isUserAvailable(contactLimit, uid)
                            && !ServiceLocator31.accountUserService().isCurrentUser(it.user.uid)
                            && it.user.followStatus == 2
                    it.isActive && eligible
                }.take(statusLimitCount)
                    .map { UserPowerItem(it.user, it.isActive, it.sortLimit, it.subPriority) }
            )
            logger.debug("activeContactList ${activeContacts.size} processedData ${result.size}")
            result.forEach {
                it.user.uid?.let { uid ->
                    host.userModuleMap()[uid] = contactLimit
                }
            }
            result
        }
        this.data = data
        return this
    }

    override suspend fun update(source: FetchSource): ContactsLoaderBase<UserPowerItem> = this
}
