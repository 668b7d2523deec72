/*
 * Binds a User to an avatar view and keeps that binding in step with account changes. bindUser
 * clears the person state when the uid changes and records the user. It then either calls
 * applyUser directly or launches a job on a main-dispatcher scope. onUserIdChanged attaches or
 * detaches the lazily created controller as an account listener. stopTracking detaches it and
 * cancels the scope. updateBoldFields marks "photo" as bold when avatar fields differ and pushes
 * the user to the view.
 */
package app.ui

import android.view.ViewGroup
import com.ss.android.ugc.aweme.avatar.AvatarComponentView
import com.ss.android.ugc.aweme.im.saas.host.api.foundation.IMFoundationBridgeApi
import com.ss.android.ugc.aweme.profile.model.User
import kotlin.jvm.internal.AwS11S0220000_25
import kotlin.jvm.internal.AwS552S0100000_25
import kotlinx.coroutines.JobSupport

abstract class AvatarBinder4(view: AvatarComponentView) {
	val containerLazy = LazyFactory2.lazy(AwS552S0100000_25(this, 1652))
	val scope: ScopeHolder = CoroutineScopeFactory2.create(CoroutineDispatchers.mainDispatcher)
	@JvmField
	val personState = AvatarSource3(null, null, null)
	val fallbackState = AvatarSource3(null, null, null)
	val container: ViewGroup
		get() = containerLazy.value as ViewGroup
	abstract val avatarView: AvatarComponentView
	val controllerLazy = LazyFactory2.lazy(AwS552S0100000_25(this, 1653))
	abstract fun createController(): UserUpdateListener3

	var boundUser: User? = null

	var listening = false

	var loadJob: JobHandle? = null

	companion object {
		fun launchBindJob(context: CoroutineContextHolder, function: () -> Any?): JobHandle {
			return CoroutineLauncher6.launch(context, null, null, LaunchWithCatchCoroutine(function, null), 3)
		}

	}

	abstract fun applyUser(data: Any?, allowSync: Boolean, option: Boolean)

	fun bindUser(data: Any?, allowSync: Boolean, option: Boolean) {
		val uid = (data as? User)?.uid
		// Two null uids compare equal, so rebinding a user without a uid keeps the state; going
		// from uid "a" to "b" resets it.
		if (uid != this.boundUser?.uid) {
			this.getPersonState().reset()
		}
		this.boundUser = data as? User
		val api: IMFoundationBridgeApi? = IMFoundationBridgeApiProvider.get()
		// Without the bridge switch, binding runs synchronously only when allowed
		if (api != null && api.isAsyncBindEnabled() || !allowSync) {
			val support: JobSupport? = this.loadJob
			support?.LIZ(null)
			// Storing the handle lets the next bind reach this job before it launches its own.
			this.loadJob = launchBindJob(this.scope, AwS11S0220000_25(this, data, allowSync, option, 1))
			return
		}
		applyUser(data, allowSync, option)
	}

	fun updateBoldFields(user: User, other: User) {
		val avatarType = (this.avatarView
			.getCurrentActiveBusiness().get(BusinessType.PERSON) as? PersonState)
		// runCatching swallows any failure here, including the account-service cast, and the
		// inline return exits the whole method.
		kotlin.runCatching {
			val userState=avatarType?:return
			if (!userState.active) {
				return
			}
			var list = other.boldFields
			// "photo" is added only when absent and some avatar field differs; a null list becomes
			// a one-item list.
			if (list == null || !list.contains("photo")) {
				if (UserChangeUtils.isChanged(other, user) || other.socialAvatarWithBackground != user.getSocialAvatarWithBackground() || other.getSocialAvatarWithoutBackground() != user.getSocialAvatarWithoutBackground() || other.getDynamicSocialAvatar() != user.getDynamicSocialAvatar()) {
					if (list != null) {
						list = ListUtils10.addItem("photo", list)
					} else {
						list = ListUtils9.fromArray("photo")
					}
				}
			}
			val currentUser = (ServiceLocator15.instance.accountService as UserSession3).getCurrentUser()
			if (currentUser != null) {
				currentUser.boldFields = list
			}
			other.setBoldFields(list)
			this.avatarView
				.updateUser(other, null)
		}
	}

	fun onUserIdChanged(oldUserId: String?, newUserId: String?) {
		// The listener is added when the id moves to the current user and removed when it moves
		// away; equal ids do nothing.
		if (oldUserId != newUserId) {
			val instance = ServiceLocator15.instance
			val curUserId = (instance.accountService as UserSession3).getCurUserId()
			if (newUserId == curUserId) {
				(instance.accountService as UserSession3).addUserChangeListener(this.controllerLazy.value as UserUpdateListener3)
			} else if (oldUserId == curUserId) {
				(instance.accountService as UserSession3).removeUserChangeListener(this.controllerLazy.value as UserUpdateListener3)
			}
		}
	}

	fun stopTracking() {
		kotlin.runCatching {
			if (this.listening) {
				(ServiceLocator15.instance.accountService as UserSession3).removeUserChangeListener(this.controllerLazy.value as UserUpdateListener3)
			}
			// Cancelling the scope runs even when no listener was registered.
			CoroutineScopeFactory2.cancel(this.scope, null)
		}
	}
	open fun getPersonState(): AvatarSource3 {
		return this.personState
	}
}
