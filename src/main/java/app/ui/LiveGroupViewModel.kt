/*
 * Holds state for a live-group invite picker built from an invite template. It keeps a selection
 * set keyed by the template's convId, defaults, a title (null becomes empty) and users, each
 * created lazily on first read. Its coroutine scope sends errors to a handler bound to this
 * instance. The companion forwards live analytics events with the current user id and sec uid, and
 * does nothing when no analytics implementation is found.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpiForReal
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser
import com.ss.android.ugc.aweme.im.service.analytics.IIMGroupLiveAnalytics
import kotlinx.coroutines.CoroutineExceptionHandler

class LiveGroupViewModel(
    val config: BaseInviteTemplate,
    title: String?,
    users: List<IMUser>
) {
    val stateLazy = LazyFactory2.createLazy { SelectedStateSet(config.convId) }
    val defaultsLazy = LazyFactory2.createLazy { LiveGroupInviteDefaults() }

    val titleLazy = LazyFactory2.createLazy { title ?: "" }
    val usersLazy = LazyFactory2.createLazy { users }

    val scope = CoroutineScopeFactory2.create(
        CoroutineErrorHandler5(CoroutineExceptionHandler.Key, this).plus(JobFactory.getDispatcher())
    )

    companion object {
        fun reportLiveEvent(
            event: String,
            enterFrom: String,
            liveId: String,
            extra: HashMap<String, Any?>
        ) {
            pluggableSpiForReal(IIMGroupLiveAnalytics::class.java)?.LJIIJJI(
                event,
                enterFrom,
                getCurrentUserId(),
                liveId,
                extra,
                ServiceLocator15.instance.getSecUid()
            )
        }
    }
}
