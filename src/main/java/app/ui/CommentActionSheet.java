/*
 * Share callback for changing a video's private status. bindAweme records the video and its
 * current private status. onSuccess writes that status back onto the video, pushes the video to
 * the aweme service and posts a FeedStateListener event with the response data. onFailed shows the
 * server's error message as a toast.
 */
package app.ui;

import android.app.Activity;
import android.text.TextUtils;

import com.ss.android.ugc.aweme.awemeservice.api.IAwemeService;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeExtKt;
import com.ss.android.ugc.aweme.feed.model.PrivateUrlModel;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

import java.util.concurrent.ExecutionException;

public final class CommentActionSheet extends BaseShareCallback {
    public final Activity activity;
    public Aweme selectedAweme;
    public int privateStatus;

    public CommentActionSheet(Activity activity) {
        this.activity = activity;
    }

    public final void bindAweme(Aweme aweme) {
        selectedAweme = aweme;
        // If the video has no status info, privateStatus keeps its value from an earlier bind, or
        // 0 if there was none.
        if (AwemeExtKt.getStatusSafety(aweme) == null) {
            return;
        }
        privateStatus = AwemeExtKt.getStatusSafety(selectedAweme).getPrivateStatus();
    }

    @Override
    public final void onFailed(Exception exception) {
        // A failure wrapped in ExecutionException is unwrapped, so a server exception inside it is
        // still recognised. An empty error message shows no toast.
        Throwable actual = exception;
        if (exception instanceof ExecutionException) {
            actual = exception.getCause();
        }
        if (actual instanceof ApiServerException2) {
            if (!TextUtils.isEmpty(((ApiServerException2) actual).getErrorMsg())) {
                ToastBuilder6 builder = new ToastBuilder6(activity);
                builder.setText(((ApiServerException2) actual).getErrorMsg());
                builder.show();
            }
        }
    }

    @Override
    public final void onSuccess() {
        // Without a bound video, nothing is updated or posted.
        if (selectedAweme == null) return;
        if (AwemeExtKt.getStatusSafety(selectedAweme) != null) {
            AwemeExtKt.getStatusSafety(selectedAweme).setPrivateStatus(privateStatus);
        }
        // Event type for the private status: 1 -> 1, 2 -> 11, anything else -> 0.
        int type = 0;
        switch (privateStatus) {
            case 1:
                type = 1;
                break;
            case 2:
                type = 11;
                break;
            default:
                break;
        }
        ((IAwemeService) ServiceManager.get().getService(IAwemeService.class)).updateAweme(selectedAweme);
        // response is not declared in this class. Its data is passed on unchanged together with
        // the computed type; for example, privateStatus 2 posts type 11.
        PrivateUrlModel m = response.getData();
        EventBus2.post(new FeedStateListener(type, selectedAweme, m));
    }
}
