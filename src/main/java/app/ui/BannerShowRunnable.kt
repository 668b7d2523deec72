/*
 * Posted to the container by showBanner, it either shows a banner for the first time or
 * hot-updates the one already shown. On a first show it builds the view through the provider, adds
 * it only to an empty group, uploads a show event, and for non-persistent banners schedules a
 * BannerHideTask. Otherwise it checks the hot-update conditions in order and updates the view only
 * when all of them pass. Either way the manager's stored model is replaced, and throwables that
 * ExceptionGuard does not swallow are rethrown.
 */
package app.ui

import android.content.Context
import android.view.ViewGroup
import app.lambdas.BannerHideTask
import app.lambdas.EventEmitTask
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.profilebanner.data.ProfileBannerInfoModel
import com.ss.android.ugc.aweme.profilebanner.data.ProfileBannerMetaModel
import com.ss.android.ugc.aweme.profilebanner.data.ProfileBannerModel

class BannerShowRunnable(
	val manager: ProfileBannerContainerManager,
	val provider: ProfileBannerTemplate,
	val context: Context,
	val info: ProfileBannerInfoModel,
	val meta: ProfileBannerMetaModel,
	val model: ProfileBannerModel,
	val group: ViewGroup,
) : Runnable {
	override fun run() {
		MethodTrace.begin("ProfileBannerContainerManager@7630.showBanner\$1\$1")
		try {
		with(manager) {
			// A null currentView means nothing is shown, so this branch creates the view;
			// currentView is set only at the end, so a throw midway leaves it null.
			if (currentView.get() == null) {
				ProfileBannerLog.logDebug("start create view")
				val view = provider.createView(context, info)
				with(group) { 
                    if (childCount == 0) { 
                        addView(view) 
                    } else { 
                        ProfileBannerLog.logDebug("container has child") 
                    } 
                }
                with(provider) { onShow() }
                with(manager) { ProfileBannerLog.logDebug("onBannerShow"); with(EventLogger13.uploadExecutor) { execute(EventEmitTask(meta, info, 25)) } }
				if (!meta.isPersistent) {
					// falls back to eight seconds when no duration is given
					val remain = if (info.duration > 0) info.duration * 1000L else 8000L
					// Any earlier hide task is removed from the container before the new one is
					// posted, so at most one is pending; a duration of 5 posts it after 5000 ms.
					hideTask?.let { task -> container?.let { HandlerHook.viewRemoveCallbacks(it, task) } }
					val task = BannerHideTask(manager, provider, info, 3)
					hideTask = task
					container?.let { HandlerHook.viewPostDelay(it, task, remain) }
				}
				currentView.set(view)
				showingProvider = provider
			} else {
				// A hot update needs meta.hotUpdate, a matching bannerKey and a changed
				// strategyKey; each failed check only logs a warning.
				with(manager) { if (!meta.hotUpdate) { ProfileBannerLog.logWarn("banner update is blocked. can not hot update") } else if (currentView.get() == null) { ProfileBannerLog.logWarn("banner update blocked. banner is not showing") } else if (bannerModelRef.get()?.infoModel?.bannerKey != info.bannerKey) { ProfileBannerLog.logWarn("banner update blocked. banner key is not the same") } else if (bannerModelRef.get()?.infoModel?.strategyKey == info.strategyKey) { ProfileBannerLog.logWarn("banner update blocked. strategy key is not changed") } else { ProfileBannerLog.logDebug("start update view"); currentView.get()?.let { provider.updateView(it, info) } } }
			}
			// This runs after both branches, so even a blocked update replaces the stored model.
			bannerModelRef.set(model)
		}
		} catch (e: Throwable) {
			if (!ExceptionGuard.shouldSwallow(e)) {
				throw e
			}
		}
		MethodTrace.end("ProfileBannerContainerManager@7630.showBanner\$1\$1")
	}
}
