/*
 * Runs one of five user-related jobs, chosen by type, each reading the single string userKey.
 * Depending on type, userKey is a user id, a request path or an event name. call() hands this to
 * the matching static call$N helper, which traces its work and returns that job's result. Two jobs
 * wait on their request before returning: call$0 blocks on a future and unwraps its
 * ExecutionException, and call$4 waits for a settings task and folds the outcome into an Optional.
 */
package Y;

import app.ui.EventTracker43;
import app.ui.ExceptionUtils;
import app.ui.FollowRepo;
import app.ui.HeaderNavigator;
import app.ui.Logger3;
import app.ui.MainThreadExecutor3;
import app.ui.Optional;
import app.ui.TaskExecutor9;
import app.ui.TraceLogger;
import app.ui.UserQueryHelper;

import com.ss.android.ugc.aweme.account.api.UserSettingsApi;
import com.ss.android.ugc.aweme.account.api.UserSettingsResponse;
import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.aweme.profile.presenter.UserResponse;
import com.ss.android.ugc.profile.business.ur.editprofile.namesync.ProfileNameSyncServiceImpl;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;

import kotlin.Unit;
import kotlin.text.StringsKt;

public class ACallableS25S1000000_12 implements Callable {
	public final int type;

	public ACallableS25S1000000_12(String userKey, int type) {
		this.type = type;
		switch (type) {
			case 0:
			case 3:
				this.userKey = userKey;
				return;
			default:
				this.userKey = userKey;
				return;
		}
	}

	public ACallableS25S1000000_12(String userKey, ProfileNameSyncServiceImpl synchronizeServiceImpl, int type) {
		this.type = type;
		this.userKey = userKey;
	}

	/**
	 * Result is whatever the future from FollowRepo.rejectRequest yields.
	 */
	public static final Object call$0(ACallableS25S1000000_12 this_) throws InterruptedException {
		TraceLogger.begin("FollowRequestApiManager@2cc9.rejectFollowRequest$1");
		Object response;
		try {
			// get() waits for the reject request, so this thread is held until a response arrives
			// or the wait is interrupted.
			response = FollowRepo.INSTANCE.rejectRequest(this_.userKey).get();
		} catch (ExecutionException ee) {
			// An ExecutionException is converted by ExceptionUtils.getCompatibleException and
			// thrown to the caller of call().
			throw ExceptionUtils.getCompatibleException(ee);
		}
		TraceLogger.end("FollowRequestApiManager@2cc9.rejectFollowRequest$1");
		return response;
	}

	public static final Object call$1(ACallableS25S1000000_12 this_) {
		String uid = this_.userKey;
		TraceLogger.begin("ProfileManager@11df.queryUser$1L");
		// Returns the User that UserQueryHelper.queryUser gives for the uid in userKey.
		User user = UserQueryHelper.queryUser(uid, true, null);
		TraceLogger.end("ProfileManager@11df.queryUser$1L");
		return user;
	}

	public static final Object call$2(ACallableS25S1000000_12 this_) {
		String path = this_.userKey;
		TraceLogger.begin("ProfileManager@11df.queryUserResponse$1L");
		String userPath = UserQueryHelper.USER_PATH;
		// Here userKey is the request path; the JSON reply is parsed into UserResponse and
		// returned as Object.
		Object response = HeaderNavigator.INSTANCE.apiExecuteGetJSONObject(path, UserResponse.class, "", true, null, null);
		TraceLogger.end("ProfileManager@11df.queryUserResponse$1L");
		return response;
	}

	public static final Object call$3(ACallableS25S1000000_12 this_) {
		TraceLogger.begin("CommentLogger@c1c.onEventReportInBackground$3");
		// userKey is reported as the event through EventTracker43; the result is always Unit.
		EventTracker43.onEventV3(this_.userKey);
		Unit unit = Unit.INSTANCE;
		TraceLogger.end("CommentLogger@c1c.onEventReportInBackground$3");
		return unit;
	}

	public static final Object call$4(ACallableS25S1000000_12 this_) {
		TraceLogger.begin("ProfileNameSyncServiceImpl@fa01.getSuggestedUsername$1");
		String uid = this_.userKey;
		TaskExecutor9<UserSettingsResponse> taskExecutor9 = ((UserSettingsApi.Api) UserSettingsApi.lazyApi.getValue()).userSettings(2, uid);
		// Blocks until the settings request finishes, so the result checks below see a completed
		// task.
		taskExecutor9.waitForCompletion();
		Optional result;
		// Three nested checks: a non-null, successful task; then a message equal to "success"
		// ignoring case, with non-null data; then a non-null syncNickname2Username. The first
		// check to fail logs its reason and yields Optional.absent(). For example, message
		// "SUCCESS" with a null field logs "empty response" and gives absent.
		if (taskExecutor9.getResult() != null && MainThreadExecutor3.isSuccessful(taskExecutor9)) {
			if (StringsKt.equals("success", taskExecutor9.getResult().getMessage(), true) && taskExecutor9.getResult().getData() != null) {
				UserSettingsResponse.UserSettingsData data = taskExecutor9.getResult().getData();
				String syncNickname2Username;
				if (data != null && (syncNickname2Username = data.getSyncNickname2Username()) != null) {
					result = Optional.of(syncNickname2Username);
				} else {
					Logger3.log("ProfileNameSyncServiceImpl", "empty response");
					result = Optional.absent();
				}
			} else {
				Logger3.log("ProfileNameSyncServiceImpl", "task result failed ");
				result = Optional.absent();
			}
		} else {
			Logger3.log("ProfileNameSyncServiceImpl", "invalid bolt task ");
			result = Optional.absent();
		}
		TraceLogger.end("ProfileNameSyncServiceImpl@fa01.getSuggestedUsername$1");
		return result;
	}

	@Override
	public final Object call() throws InterruptedException {
		switch (type) {
			case 0:
				return ACallableS25S1000000_12.call$0(this);
			case 1:
				return ACallableS25S1000000_12.call$1(this);
			case 2:
				return ACallableS25S1000000_12.call$2(this);
			case 3:
				return ACallableS25S1000000_12.call$3(this);
			case 4:
				return ACallableS25S1000000_12.call$4(this);
		}
		return null;
	}

	/**
	 * Sole input for every job; how it is read depends on type.
	 */
	public String userKey;
}
