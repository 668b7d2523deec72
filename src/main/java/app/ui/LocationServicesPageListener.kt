/*
 * Connects the lifecycle of the location-services settings page to IFindCtxSettingService and to
 * the shared state in LocationServicesManager. setHost stores weak references to the context and
 * the ViewModelStoreOwner. bindPage and onResumePage read those references, so they only do their
 * owner- or context-dependent work after setHost has supplied live objects. bindPage logs the
 * entry, binds the owner and restores saved state, and onResumePage pushes the current context
 * into the view model. onPageDetach removes the registered lifecycle observer and clears the
 * manager's view-model reference.
 */
package app.ui

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelStoreOwner
import com.ss.android.ugc.aweme.compliance.privacy.settings.account.pages.locationservices.LocationServicesManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.setting.services.IFindCtxSettingService
import java.lang.ref.WeakReference

class LocationServicesPageListener : PageController2 {

    /**
     * Weak references, so get() returns null once the host has been collected, and dependent steps
     * are then skipped.
     */
    var contextRef: WeakReference<Context>? = null
    var ownerRef: WeakReference<ViewModelStoreOwner>? = null

    override fun attachListener(activity: HostActivity) {
        val findContextSetting = pluggableSpi(IFindCtxSettingService::class.java)
        (findContextSetting as? IFindCtxSettingService)?.onAttach(activity)
    }

    override fun onPageDetach() {
        val findContextSetting = pluggableSpi(IFindCtxSettingService::class.java)
        (findContextSetting as? IFindCtxSettingService)?.onDetach()
        // The observer is removed only when both the lifecycle and the observer exist. If the
        // lifecycle is gone, lifecycleObserver stays set.
        val value = LocationServicesManager.viewModelRef?.get()
        val lifecycle = value?.lifecycle
        val observer = LocationServicesManager.lifecycleObserver
        if (lifecycle != null && observer != null) {
            lifecycle.removeObserver(observer)
            LocationServicesManager.lifecycleObserver = null
        }
        // Cleared unconditionally, so later callbacks that go through viewModelRef do nothing.
        LocationServicesManager.viewModelRef = null
    }

    override fun onPageStop() {
    }

    override fun setHost(context: Context?, viewModelStoreOwner: ViewModelStoreOwner?) {
        contextRef = context?.let { WeakReference(it) }
        // A reference is created even for a null owner, so ownerRef is non-null but get() returns
        // null.
        ownerRef = WeakReference<ViewModelStoreOwner>(viewModelStoreOwner)
    }

    override fun setSections(sections: List<ComponentSection>?) {
    }

    override fun bindPage(pageView: PageConfig7, routeParams: Bundle?, reactBundle: Bundle?) {
        // Missing route params default to "privacy_setting" and 0. For example, a bundle without
        // "is_rec" logs 0.
        val enterFrom = routeParams?.getString("enter_from") ?: "privacy_setting"
        val isRecommend = routeParams?.getInt("is_rec") ?: 0
        val settingService = pluggableSpi(IFindCtxSettingService::class.java)
        (settingService as? IFindCtxSettingService)?.logEnter(isRecommend, enterFrom)
        val viewModelStoreOwner = ownerRef?.get()
        if (viewModelStoreOwner != null) {
            val findContextSetting = pluggableSpi(IFindCtxSettingService::class.java)
            (findContextSetting as? IFindCtxSettingService)?.bindViewModelStoreOwner(viewModelStoreOwner)
            // Only a HostActivity owner is bound as the manager's host.
            if (viewModelStoreOwner is HostActivity) {
                LocationServicesManager.bindHost(viewModelStoreOwner)
            }
        }
        val context = contextRef?.get()
        // Runs even when the context has been collected, passing null through.
        LocationServicesManager.restoreInstanceState(context, reactBundle)
    }

    override fun onPageStart() {
    }

    override fun onViewCreated(contentView: View?) {
    }

    override fun onResumePage() {
        val context = contextRef?.get()
        if (context != null) {
            val findContextSetting = pluggableSpi(IFindCtxSettingService::class.java)
            (findContextSetting as? IFindCtxSettingService)?.onResume(context)
            // Replaces the view model's context with the resumed one, leaving the other state
            // fields as they are.
            LocationServicesManager.viewModelRef?.get()?.setState {
                copy(context = context)
            }
        }
    }

    override fun onPagePause() {
    }

    override fun onSaveInstanceState(reactPageState: Bundle?) {
        // Saving is delegated entirely to LocationServicesManager.
        LocationServicesManager.saveInstanceState(reactPageState)
    }

}
