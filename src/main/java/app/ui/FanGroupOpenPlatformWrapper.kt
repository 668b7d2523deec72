/*
 * Routes group chat actions to an open-platform service built from the module name, scene and
 * type, and defers them when that service is missing. Each override first calls resolveService. On
 * null, the action is queued on the task executor as a FanGroupDfRunnable, which replays it
 * against this same wrapper once the plugin is ready. attachGroupFragment instead adds a
 * placeholder layout to the fragment's container and leaves loading to a posted runnable or a
 * lifecycle-bound callback.
 */
package app.ui

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import com.ss.android.ugc.aweme.fangroup.model.GroupInfo
import com.ss.android.ugc.aweme.openplatform.GroupChatOpenPlatformService
import kotlin.jvm.internal.AwS574S0100000_12

class FanGroupOpenPlatformWrapper(
	val moduleName: String,
	val scene: String,
	val type: String,
) : GroupActionDispatcher {
	fun attachGroupFragment(
		@IdRes containerViewResId: Int,
		conversationShortId: Int,
		fragment: Fragment,
		fanGroupBuildParam: FanGroupBuildParam?,
		listener: String?,
	) {
		val service = resolveService()
		if (service != null) {
			(service as GroupChatOpenPlatformService).openGroupPage(
				containerViewResId = containerViewResId,
				conversationShortId = conversationShortId,
				lifecycleOwner = fragment,
				fanGroupBuildParam = fanGroupBuildParam,
				listener = listener,
			)
		} else {
			// Nothing is attached when the fragment has no view or the container id is not found
			// in it.
			val root = fragment.view?.findViewById<ViewGroup>(containerViewResId) ?: return

			// The same box is shared by the layout's view builder and by whichever load runnable
			// or callback is scheduled below.
			val readyRef = ValueBox<Any>()
			val view: FrameLayout = ViewFactory4.createCenteredLayout(
				id = -1,
				context = fragment.requireContext(),
				buildView = AwS574S0100000_12(readyRef, 587)
			).apply {
				// The id given to the factory is replaced with a freshly generated view id.
				id = View.generateViewId()
			}

			// 插件已就绪时直接在主线程加载，否则等待下发完成
			if (GroupChatApi.isPluginReady()) {
				MainThreadUtils2.post(
					FanGroupLoadRunnable(
						fragment,
						readyRef,
						this,
						fragment,
						view,
						listener,
						conversationShortId,
						fanGroupBuildParam
					)
				)
			} else {
				GroupChatApi.bindLifecycle(
					fragment,
					FanGroupLoadCallback(
						readyRef,
						this,
						fragment,
						view,
						listener,
						conversationShortId,
						fanGroupBuildParam
					)
				)
			}
			root.addView(view)
		}
	}

	/**
	 * Returns null when no factory is set or create yields null, and callers treat that as the cue
	 * to defer.
	 */
	fun resolveService(): GroupActionDispatcher? =
		GroupChatApi.openPlatformServiceFactory?.create(
			moduleName = moduleName,
			scene = scene,
			type = type
		)

	/**
	 * 在 service 缺失时：显示 loading，等待 DF 下发后再执行 action。
	 */
	fun runWithService(context: Context, action: GroupActionDispatcher.() -> Unit) {
		// The dialog is created here and passed with isDirect false, so the runnable observes its
		// lifecycle and dismisses it after the action.
		val dialog = LoadingDialog3(context)
		TaskExecutor3.getInstance()
			.executeTask(
				FanGroupDfRunnable(
					loadingDialog = dialog,
					isDirect = false,
					function = action,
					wrapper = this
				)
			)
	}

	/**
	 * 在 service 已存在时可直接使用；缺失时同样触发 DF。
	 */
	private fun withService(context: Context, action: GroupActionDispatcher.() -> Unit) {
		// Because action returns Unit, the elvis branch runs only when resolveService returned
		// null.
		resolveService()?.action() ?: runWithService(context, action)
	}

	override fun showPublicGroup(context: Context, param: GroupIntegratedParam) =
		withService(context) { showPublicGroup(context, param) }

	override fun openPublicGroup(context: Context, param: GroupIntegratedParam) =
		withService(context) { openPublicGroup(context, param) }

	override fun showJoinGroup(context: Context, params: JoinGroupParams, contentUIConfig: JoinGroupPanelViewData?) {
		val service = resolveService()
		if (service != null) {
			service.showJoinGroup(context, params, contentUIConfig)
			return
		}
		runWithService(context) { showJoinGroup(context, params, contentUIConfig) }
	}

	override fun showGroupInvite(context: Context, param: GroupIntegratedParam, inviteEntranceUIParams: InviteStateBase) =
		withService(context) { showGroupInvite(context, param, inviteEntranceUIParams) }

	override fun showAccessSheet(
		requestParams: CreateGroupRequest,
		burialParams: CreateGroupETParams,
		extraParams: CreateGroupParams,
		dialog: LoadingDialog3?
	) {
		val service = resolveService()
		when {
			service != null -> service.showAccessSheet(requestParams, burialParams, extraParams, null)
			else -> {
				// A caller-supplied dialog goes with isDirect true, so the runnable leaves showing
				// and dismissing it to the caller.
				if (dialog != null) {
					TaskExecutor3.getInstance()
						.executeTask(
							FanGroupDfRunnable(
								loadingDialog = dialog,
								isDirect = true,
								function = { showAccessSheet(requestParams, burialParams, extraParams, null) },
								wrapper = this
							)
						)
					return
				}

				// Without a caller dialog, the top of ActivityStack2 supplies the context, and an
				// empty stack makes the call return silently.
				val top = ActivityStack2.getTop() ?: return
				val activity = top.getActivity()
				// Throws IllegalArgumentException when the top entry has no attached activity.
				requireNotNull(activity) { "$activity is not attached to an activity." }
				runWithService(activity) {
					showAccessSheet(requestParams, burialParams, extraParams, null)
				}
			}
		}
	}

	override fun fetchGroupInfo(
		context: Context,
		conversationId: String,
		buildParam: FanGroupBuildParam?,
		onSuccess: (GroupInfo?) -> Unit
	) = withService(context) { fetchGroupInfo(context, conversationId, buildParam, onSuccess) }
}
