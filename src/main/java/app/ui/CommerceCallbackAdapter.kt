/*
 * Adapts a CommerceProfileFeedManager and two supplied functions to the CommerceCallbacks
 * interface. The user, self flag and model are read live from the feed manager, the aweme comes
 * from awemeSupplier, and changes go to detailAction.
 */
package app.ui

import com.ss.android.ugc.aweme.awemeservice.api.IAwemeService
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.profile.model.User
import kotlin.jvm.internal.AwS299S0300000_22

/**
 * Gives the commerce profile proxy access to the feed manager's user, model and current aweme.
 */
class CommerceCallbackAdapter(
    val feedManager: CommerceProfileFeedManager,
    val awemeSupplier: AwemeSupplier,
    val detailAction: AwS299S0300000_22
) : CommerceCallbacks {

    override fun getUser(): User {
        return feedManager.mModel.user
    }

    override fun isSelf(): Boolean {
        return feedManager.isSelf
    }

    override fun getModel(): BaseListModel<Aweme, *> {
        return feedManager.mModel
    }

    override fun getAweme(): Aweme {
        return awemeSupplier.invoke()
    }

    override fun onAwemeChanged(position: Int, aweme: Aweme) {
        // Runs detailAction with the aweme and position first, then passes the same aweme to
        // IAwemeService.updateAweme.
        detailAction.invoke(aweme, position)
        ServiceManager.get().getService(IAwemeService::class.java).updateAweme(aweme)
    }
}
