/*
 * Runs when the cancel-upload choice is clicked. It logs the click, then asks the publish service
 * to cancel the upload by its publish id. It shows a success or failure toast and logs the result
 * with status 0 on success and 1 otherwise. Only on success does it also pass a ShareEvent with
 * code 2 and the aweme to the callback. All inputs are fixed at construction, and invoke takes no
 * arguments and returns Unit.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.services.video.IAVPublishService;
import com.ss.android.ugc.aweme.ui.CancelUploadOrReeditSheetContentFragment;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CancelUploadClickAction extends LambdaBase implements Function0 {
    public final String enterFrom;
    public final String storyType;
    public final String enterPosition;
    public final String publishId;
    public final IAVPublishService publishService;
    public final CancelUploadOrReeditSheetContentFragment fragment;
    public final ActionCallback4<ShareEvent> callback;
    public final Aweme aweme;

    @Override
    public Object invoke() {
        // A null enterFrom or enterPosition is sent as an empty string, while storyType is passed
        // as given.
        EventLogger13.trackEventAll(
                "click_cancel_upload",
                MapUtils5.mapOfPairs(new Pair[]{
                        new Pair<>("enter_from", enterFrom == null ? "" : enterFrom),
                        new Pair<>("story_type", storyType),
                        new Pair<>("enter_position", enterPosition == null ? "" : enterPosition)
                })
        );
        String id = publishId;
        IAVPublishService service;
        // Failure is taken when the publish id is null, the service is null, or
        // cancelPublishByClickCover returns false.
        if (id != null && (service = publishService) != null && service.cancelPublishByClickCover(id)) {
            // If the fragment has no context or no activity is found from it, the toast is
            // skipped, but the callback and result event still run.
            Context context = fragment.getContext();
            if (context != null) {
                Activity activity = ActivityResolver2.findActivity(context);
                if (activity != null) {
                    ToastBuilder3 toastBuilder = new ToastBuilder3(activity);
                    toastBuilder.setText(com.ss.android.ugc.tiktok.lite.R.string.cancel_upload_success_toast);
                    toastBuilder.show();
                }
            }
            // The callback hears only of successful cancels; the failure branch sends it nothing.
            callback.onEvent(new ShareEvent(2, aweme));
            CancelUploadEventReporter.reportCancelUploadResult(0, enterFrom, storyType, enterPosition);
        } else {
            Context context = fragment.getContext();
            if (context != null) {
                Activity activity = ActivityResolver2.findActivity(context);
                if (activity != null) {
                    ToastBuilder3 toastBuilder = new ToastBuilder3(activity);
                    toastBuilder.setText(com.ss.android.ugc.tiktok.lite.R.string.cancel_upload_failed_toast);
                    toastBuilder.show();
                }
            }
            // Unlike the success branch, nothing is sent to the callback here.
            CancelUploadEventReporter.reportCancelUploadResult(1, enterFrom, storyType, enterPosition);
        }

        return Unit.INSTANCE;
    }

    public CancelUploadClickAction(String enterFrom, String storyType, String enterPosition, String publishId,
                                   IAVPublishService publishService, CancelUploadOrReeditSheetContentFragment fragment,
                                   ActionCallback4<ShareEvent> callback, Aweme aweme) {
        // Arity 0 matches the no-argument invoke of Function0.
        super(0);
        this.enterFrom = enterFrom;
        this.storyType = storyType;
        this.enterPosition = enterPosition;
        this.publishId = publishId;
        this.publishService = publishService;
        this.fragment = fragment;
        this.callback = callback;
        this.aweme = aweme;
    }
}
