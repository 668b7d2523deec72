/*
 * Keeps per-account, in-memory mute state and a list of listeners for muting another user's
 * content, and runs the mute request itself. muteTheirPosts records the target as unmuted, then
 * runs MuteRequestCallable on the io scheduler and delivers its result on the main scheduler. The
 * result goes to MuteTheirPostsObserver, which marks the target muted on success, notifies the
 * listeners from getListeners and shows a toast. Listeners are held as SoftReferences, so
 * registering does not keep them alive. Both the listener list and the state map are created
 * lazily on first access.
 */
package app.ui

import android.app.Activity
import android.view.View
import androidx.fragment.app.Fragment
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.tiktok.lite.R
import java.lang.ref.SoftReference
import java.util.concurrent.CopyOnWriteArrayList
import Y.ExploreFeedCallback

object MuteTheirPostsManager {
    /**
     * Both fields are lazy holders; getValue yields the underlying collection, which the getters
     * below cast to a concrete type.
     */
    private val listeners = LazyFactory2.create(ListenersInitializer())
    private val muteStates = LazyFactory2.create(MuteStatesInitializer())

    @JvmStatic
    fun muteTheirPosts(user: User, fragment: Fragment?, activity: Activity?, source: FeedPanelSource, muteType: MuteType, anchorView: View?, onComplete: (Boolean) -> Unit) {
        val uid = user.getUid()
        // Without a uid there is nothing to mute, so the caller is told false at once and no
        // request is sent.
        if (uid == null) {
            onComplete(false)
            return
        }
        // The state is set to unmuted before the request; only MuteTheirPostsObserver, on result
        // code 1, flips it to true.
        setMuteState(muteType, uid, false)
        // Three handlers are passed to subscribe: the observer for a result, an
        // ExploreFeedCallback, and MuteErrorHandler for a failure.
        TimerObservable.fromCallable(MuteRequestCallable(user, source, muteType, 0))
            .subscribeOn(MainScheduler.ioScheduler())
            .observeOn(MainScheduler2.mainScheduler())
            .subscribe(MuteTheirPostsObserver<Any>(activity, anchorView, fragment, muteType, user, onComplete), ExploreFeedCallback(fragment, onComplete, activity, 1), MuteErrorHandler(onComplete, fragment, activity))
    }

    @JvmStatic
    fun addListener(listener: MuteActionCallback?) {
        // Duplicates are detected by comparing each reference's current referent with equals, so
        // the same listener is stored at most once. A cleared reference is never equal and is left
        // in place.
        if (listener == null) return
        val it = getListeners().iterator()
        while (it.hasNext()) {
            if (it.next().get() == listener) return
        }
        getListeners().add(SoftReference(listener))
    }

    suspend fun isClickAllowed(): Boolean {
        val elapsed = ElapsedTime()
        val dispatcher: ContinuousQueue = CoroutineDispatchers.io
        val block = IsFirstClickContinuation(elapsed, null)
        // The block runs on the io dispatcher and may write to elapsed; a click is allowed only if
        // element is still 0 afterwards.
        CoroutineLauncher6.withContext(dispatcher, block)
        return elapsed.element == 0L
    }

    @JvmStatic
    fun removeListener(listener: MuteActionCallback?) {
        if (listener == null) return
        // Only the first reference whose referent equals the listener is removed. Removing during
        // iteration works because CopyOnWriteArrayList iterators read a snapshot.
        val it = getListeners().iterator()
        while (it.hasNext()) {
            val reference = it.next()
            if (reference.get() == listener) {
                getListeners().remove(reference)
                return
            }
        }
    }

    @JvmStatic
    fun setMuteState(muteType: MuteType, uid: String?, isMuted: Boolean) {
        // Nested map layout: current account id, then target uid, then mute type, then muted flag.
        // For example, account A muting target B gives states[A][B][POSTS] = true.
        @Suppress("UNCHECKED_CAST")
        val states = muteStates.getValue() as MutableMap<String?, MutableMap<String?, MutableMap<MuteType, Boolean>>>
        val curUserId = (ServiceLocator14.getAccountService() as AccountUserServiceImpl).getCurUserId()
        val userStates = states.getOrPut(curUserId) { LinkedHashMap() }
        val targetStates = userStates.getOrPut(uid) { LinkedHashMap() }
        targetStates.put(muteType, isMuted)
        // When the split experiment is on, muting ALL also sets STORIES and POSTS to the same
        // value, and LIVES too when the live split is on. Setting a single type never changes ALL.
        if (muteType == MuteType.ALL && FriendsMuteExperiment.isSplitEnabled()) {
            targetStates.put(MuteType.STORIES, isMuted)
            targetStates.put(MuteType.POSTS, isMuted)
            if (FriendsMuteExperiment.isLiveSplitEnabled()) {
                targetStates.put(MuteType.LIVES, isMuted)
            }
        }
    }

    @JvmStatic
    fun showMuteSuccess(activity: Activity?, fragment: Fragment?) {
        // The activity is preferred over the fragment; with neither, no toast is shown.
        val builder: ToastBuilder6 = if (activity != null) {
            ToastBuilder6(activity)
        } else if (fragment != null) {
            ToastBuilder6(fragment)
        } else {
            return
        }
        builder.setTitleRes(R.string.lct)
        builder.setIconRes(R.raw.icon_tick_circle_fill)
        builder.setIconAttr(R.attr.e5)
        builder.show()
    }

    @JvmStatic
    fun showMuteTip(fragment: Fragment?, activity: Activity?, user: User, muteType: MuteType, isMuted: Boolean, anchorView: View?) {
        var compactBuilder: ToastBuilder7? = null
        var toastBuilder: ToastBuilder6? = null
        // The feature flag picks the builder type. Either way the anchor view is tried first, then
        // the activity, then the fragment, and with none of them the method returns without a
        // toast.
        if (FeatureFlags46.isEnabled()) {
            compactBuilder = if (anchorView != null) {
                ToastBuilder7(anchorView)
            } else if (activity != null) {
                ToastBuilder7(activity)
            } else if (fragment != null) {
                ToastBuilder7(fragment)
            } else {
                return
            }
        } else {
            toastBuilder = if (anchorView != null) {
                ToastBuilder6(anchorView)
            } else if (activity != null) {
                ToastBuilder6(activity)
            } else if (fragment != null) {
                ToastBuilder6(fragment)
            } else {
                return
            }
        }
        val i: Int
        val nickname = user.getNickname()
        val displayName = DisplayNameResolver.resolve(user, nickname ?: "")
        // Without the split experiment only a muted or unmuted message is chosen. With it, each of
        // the four mute types has its own pair of strings.
        if (!FriendsMuteExperiment.isSplitEnabled()) {
            i = if (isMuted) R.string.sk9 else R.string.skd
        } else {
            i = when (muteType) {
                MuteType.STORIES -> if (isMuted) R.string.sk_ else R.string.ske
                MuteType.POSTS -> if (isMuted) R.string.sk8 else R.string.skc
                MuteType.LIVES -> if (isMuted) R.string.sk7 else R.string.skb
                MuteType.ALL -> if (isMuted) R.string.ska else R.string.skf
            }
        }
        // The message is formatted with the display name as its argument. When the activity is
        // null and the fragment has no context, text stays null.
        val text: String?
        if (activity != null) {
            text = activity.getString(i, displayName)
        } else {
            val context = fragment?.getContext()
            text = context?.getString(i, displayName)
        }
        // Exactly one builder was created above, so only one branch here can show a toast.
        if (compactBuilder != null) {
            compactBuilder.setTitle(text)
            compactBuilder.show()
        } else if (toastBuilder != null) {
            toastBuilder.setTitle(text)
            toastBuilder.show()
        }
    }

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun getListeners(): CopyOnWriteArrayList<SoftReference<MuteActionCallback>> {
        return listeners.getValue() as CopyOnWriteArrayList<SoftReference<MuteActionCallback>>
    }
}
