/*
 * Model behind FavoritePresenter. sendRequest unpacks [requestType, id, actionType, optional
 * awemeType] into the presenter, maps requestType to one FavoriteApi2 call and runs the returned
 * task with a continuation that reports to the presenter. Type 1 uses CollectActionCallback; types
 * 2 to 7 share one logging and execution path with AssemContinuation. An unknown type, a null
 * task, or a type-7 id that fails to parse makes sendRequest return false without running
 * anything.
 */
package app.ui;

import android.text.TextUtils;

import com.bytedance.mt.protector.impl.string2number.CastLongProtector;
import com.ss.android.ugc.aweme.base.api.BaseResponse;

public final class FavoriteRequest extends BaseModel<BaseResponse> {
    public final FavoritePresenter presenter;

    public FavoriteRequest(FavoritePresenter favoritePresenter) {
        presenter = favoritePresenter;
    }

    @Override
    public final boolean checkParams(Object... params) {
        // Accepts exactly three or four arguments and rejects a null array.
        return params != null && (params.length == 3 || params.length == 4);
    }

    @Override
    public final boolean sendRequest(Object... objects) {

        int requestType;
        // The arguments are cast unchecked: objects[0] and objects[2] must be Integers and
        // objects[1] a String, or a ClassCastException is thrown; a null Integer fails on
        // unboxing.
        presenter.requestType = requestType = (Integer) objects[0];
        String awemeId;
        presenter.awemeId = awemeId = (String)objects[1];
        presenter.actionType = (Integer) objects[2];
        // awemeType changes only when a fourth argument is given, so a three-argument call keeps
        // the previous value.
        if (objects.length == 4) {
            presenter.awemeType = (Integer) objects[3];
        }

        TaskExecutor9 task = null;

        if (1 == requestType) {
            task = FavoriteApiHolder.API.getFavoriteTask(awemeId, presenter.actionType);
            // A null type-1 task falls through to the final return false.
            if (task != null) {
                task.execute(new CollectActionCallback(this, awemeId), TaskExecutor9.defaultExecutor, null);
                return true;
            } 
        } else {

            switch (requestType) {
                case 2:
                    // For a favorite with actionType 1 outside music_dsp and duet mode, the
                    // favorite service is called before the network request, with the anchor view
                    // when one is set, and a CollectStatusEvent is posted. This needs a current
                    // activity, which must be a HostActivity, plus non-null awemeId and enterFrom
                    // and isNotified false.
                    if (presenter.actionType == 1 && (!TextUtils.equals(presenter.enterFrom, "music_dsp")) && (!FavoritePresenter.isDuetMode(presenter.enterFrom))) {
                        if (ActivityTracker.getCurrentActivity() != null) {
                            if (presenter.awemeId != null && presenter.enterFrom != null && !presenter.isNotified.booleanValue()) {
                                if (presenter.anchorView != null) {
                                    presenter.favoriteService.LJJIJL((HostActivity) ActivityTracker.getCurrentActivity(),
                                        presenter.awemeId, presenter.enterFrom, presenter.anchorView);
                                } else {
                                    presenter.favoriteService.LJIIL((HostActivity) ActivityTracker.getCurrentActivity(),
                                        null, presenter.awemeId, presenter.enterFrom);
                                }
                                // Posted with true before the server has answered.
                                EventBus2.post(new CollectStatusEvent(presenter.awemeId,
                                        presenter.actionType, true));
                            }
                        }
                    }

                    // The favorite request is sent whether or not the block above ran.
                    task = FavoriteApiHolder.API.favoriteAweme(awemeId, presenter.actionType, presenter.subType);
                    break;
                case 3:
                    task = FavoriteApiHolder.API.cancelFavorite(awemeId, presenter.actionType);
                    break;
                case 4:
                    task = FavoriteApiHolder.API.cancelFavoriteMusic(awemeId, presenter.actionType);
                    break;
                case 5:
                    task = FavoriteApiHolder.API.favoriteMusic(awemeId, presenter.actionType);
                    break;
                case 6:
                    task = FavoriteApiHolder.API.favoriteLive(awemeId, presenter.actionType);
                    break;
                case 7:
                    try {
                        // Type 7 sends the id as a long; any exception while parsing is logged and
                        // the request is dropped with false.
                        task = FavoriteApiHolder.API.favoriteByLong(CastLongProtector.parseLong(awemeId), presenter.actionType);
                    } catch (Exception e) {
                        ViewUtils5.logError(e);
                        return false;
                    }
                    break;
                default:
                    return false;
            }

            if (task == null) {
                return false;
            }
            // The same collect path is logged for every type from 2 to 7.
            String url = ViewUtils5.buildUrl("/aweme/v1/aweme/collect/", new Object[0]);
            ActionLogger2.log(url);
            // Queued on the default executor; true means queued, not that the server accepted the
            // request.
            task.execute(new AssemContinuation(presenter, 2), TaskExecutor9.defaultExecutor, null);
            return true;
        }
        return false;
    }
}
