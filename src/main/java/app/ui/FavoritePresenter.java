/*
 * Presenter for favorite requests. Before sending, FavoriteRequest writes requestType, awemeId,
 * actionType and awemeType into this object. onSuccess and onFailed then use those fields to
 * choose toast strings, tell the view and post collect events. requestType 6 comes from
 * favoriteLive, 2 from favoriteAweme and 5 from favoriteMusic, matching the calls FavoriteRequest
 * makes. The first success with actionType 1 is written once to the collect Keva repo.
 */
package app.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.bytedance.keva.Keva;
import com.ss.android.ugc.aweme.base.api.BaseResponse;
import com.ss.android.ugc.aweme.favorites.service.IFavoriteService;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.tiktok.lite.R;

public final class FavoritePresenter extends BasePresenter4<BaseModel<BaseResponse>, FavoriteView2> {

    public String awemeId;
    public View anchorView = null;

    public int requestType;

    /**
     * Defaults to empty rather than null, so the music_dsp and duet-mode checks always compare a
     * non-null value.
     */
    public String enterFrom = "";
    public int actionType;
    public int retryStage = 0;
    public int awemeType;
    public int subType = 0;
    /**
     * Once set to true, FavoriteRequest no longer calls the favorite service before a type-2
     * favorite.
     */
    public Boolean isNotified = false;

    /**
     * Looked up once per presenter. It is used here after type-2 successes and by FavoriteRequest
     * before type-2 sends.
     */
    public final IFavoriteService favoriteService = ServiceManager.get().getService(IFavoriteService.class);

    public FavoritePresenter() {
        // The bound model writes the request arguments into this presenter's fields each time it
        // sends.
        bindModel(new FavoriteRequest(this));
    }

    @Override
    public final void onSuccess() {
        String activityResourcteIdName;
        // For type 6, a toast appears only when actionType is 2, using string d9f; every other
        // action type shows nothing.
        if (requestType == 6) {
            if (actionType == 2) {
                Context context = ApplicationProvider.getApplication();
                activityResourcteIdName = context.getString(R.string.d9f);
                view.showToast(activityResourcteIdName);
            }
        } else if ((requestType == 1 && !TextUtils.equals(enterFrom, "single_song") && !TextUtils.equals(enterFrom, "similar_song")) || requestType == 2) {
            if (requestType == 2 && !isDuetMode(enterFrom)) {
                favoriteService.LIZJ();
            }
            // The toast is skipped only for a type-2 call with actionType 1 outside music_dsp and
            // duet mode, which is the case where FavoriteRequest already called the favorite
            // service. Example: type 2, actionType 1, enterFrom "feed" shows no toast; actionType
            // 0 shows d9f.
            if (requestType != 2
                || actionType != 1 || TextUtils.equals(enterFrom, "music_dsp")
                || isDuetMode(enterFrom)) {

                // actionType 1 uses string d9g; any other value uses d9f.
                if (actionType == 1) {
                    Context context = ApplicationProvider.getApplication();
                    activityResourcteIdName = context.getString(R.string.d9g);
                    view.showToast(activityResourcteIdName);
                } else {
                    Context context = ApplicationProvider.getApplication();
                    activityResourcteIdName = context.getString(R.string.d9f);
                    view.showToast(activityResourcteIdName);
                }
            }
            if (requestType == 2) {
                EventBus2.post(new CollectAwemeEvent(awemeId, actionType, awemeType));
            }
        }
        // Completion is reported only while a view is attached.
        if (view != null) {
            if (model != null) {
                model.getData();
            }
            view.onDone();
        }

        // Records the first successful favorite with actionType 1 once; later successes find the
        // flag already true and skip the write.
        if (!Keva.getRepo("collect").getBoolean("first_favourite_success", false) && 1 == actionType) {
            Keva.getRepo("collect").storeBoolean("first_favourite_success", true);
        }
    }

    @Override
    public final void onFailed(Exception exception) {

        // For requestType 5 an ApiServerException2 with error code 4 shows the
        // server's own message.
        if (requestType == 5) {
            ApiServerException2 serverError = exception instanceof ApiServerException2 ? (ApiServerException2) exception : null;
            if (serverError != null && serverError.getErrorCode() == 4) {
                view.showToast(serverError.getErrorMsg());
            } else {
                // Fallback toast: f15 when actionType is 1, otherwise ekf.
                String requestInstance = ApplicationProvider.getApplication().getString(actionType != 1 ? R.string.ekf : R.string.f15);
                view.showToast(requestInstance);
            }
        } else {
            // Other request types choose the same strings, but a failed type-2 call with
            // actionType 1 shows no toast.
            String requestInstance = ApplicationProvider.getApplication().getString((actionType != 1) ? R.string.ekf : R.string.f15);
            if (actionType != 1 || requestType != 2) {
                view.showToast(requestInstance);
            }
        }

        // An attached view is told about every failure, whether or not a toast was shown.
        if (view != null) {
            view.onError(exception);
        }
    }

    /**
     * True only for the two duet-mode entry values; null or any other string gives false.
     */
    public static final boolean isDuetMode(String str) {
        return TextUtils.equals(str, "from_duet_mode") || TextUtils.equals(str, "from_duet_mode_detail");
    }
}
