/*
 * A single LiveData observer whose dispatchIndex selects one of five reactions, and each branch
 * casts the three captured values differently. Case 0 turns a follow-status update for the shared
 * user into a rebuilt bind-info emission and launches a background sync. Cases 1 and 2 recompute a
 * MediatorLiveData from the new value and another LiveData's current value. Cases 3 and 4 set a
 * holder flag and call hideButton(false) when the author's sec uid appears in the received list.
 */
package Y

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import X.BooleanHolder
import X.BottomButtonSovPresenter
import X.CoroutineDispatchers
import X.CoroutineLauncher6
import X.CoroutineScopeFactory2
import X.FollowStatusSyncLambda
import X.ResultObserver
import X.ShareUserBindHelper
import X.SovPreviewTipCard
import X.UserBindInfo
import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.getSecAuthorUid
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser
import com.ss.android.ugc.aweme.im.message.content.ShareUserContent
import com.ss.android.ugc.aweme.profile.model.FollowStatus

class AObserverS126S0300000_1(private val capture0: Any?, private val capture1: Any?, private val capture2: Any?, private val dispatchIndex: Int) : Observer<Any?> {
  override fun onChanged(t: Any?) {
    // One merged observer class; dispatchIndex picks the behaviour.
    when (dispatchIndex) {
      0 -> {
        val status = t as FollowStatus
        val share = capture0 as ShareUserContent
        if (share.uid == status.userId) {
          // Status 1 or 2 counts as following, and the bind info carries the negation, so status 0
          // emits true.
          val follow = status.followStatus == 1 || status.followStatus == 2
          val emitter = capture1 as ResultObserver<UserBindInfo>
          val info = ShareUserBindHelper.buildBindInfo(capture2 as IMUser, share)
          emitter.onNext(UserBindInfo(info.uid, info.displayName, info.subtitle, info.avatar, !follow, info.coverList))
          CoroutineLauncher6.launch(CoroutineScopeFactory2.createScope(CoroutineDispatchers.backgroundDispatcher), null, null, FollowStatusSyncLambda(status, null), 3)
        }
      }
      // The observed value goes first and the other source's current value second; that value is
      // null if the source has none yet.
      1 -> {
        (capture0 as MediatorLiveData<Any?>).setValue((capture1 as Function2<Any?, Any?, Any?>).invoke(t, (capture2 as LiveData<*>).getValue()))
      }
      2 -> {
        (capture0 as MediatorLiveData<Any?>).setValue((capture1 as Function2<Any?, Any?, Any?>).invoke((capture2 as LiveData<*>).getValue(), t))
      }
      3 -> {
        val list = t as List<String>
        // Unlike case 4, a null Aweme is tolerated here and skips the branch.
        val secUid = (capture0 as Aweme?)?.getSecAuthorUid()
        if (secUid != null) {
          val st = capture1 as BooleanHolder
          val itemStatus = capture2 as BottomButtonSovPresenter
          if (list.contains(secUid)) {
            st.element = true
            itemStatus.hideButton(false)
          }
        }
      }
      4 -> {
        val list = t as List<String>
        val secUid = (capture0 as Aweme).getSecAuthorUid()
        if (secUid != null) {
          val holder = capture1 as BooleanHolder
          val view = capture2 as SovPreviewTipCard
          if (list.contains(secUid)) {
            holder.element = true
            view.hideButton(false)
          }
        }
      }
    }
  }
}
