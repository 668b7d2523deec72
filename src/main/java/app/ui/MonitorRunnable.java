/*
 * Runs one of two tasks picked by kind: kind 0 reports a FollowTrackInfo's serialized size and
 * several of its fields as a tracking event, and kind 1 shows a toast with a fixed string resource
 * over a HostView2 target.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;

public class MonitorRunnable implements Task5 {
    public final int kind;
    public Object target;

    public MonitorRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * The size is the byte count of standard Java serialization of the whole object. If writing
     * fails, including when a referenced object is not Serializable, the error is logged and size
     * 0 is sent, so the event is still reported.
     */
    public static final void reportProfileParams(MonitorRunnable this$0) {
        FollowTrackInfo info = (FollowTrackInfo) this$0.target;
        int dataSize;
        // Measure the serialized size of the tracking info
        ByteArrayOutputStream arrayOutputStream = new ByteArrayOutputStream();
        try {
            ObjectOutputStream objectOutputStream = new ObjectOutputStream(arrayOutputStream);
            objectOutputStream.writeObject(info);
            objectOutputStream.flush();
            objectOutputStream.close();
            dataSize = arrayOutputStream.toByteArray().length;
        } catch (IOException e) {
            int unused = LogSettings.level;
            Logger3.error(e);
            dataSize = 0;
        } finally {
            try {
                arrayOutputStream.close();
            } catch (IOException e3) {
                ViewUtils5.logException(e3);
            }
        }
        ParamsBuilder paramsBuilder = new ParamsBuilder();
        paramsBuilder.putInt(dataSize, "data_size");
        paramsBuilder.putSanitized("enter_from", ((FollowTrackInfo) this$0.target).getEnterFrom());
        paramsBuilder.putSanitized("previous_page",
                ((FollowTrackInfo) this$0.target).getPreviousPage());
        // Without a scene type, null is passed for that key rather than a string.
        Enum<?> pageType = ((FollowTrackInfo) this$0.target).getSceneType();
        paramsBuilder.putSanitized("scene_type", pageType != null ? pageType.toString() : null);
        paramsBuilder.putSanitized("to_user_id",
                ((FollowTrackInfo) this$0.target).getToUserId());
        EventTracker43.trackEventAll("recommend_enter_profile_param_monitor",
                paramsBuilder.params);
    }

    public static final void showErrorToast(MonitorRunnable this$0) {
        // The toast is anchored to the target view, so kind 1 needs a HostView2 target or the cast
        // fails.
        ToastBuilder6 toastBuilder = new ToastBuilder6((HostView2) this$0.target);
        toastBuilder.setTextRes(R.string.kfb);
        toastBuilder.show();
    }

    @Override
    public final void run() {
        // Kinds other than 0 and 1 do nothing.
        switch (this.kind) {
            case 0:
                reportProfileParams(this);
                break;
            case 1:
                showErrorToast(this);
                break;
        }
    }
}
