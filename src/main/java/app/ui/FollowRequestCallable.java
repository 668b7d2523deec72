/*
 * Callable that performs one follow request from a positional argument array and returns the
 * resulting status. It first copies the follow type, enabled flag and follow source into the
 * shared request state. It then calls the user service's follow method and tracks the outcome for
 * the video at index 5, under the entry point at index 6. Service errors with code 2149 are
 * tracked as a failed status before being rethrown.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.profile.model.FollowStatus;
import com.ss.android.ugc.aweme.userservice.api.IUserService;

import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;

public final class FollowRequestCallable<V> implements Callable {
    /**
     * Positional arguments: strings at 0, 3, 4, 6, 8 and 13; integers at 1, 2, 7 and 9; the video
     * at 5; a map at 10; and a boolean at 11.
     */
    public final Object[] args;
    public final FollowRequestState state;
    public final FollowTrackerHelper trackHelper;

    public FollowRequestCallable(Object[] objArr, FollowRequestState followRequestState, FollowTrackerHelper followTrackerHelper) {
        this.args = objArr;
        this.state = followRequestState;
        this.trackHelper = followTrackerHelper;
    }

    @Override
    public final Object call() throws InterruptedException, ExecutionException {
        MethodTracer.begin("FollowPresenter@5404.bindModel$1$sendRequest$1");
        Aweme aweme = (Aweme) this.args[5];
        String enterFrom = (String) this.args[6];
        FollowRequestState followRequestState = this.state;
        // The shared state is updated before the request, so it holds these values even when
        // follow throws.
        followRequestState.followType = (Integer) this.args[1];
        followRequestState.enabled = (Boolean) this.args[11];
        followRequestState.followFrom = (Integer) this.args[9];
        FollowStatus followStatus;
        try {
            String channelName = (String) this.args[3];
            // The two branches differ only in two arguments: the string at 8 versus an empty
            // string, and the map at 10 versus index 9.
            if (this.args.length >= 11) {
                IUserService service = ServiceManager.get().getService(IUserService.class);
                followStatus = service.follow((Integer) this.args[1], (Integer) this.args[2], ChannelIdMapper.toChannelId(channelName), (Integer) this.args[7], (String) this.args[0], (String) this.args[8], (String) this.args[4], "", (String) this.args[13], (Map) this.args[10]);
                // Only a non-null status is stamped, with the follower status from index 9 and the
                // follow source from index 2.
                if (followStatus != null) {
                    followStatus.setFollowerStatus((Integer) this.args[9]);
                    followStatus.setFollowFrom((Integer) this.args[2]);
                }
            } else {
                IUserService service = ServiceManager.get().getService(IUserService.class);
                followStatus = service.follow((Integer) this.args[1], (Integer) this.args[2], ChannelIdMapper.toChannelId(channelName), (Integer) this.args[7], (String) this.args[0], "", (String) this.args[4], "", (String) this.args[13], (Map) this.args[9]);
            }
        } catch (ApiServerException e) {
            // Error 2149 still gets tracked for matching videos before the error is passed on
            if (e.getErrorCode() == 2149 && aweme != null && AwemeUtils.isTrackable(aweme)) {
                // The synthetic status carries the user string from index 0, status 0, -1 and the
                // server's error code, so tracking sees the failure.
                FollowStatus failedStatus = new FollowStatus((String) this.args[0], 0, Integer.valueOf(-1), e.getErrorCode());
                FollowTrackerHelper.trackResult((Integer) this.args[1], aweme, enterFrom, failedStatus);
            }
            // Rethrowing passes the failure to the caller.
            throw e;
        }
        // The success path tracks the returned status even when it is null.
        FollowTrackerHelper.trackResult((Integer) this.args[1], aweme, enterFrom, followStatus);
        MethodTracer.end("FollowPresenter@5404.bindModel$1$sendRequest$1");
        return followStatus;
    }
}
