/*
 * Static helpers for live views: room and link-session id lookups and two alpha or scale
 * animations.
 */
package app.ui;

import app.lambda.AnimatorEndListener;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal;
import com.bytedance.mt.protector.impl.string2number.CastLongProtector;

import kotlin.jvm.functions.Function0;

public final class LiveViewUtils {

    public static final int DEFAULT_ALPHA = 0;

    /**
     * Tries the RoomSetting entry first and then RoomSettingB, returning 0 when both are null.
     */
    public static long getCurrentRoomId() {
        Room room = (Room) DataChannelGlobal.LLILLJJLI.cd0(RoomSetting.class);
        if (room == null) {
            room = (Room) DataChannelGlobal.LLILLJJLI.cd0(RoomSettingB.class);
            if (room == null) {
                return 0;
            }
        }
        return room.getId();
    }

    /**
     * Starts the view at alpha 0, fades it in over 400 ms and then out over 400 ms, 800 ms in all.
     * The listener gets function0 for both of its callback arguments.
     */
    public static void fadeAlternate(View view, Function0 function0) {
        ViewUtils5.setAlphaValue(view, 0.0f);
        ObjectAnimator objectAnimatorOfFloat = ObjectAnimator.ofFloat(view, "alpha", 0.0f, 1.0f);
        objectAnimatorOfFloat.setDuration(400);
        ObjectAnimator objectAnimatorOfFloat2 = ObjectAnimator.ofFloat(view, "alpha", 1.0f, 0.0f);
        objectAnimatorOfFloat2.setDuration(400);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(objectAnimatorOfFloat);
        // after() chains the fade-out to begin once the fade-in ends; without it both animators
        // would run together.
        animatorSet.play(objectAnimatorOfFloat2).after(objectAnimatorOfFloat);
        animatorSet.addListener(new AnimatorEndListener(function0, function0, 21));
        animatorSet.start();
    }

    /**
     * Returns 0 when there is no link session or its id is null; otherwise the id string is parsed
     * by CastLongProtector.parseLong.
     */
    public static long getLinkSessionIdAsLong() {
        LinkRoomController linkSession = LiveInteractServices.getMultiGuestV3Service().getLinkSession();
        if (linkSession != null) {
            String linkSessionId = linkSession.getLinkSessionId();
            if (linkSessionId != null) {
                return CastLongProtector.parseLong(linkSessionId);
            }
        }
        return 0L;
    }

    /**
     * Does nothing for a null view. X and Y scale up together from 1.0 to 1.3 over 250 ms, then
     * back to 1.0 over 250 ms, so each pulse lasts 500 ms.
     */
    public static void playPulseAnimation(OnlineTicketView view) {
        if (view != null) {
            ObjectAnimator objectAnimatorOfFloat = ObjectAnimator.ofFloat(view, "scaleX", 1.0f, 1.3f);
            objectAnimatorOfFloat.setDuration(250);
            ObjectAnimator objectAnimatorOfFloat2 = ObjectAnimator.ofFloat(view, "scaleX", 1.3f, 1.0f);
            objectAnimatorOfFloat2.setDuration(250L);
            ObjectAnimator objectAnimatorOfFloat3 = ObjectAnimator.ofFloat(view, "scaleY", 1.0f, 1.3f);
            objectAnimatorOfFloat3.setDuration(250L);
            ObjectAnimator objectAnimatorOfFloat4 = ObjectAnimator.ofFloat(view, "scaleY", 1.3f, 1.0f);
            objectAnimatorOfFloat4.setDuration(250L);
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.play(objectAnimatorOfFloat).with(objectAnimatorOfFloat3);
            animatorSet.play(objectAnimatorOfFloat2).with(objectAnimatorOfFloat4).after(objectAnimatorOfFloat);
            animatorSet.start();
        }
    }
}
