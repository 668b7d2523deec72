/*
 * Manages one profile banner slot inside a fragment's container. attach wires the container, the
 * lifecycle observer and an optional popup show listener once, and onPageDestroy undoes all of it
 * and clears the banner state. showBanner validates the model and picks the registered provider
 * for its template type. It then either parks the model as pendingBanner while a popup is showing
 * or posts a BannerShowRunnable to the container. dismiss cancels the hide task, clears the shown
 * state, and notifies the provider and the upload executor.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import app.lambdas.BannerHideTask
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.poplayer.core.PopupManager
import com.ss.android.ugc.aweme.profilebanner.data.ProfileBannerInfoModel
import com.ss.android.ugc.aweme.profilebanner.data.ProfileBannerModel
import com.ss.android.ugc.common.component.fragment.ComponentFragment
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicReference

class ProfileBannerContainerManager {
	var container: ViewGroup? = null
	var lifecycle: Lifecycle? = null
	var lifecycleObserver: LifecycleEventObserver? = null
	var pageCondition: (() -> Boolean)? = null
	/**
	 * showBanner searches these in order, so the first provider that matches a template type wins.
	 */
	val providers = CopyOnWriteArrayList<ProfileBannerTemplate>()
	var attached = false
	/**
	 * At most one hide task is kept; each path that replaces or clears it first removes it from
	 * the container's callbacks.
	 */
	var hideTask: BannerHideTask? = null
	val bannerModelRef = AtomicReference<ProfileBannerModel?>(null)
	/**
	 * A non-null value means a banner is shown; it chooses between create and hot update and
	 * decides whether a popup defers a new banner.
	 */
	val currentView = AtomicReference<View?>(null)
	var showingProvider: ProfileBannerTemplate? = null
	/**
	 * Set only when a popup is showing and nothing is displayed; cleared on page destroy.
	 */
	var pendingBanner: ProfileBannerModel? = null
	var popupDismissRegistered = false

	val popupShowListener = PopupShowListener(this)
	val popupDismissListener = PopupDismissListener(this)

	fun attach(fragment: ComponentFragment, container: ViewGroup, isAllowProfile: (() -> Boolean)?) {
		// Repeated attach calls are ignored until onPageDestroy resets attached.
		if (attached) return
		attached = true
		this.container = container
		pageCondition = isAllowProfile
		lifecycle = fragment.lifecycle
		lifecycleObserver = BannerLifecycleObserver(this).also { fragment.lifecycle.addObserver(it) }
		// onPageDestroy removes this listener under the same flag check.
		if (ProfileBannerConfig.usePopupProtection.value) { PopupManager.showListeners.add(popupShowListener) }
	}

	fun onPageDestroy() {
		ProfileBannerLog.logDebug("onPageDestroy")
		// The log comes before the guard, so calls made while detached still log but change
		// nothing.
		if (!attached) return
		hideTask?.let { task -> container?.let { HandlerHook.viewRemoveCallbacks(it, task) } }
		hideTask = null
		lifecycleObserver?.let { lifecycle?.removeObserver(it) }
		lifecycleObserver = null
		lifecycle = null
		pendingBanner = null
		if (popupDismissRegistered) { popupDismissRegistered = false; PopupManager.dismissListeners.remove(popupDismissListener) }
		container = null
		bannerModelRef.set(null)
		currentView.set(null)
		showingProvider = null
		attached = false
		if (ProfileBannerConfig.usePopupProtection.value) { PopupManager.showListeners.remove(popupShowListener) }
	}

	fun showBanner(model: ProfileBannerModel): Boolean {
		ProfileBannerLog.logDebug("showBanner")
		val meta = model.metaModel
		val info = model.infoModel
		if (meta == null || info == null) {
			ProfileBannerLog.logWarn("data is empty")
			ProfileBannerOutreach.trackBannerExposure(null, "data_empty", null, false)
			return false
		}
		if (info.bannerKey.isNullOrEmpty()) {
			ProfileBannerLog.logWarn("banner key is empty")
			ProfileBannerOutreach.trackBannerExposure(info, "data_error", info.strategyKey, false)
			return false
		}
		// Matches info.templateType against each BannerTemplateType's type; an unknown value is
		// tracked as template_not_exist.
		val templateType = BannerTemplateType.entries.firstOrNull { it.type == info.templateType }
		if (templateType == null) {
			ProfileBannerLog.logWarn("template not exist")
			ProfileBannerOutreach.trackBannerExposure(info, "template_not_exist", info.strategyKey, false)
			return false
		}
		ProfileBannerLog.logDebug("registeredProviders:$providers, this:$this, count:${providers.size}")
		val provider = providers.firstOrNull { it.getTemplateType() == templateType }
		if (provider == null) {
			ProfileBannerLog.logWarn("provider not register")
			ProfileBannerOutreach.trackBannerExposure(info, "provider_not_register", info.strategyKey, false)
			return false
		}
		// Only a first show waits for a popup; a banner already shown goes on to the hot-update
		// path.
		if (currentView.get() == null && PopupManager.isPopupShowing()) {
			ProfileBannerLog.logDebug("popup is showing, pending banner. key=${info.bannerKey}")
			pendingBanner = model
			// The flag keeps the dismiss listener from being added twice across repeated pending
			// calls.
			if (!popupDismissRegistered) { popupDismissRegistered = true; PopupManager.dismissListeners.add(popupDismissListener) }
			return true
		}
		// Without a container or context the call still returns true, though nothing is posted.
		val container = this.container ?: return true
		val context = container.context ?: return true
		// Posting defers the view work to the container's queue, so true means the banner was
		// accepted, not that it is already shown.
		HandlerHook.viewPost(container, BannerShowRunnable(this, provider, context, info, meta, model, container))
		return true
	}

	fun dismiss(provider: ProfileBannerTemplate, info: ProfileBannerInfoModel, reason: String) {
		// Removes the scheduled hide so it does not run after this dismiss.
		hideTask?.let { task -> container?.let { HandlerHook.viewRemoveCallbacks(it, task) } }
		hideTask = null
		currentView.set(null)
		bannerModelRef.set(null)
		showingProvider = null
		provider.onDismiss()
		// The disappear event goes to the same upload executor as the show event and carries the
		// given reason.
		EventLogger13.uploadExecutor.execute(BannerDisappearTask(info, reason))
		val statsState = ProfileBannerStats.state
	}
}
