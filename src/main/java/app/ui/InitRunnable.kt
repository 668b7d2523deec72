/*
 * Runs location setup for the scene that LocationPermissionManager2.currentScene holds. On boot,
 * it decides whether a popup is enabled, then either installs the location plugin or reports
 * permission status and checks login state. On login, it shows the permission popup when a forced
 * login had deferred it. A second switch then reports status and checks login for the switch and
 * login scenes, and de-initialises location services on logout. run() wraps this in a trace
 * section and swallows only throwables the filter marks ignorable.
 */
package app.ui

import com.ss.android.agilelogger.ALog

object InitRunnable : Runnable {
	fun runInit() {
		ALog.i("LocationPermission", "initRunnable run ${LocationPermissionManager2.currentScene}")
		// Initialised before the boot branch reads the store.
		KevaRepo.initialize()
		val controlConfig = SdkControlConfigProvider.getConfig()
		LocationSdkHolder.applyConfig(controlConfig) { }

		when (LocationPermissionManager2.currentScene) {
			LocationScene.SCENE_BOOT -> {
				ALog.i(
					"LocationPermission",
					"shouldInitLocationSDK - isInAllowLocationMode: ${LocationPermissionManager2.isInAllowLocationMode()}" +
						",isScenesEmpty: ${LocationPopupManager.isScenesEmpty()}" +
						", permission: ${KevaRepo.getStore().getBoolean("has_consented_location_permission", false)}"
				)
				// With the default popup in use this is that popup's enabled state; otherwise it
				// is true only when at least one popup scene is registered.
				val enableInit = if (LocationController.useDefaultPopup) {
					LocationController.defaultPopup.isEnabled()
				} else {
					LocationPopupManager.isScenesEmpty().not()
				}
				if (enableInit) {
					val service = PluginServiceHolder.pluginService
					// The != true check treats a null plugin service the same as a missing plugin,
					// so installation is attempted.
					if (service?.checkPluginInstalled("com.ss.android.ugc.aweme.df_location") != true) {
						ALog.i("LocationPermission", "going to install location plugin")
						LocationPluginLoader.install(AppContextHolder.appContext, LocationInstallCallback())
					} else {
						ALog.i("LocationPermission", "plugin installed, going to init location SDK")
						LocationPermissionManager2.reportLocationPermissionStatus(LocationPermissionManager2.currentScene)
						LocationPermissionManager2.checkLoginState()
					}
				} else {
					// With no popup enabled, status reporting and the login check run without
					// looking at the plugin.
					ALog.i("LocationPermission", "plugin installed, going to init location SDK")
					LocationPermissionManager2.reportLocationPermissionStatus(LocationPermissionManager2.currentScene)
					LocationPermissionManager2.checkLoginState()
				}
			}
			LocationScene.SCENE_LOGIN -> {
				if (LocationPermissionManager2.forcedLoginPending) LocationPermissionManager2.showPermissionPopup()
			}
			else -> {}
		}

		// For SCENE_LOGIN both switches run, so a deferred popup can be shown first and then
		// checkLoginState may try to show it again.
		when (LocationPermissionManager2.currentScene) {
			LocationScene.SCENE_SWITCH, LocationScene.SCENE_LOGIN -> {
				LocationPermissionManager2.reportLocationPermissionStatus(LocationPermissionManager2.currentScene)
				LocationPermissionManager2.checkLoginState()
			}

			LocationScene.SCENE_LOGOUT -> LocationServices.current.deInit()
			else -> {}
		}
	}

	override fun run() {
		TraceHelper.beginSection("LocationPermissionManager@1882.initRunnable\$1")
		try {
			runInit()
		} catch (t: Throwable) {
			// Throwables the filter does not mark ignorable propagate to the executor or the
			// direct caller.
			if (!ExceptionFilter.isIgnorable(t)) throw t
		}
		TraceHelper.endSection("LocationPermissionManager@1882.initRunnable\$1")
	}
}
