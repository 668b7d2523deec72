/*
 * Singleton that picks one IProfileLemon8Service the first time it is accessed and forwards every
 * interface call to it unchanged. A service found in ServiceRegistry is preferred. Otherwise it
 * uses a default ProfileLemon8ServiceImpl stored on ServiceRegistry, creating it under a lock if
 * none exists yet. Because the choice is made once, callers of any method reach the same
 * implementation for the life of the process.
 */
package app.ui

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import com.ss.android.ugc.aweme.profile.IProfileLemon8Service
import com.ss.android.ugc.aweme.profile.model.Lemon8Struct
import com.ss.android.ugc.profile.business.ur.edit.ProfileLemon8ServiceImpl

internal object Lemon8ServiceProxy : IProfileLemon8Service {
    /**
     * Assigned once in init, so a service registered after first access is never used here.
     */
    private val delegate: IProfileLemon8Service

    init {
        val service = ServiceRegistry.getService(IProfileLemon8Service::class.java, false)
        delegate = if (service != null) {
            // The lookup's result is cast; a registered object that does not implement the
            // interface throws ClassCastException.
            service as IProfileLemon8Service
        } else {
            // Fall back to a single shared default implementation
            if (ServiceRegistry.profileLemon8Service == null) {
                // The lock is the interface's Class object, so it is shared with any other code
                // that synchronizes on that same object.
                synchronized(IProfileLemon8Service::class.java) {
                    // The null check is repeated inside the lock so a thread that waited does not
                    // replace an instance another thread has just stored.
                    if (ServiceRegistry.profileLemon8Service == null) {
                        ServiceRegistry.profileLemon8Service = ProfileLemon8ServiceImpl()
                    }
                }
            }
            // Uses the shared field, whichever thread created it, so every fallback path gets the
            // same instance.
            ServiceRegistry.profileLemon8Service
        }
    }

    /**
     * This and every override below pass their arguments straight to delegate and return its
     * result unchanged; how null callbacks or empty strings are handled is up to the delegate.
     */
    override fun bindAccount(
        accountName: String,
        authCallback: ((String) -> Unit)?,
        guideCardInitialCallback: ((String) -> Unit)?
    ) {
        delegate.bindAccount(accountName, authCallback, guideCardInitialCallback)
    }

    override fun setDialogTexts(title: () -> String, content: () -> String) {
        delegate.setDialogTexts(title, content)
    }

    override fun canShowEntrance(context: HostActivity): Boolean {
        return delegate.canShowEntrance(context)
    }

    override fun reportPopupShow(
        view: Context,
        popupMap: Map<String, String>
    ) {
        delegate.reportPopupShow(view, popupMap)
    }

    override fun showAuthorizeDialog(
        context: Activity,
        iconUrl: String,
        isVerify: Boolean
    ) {
        delegate.showAuthorizeDialog(context, iconUrl, isVerify)
    }

    override fun shouldShowGuide(activity: HostActivity): Boolean {
        return delegate.shouldShowGuide(activity)
    }

    override fun openLemon8Profile(view: Context, data: Lemon8Struct) {
        delegate.openLemon8Profile(view, data)
    }

    override fun isEnabled(): Boolean {
        return delegate.isEnabled()
    }

    override fun attachEntrance(layout: ViewGroup, containerHeight: ProfileBottomPartScene) {
        delegate.attachEntrance(layout, containerHeight)
    }

    override fun reportPopupClick(
        view: Context,
        popupMap: Map<String, String>
    ) {
        delegate.reportPopupClick(view, popupMap)
    }

    override fun handleBindResult(height: Int, activity: Activity) {
        delegate.handleBindResult(height, activity)
    }


    override fun buildProfileUrl(
        uid: String,
        region: String,
        secUid: String
    ): String {
        return delegate.buildProfileUrl(uid, region, secUid)
    }

    override fun requestAuthorization(
        activity: Activity,
        profileLink: Map<String, String>,
        onSuccess: () -> Unit,
        onFailure: () -> Unit
    ) {
        delegate.requestAuthorization(activity, profileLink, onSuccess, onFailure)
    }

    override fun fetchBindStatus(
        activity: HostActivity,
        uid: String,
        popupProvider: kotlin.jvm.functions.Function1<*, Unit>,
        showSettingDot: kotlin.jvm.functions.Function1<*, Unit>
    ) {
        delegate.fetchBindStatus(activity, uid, popupProvider, showSettingDot)
    }

    override fun dismissGuide(activity: HostActivity) {
        delegate.dismissGuide(activity)
    }

    override fun isGuideShowing(context: HostActivity): Boolean {
        return delegate.isGuideShowing(context)
    }

    override fun reportEvent(
        eventName: String,
        popupType: String,
        popup: String,
        enterMethod: String,
        enterFrom: String,
        uid: String
    ) {
        delegate.reportEvent(eventName, popupType, popup, enterMethod, enterFrom, uid)
    }

    override fun buildSchema(
        popup: String,
        uid: String
    ): String {
        return delegate.buildSchema(popup, uid)
    }
}
