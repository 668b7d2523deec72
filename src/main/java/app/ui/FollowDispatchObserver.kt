/*
 * Routes the four callbacks of an Rx observer to one of four handler sets chosen by type, each of
 * which casts target to a fixed class. Types 0 and 1 apply a follow result to a
 * LiveRoomUserInfoWidget, type 2 reports a feature video deletion to a FeatureVideoViewModel, and
 * type 3 handles a room lookup for a RoomInviteState. Any other type makes every callback a no-op.
 * The caller must pair each type with a target of the matching class, since a mismatch fails at
 * the cast inside the handler.
 */
package app.ui

import com.bytedance.android.live.network.response.BaseResponse
import com.bytedance.android.livesdk.dataChannel.RemoveFollowMsgChannel
import com.bytedance.android.livesdk.userinfowidget.LiveRoomUserInfoWidget
import com.bytedance.android.livesdkapi.depend.model.follow.FollowPair
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.ss.android.ugc.aweme.PopupMonitorServiceImpl
import com.ss.android.ugc.aweme.featureeffectvideo.model.FeatureVideoViewModel
import com.ss.android.ugc.tiktok.lite.R

class FollowDispatchObserver(var target: Any, val type: Int) : RxObserver {
    override fun onSubscribe(disposable: Disposable?) = when (type) {
        0 -> onSubscribe0(disposable)
        1 -> onSubscribe1(disposable)
        2 -> onSubscribe2(disposable)
        3 -> onSubscribe3(disposable)
        else -> {}
    }

    override fun onNext(value: Any?) = when (type) {
        0 -> onNext0(value)
        1 -> onNext1(value)
        2 -> onNext2(value)
        3 -> onNext3(value)
        else -> {}
    }

    override fun onError(e: Throwable?) = when (type) {
        0 -> onError0(e)
        1 -> onError1(e)
        2 -> onError2(e)
        3 -> onError3(e)
        else -> {}
    }

    override fun onComplete() = when (type) {
        0 -> onComplete0()
        1 -> onComplete1()
        2 -> onComplete2()
        3 -> onComplete3()
        else -> {}
    }

    /**
     * Handlers are extension functions on the observer so they can read target directly; the empty
     * ones leave that event unused for their type.
     */
    companion object {
        fun FollowDispatchObserver.onSubscribe0(disposable: Disposable?) {
        }

        fun FollowDispatchObserver.onNext0(value: Any?) {
            // The cast checks and smart-casts value, so a value that is not a FollowPair throws
            // here before any widget state changes.
            value as FollowPair
            (target as LiveRoomUserInfoWidget).followPresenter?.run {
                // Both the presenter update and setFollowing are skipped when followPresenter is
                // null; a follow status of 0 sets not following, while any other value, such as 1,
                // sets following.
                updateFollowState(value, false)
                (target as LiveRoomUserInfoWidget).setFollowing(value.getFollowStatus() != 0)
            }
            (target as LiveRoomUserInfoWidget).run {
                // Publishes the current room's id on the widget's data channel under
                // RemoveFollowMsgChannel.
                dataChannel.put(RemoveFollowMsgChannel::class.java, room.id)
            }
            (target as LiveRoomUserInfoWidget).isFollowRequesting = false
        }

        fun FollowDispatchObserver.onError0(e: Throwable?) {
            // When the widget's view is no longer valid, the handler returns before touching the
            // presenter, showing errors or clearing isFollowRequesting.
            if (!(target as LiveRoomUserInfoWidget).isViewValid()) {
                return
            }
            (target as LiveRoomUserInfoWidget).followPresenter?.run {
                // A failed request puts the presenter back to UNFOLLOW regardless of the state it
                // was in before the request.
                setState(FollowState.UNFOLLOW)
            }
            LiveErrorHandler.handleError((target as LiveRoomUserInfoWidget).context, e)
            (target as LiveRoomUserInfoWidget).showFollowError((target as LiveRoomUserInfoWidget).context, e)
            (target as LiveRoomUserInfoWidget).isFollowRequesting = false
        }

        fun FollowDispatchObserver.onComplete0() {
        }

        fun FollowDispatchObserver.onSubscribe1(disposable: Disposable?) {
        }

        fun FollowDispatchObserver.onNext1(value: Any?) {
            value as FollowPair
            (target as LiveRoomUserInfoWidget).followPresenter?.run {
                updateFollowState(value, false)
                (target as LiveRoomUserInfoWidget).setFollowing(value.getFollowStatus() != 0)
            }
            (target as LiveRoomUserInfoWidget).run {
                dataChannel.put(RemoveFollowMsgChannel::class.java, room.id)
                // This is the only difference from type 0: after the follow result is applied, the
                // widget also applies pendingRoom through updateRoomInfo.
                updateRoomInfo(pendingRoom, null)
            }
            (target as LiveRoomUserInfoWidget).isFollowRequesting = false
        }

        fun FollowDispatchObserver.onError1(e: Throwable?) {
            if (!(target as LiveRoomUserInfoWidget).isViewValid()) {
                return
            }
            (target as LiveRoomUserInfoWidget).followPresenter?.run {
                setState(FollowState.UNFOLLOW)
            }
            LiveErrorHandler.handleError((target as LiveRoomUserInfoWidget).context, e)
            (target as LiveRoomUserInfoWidget).showFollowError((target as LiveRoomUserInfoWidget).context, e)
            (target as LiveRoomUserInfoWidget).isFollowRequesting = false
        }

        fun FollowDispatchObserver.onComplete1() {
        }

        /**
         * Registering the subscription in the view model's disposable bag ties its lifetime to
         * that bag.
         */
        fun FollowDispatchObserver.onSubscribe2(disposable: Disposable?) {
            (target as FeatureVideoViewModel).disposableBag.value.add(disposable)
        }

        fun FollowDispatchObserver.onNext2(value: Any?) {
            (target as FeatureVideoViewModel).run {
                // Success and failure each post one terminal delete state; onComplete adds nothing
                // for this type.
                deleteState.postValue(VideoDeleteState.FEATURE_VIDEO_DELETED)
            }
        }

        fun FollowDispatchObserver.onError2(e: Throwable?) {
            (target as FeatureVideoViewModel).run {
                deleteState.postValue(VideoDeleteState.DELETING_ERROR)
            }
        }

        fun FollowDispatchObserver.onComplete2() {
        }

        fun FollowDispatchObserver.onSubscribe3(disposable: Disposable?) {
        }

        fun FollowDispatchObserver.onNext3(value: Any?) {
            value as BaseResponse<*>
            // The dialog is shown only for a non-null room with a nonzero id that differs from
            // currentRoom's id; with current room 5, a returned room 7 shows the dialog, while a
            // returned room 5 or 0 shows the toast instead. A null currentRoom counts as
            // different.
            if (value.data != null && (value.data as Room).id != 0L && (value.data as Room?)?.id != (target as RoomInviteState).currentRoom?.id) {
                (target as RoomInviteState).run {
                    // context and guestUser are asserted non-null, so either one being null throws
                    // here.
                    val contentText = context!!.getString(R.string.ord, guestUser!!.nickName)
                    val confirmText = context!!.getString(R.string.on2)
                    val listener = InviteClickListener(this, value.data as Room)
                    val dialog = LiveConfirmDialog(context!!)
                    dialog.onConfirmListener = listener
                    dialog.contentText = contentText
                    dialog.confirmText = confirmText
                    dialog.show()
                    // After it is shown, the dialog is passed to three tracking calls in turn.
                    DialogShowTracker.onDialogShown(dialog)
                    PopupMonitorServiceImpl.monitorDialog(dialog)
                    PopupTracker.track(dialog)
                }
            } else {
                (target as RoomInviteState).run {
                    ToastUtils.show(context!!.getString(R.string.oni, guestUser!!.nickName))
                }
            }
        }

        /**
         * Errors from the room lookup are ignored, so neither the dialog nor the toast appears.
         */
        fun FollowDispatchObserver.onError3(e: Throwable?) {
        }

        fun FollowDispatchObserver.onComplete3() {
        }
    }
}
