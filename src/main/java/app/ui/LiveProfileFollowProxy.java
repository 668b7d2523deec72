/*
 * Sends follow and unfollow requests for a profile user in a room through the current UserService
 * session and returns the resulting observable. Each method picks a branch by a
 * LiveWidgetExitRoomOptSetting flag. When the flag is on, it returns the session observable
 * untouched. When it is off, it caches the observable and, if a lifecycle owner is still reachable
 * through lifecycleRef, also subscribes to it on the IO scheduler, observes on the main scheduler
 * and auto-disposes with that owner. The static weak references contextRef and lifecycleRef are
 * shared by both methods and stay null until assigned.
 */
package app.ui;

import Y.LiveActionConsumer;

import android.app.Activity;
import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import com.bytedance.android.live.base.model.user.FollowInfo;
import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.livesdk.livesetting.performance.LiveWidgetExitRoomOptSetting;
import com.bytedance.android.livesdk.userservice.UserService;
import com.bytedance.android.livesdkapi.depend.model.live.Room;

import java.lang.ref.WeakReference;

public final class LiveProfileFollowProxy {
    /**
     * Weak, so holding it here does not keep the context from being garbage-collected; unfollow
     * derives an Activity from it, or leaves activity null.
     */
    public static WeakReference<Context> contextRef = null;
    /**
     * Read by both methods' flag-off branches; a null reference or a collected owner skips the
     * internal subscription entirely.
     */
    public static WeakReference<LifecycleOwner> lifecycleRef = null;

    /**
     * The request carries the user id, the room id and notify set to true; extraId and bulletin
     * only reach the internal LiveActionConsumer.
     */
    public static Observable4 follow(User user, Room room, long extraId, String extraInfo, BulletinTextFormatter bulletin) {
        if (LiveWidgetExitRoomOptSetting.INSTANCE.enableFollowProfile()) {
            UserSession session = UserService.getInstance().user();
            // setUserId calls build(), and setRoomId calls onChanged(), both of which just return
            // this builder, so the request holds exactly userId, roomId and notify, with source
            // Default and the other fields at defaults.
            FollowRequestBuilderImpl followBuilder = new FollowRequestBuilderImpl();
            followBuilder.setUserId(user.getId());
            room.getRequestId();
            followBuilder.onChanged();
            MutableRequestBuilder mutableBuilder = followBuilder;
            mutableBuilder.onChanged();
            mutableBuilder.setRoomId(room.getId());
            // notify is set on the field directly, so no hook runs for it.
            mutableBuilder.notify = true;
            room.getLabels();
            // On this branch the observable goes back to the caller as is, with no subscription
            // made here.
            return session.mutateFollow(mutableBuilder.toRequest());
        } else {
            UserSession session = UserService.getInstance().user();
            FollowRequestBuilderImpl followBuilder = new FollowRequestBuilderImpl();
            followBuilder.setUserId(user.getId());
            room.getRequestId();
            followBuilder.onChanged();
            MutableRequestBuilder mutableBuilder = followBuilder;
            mutableBuilder.onChanged();
            mutableBuilder.setRoomId(room.getId());
            mutableBuilder.notify = true;
            room.getLabels();
            // The cached observable is the one both subscribed below and returned to the caller.
            Observable4 mutateFollowObservable = session.mutateFollow(mutableBuilder.toRequest()).cache();
            WeakReference<LifecycleOwner> ref = lifecycleRef;
            if (ref != null) {
                LifecycleOwner lifecycleOwner = ref.get();
                // Subscribes only while the owner is alive; disposal is tied to that owner, work
                // runs on the IO scheduler and results arrive on the main scheduler, handled by a
                // LiveActionConsumer built from bulletin, user, extraId and 10, with
                // FollowAcceptConsumer as the second consumer.
                if (lifecycleOwner != null) {
                    ((Subscription) mutateFollowObservable.subscribeOn(IoScheduler2.get())
                            .observeOn(MainScheduler.get())
                            .autoDispose(LifecycleBinder5.forOwner(lifecycleOwner)))
                            .subscribe(new LiveActionConsumer(bulletin, user, extraId, 10), FollowAcceptConsumer.INSTANCE);
                }
            }
            // Returned whether or not the internal subscription was made.
            return mutateFollowObservable;
        }
    }

    /**
     * Unlike follow, this builds a FollowRequest through RenderTargetBase, adds the resolved
     * Activity and the user's current follow status, sets enabled to true, and goes through
     * requestFollow instead of mutateFollow.
     */
    public static Observable4 unfollow(User user, Room room, long extraId, String extraInfo, BulletinTextFormatter bulletin) {
        if (LiveWidgetExitRoomOptSetting.INSTANCE.enableUnfollowProfile()) {
            UserSession session = UserService.getInstance().user();
            RenderTargetBase builder = new RenderTargetBase();
            // activity stays null when contextRef is unset or its context was collected; otherwise
            // the context is unwrapped with LiveUtilsKt.unwrapContext.
            Activity activity = null;
            WeakReference<Context> ref = contextRef;
            if (ref != null) {
                Context context = ref.get();
                if (context != null) {
                    activity = LiveUtilsKt.unwrapContext(context);
                }
            }
            builder.activity = activity;
            builder.setUserId(user.getId());
            FollowInfo fi = user.getFollowInfo();
            // Uses the user's current follow status narrowed by an int cast, or 0 when the user
            // has no FollowInfo.
            builder.setFollowStatus(fi != null ? (int) fi.getFollowStatus() : 0);
            // Each setter above already called prepare(); it runs once more here before enabled is
            // assigned directly on the field.
            builder.prepare();
            builder.enabled = true;
            builder.setRoomId(room.getId());
            // FollowRequest copies the builder's fields at this point; the builder is not touched
            // afterwards.
            return session.requestFollow(new FollowRequest(builder));
        } else {
            // Same request construction as the branch above; only the handling of the returned
            // observable differs.
            UserSession session = UserService.getInstance().user();
            RenderTargetBase builder = new RenderTargetBase();
            Activity activity = null;
            WeakReference<Context> ref = contextRef;
            if (ref != null) {
                Context context = ref.get();
                if (context != null) {
                    activity = LiveUtilsKt.unwrapContext(context);
                }
            }
            builder.activity = activity;
            builder.setUserId(user.getId());
            FollowInfo fi = user.getFollowInfo();
            builder.setFollowStatus(fi != null ? (int) fi.getFollowStatus() : 0);
            builder.prepare();
            builder.enabled = true;
            builder.setRoomId(room.getId());
            // Cached so the same observable is both subscribed below and returned.
            Observable4 mutateFollowObservable = session.requestFollow(new FollowRequest(builder)).cache();

            WeakReference<LifecycleOwner> ref2 = lifecycleRef;
            if (ref2 != null) {
                LifecycleOwner lifecycleOwner = ref2.get();
                // Same subscription pattern as follow, with 11 passed to the LiveActionConsumer
                // and UnfollowAcceptConsumer as the second consumer.
                if (lifecycleOwner != null) {
                    ((Subscription) mutateFollowObservable
                            .subscribeOn(IoScheduler2.get())
                            .observeOn(MainScheduler.get())
                            .autoDispose(LifecycleBinder5.forOwner(lifecycleOwner)))
                            .subscribe(new LiveActionConsumer(bulletin, user, extraId, 11), UnfollowAcceptConsumer.INSTANCE);
                }
            }
            // Returned whether or not the internal subscription was made.
            return mutateFollowObservable;
        }
    }
}
