/*
 * Sends two on-this-day analytics events. Each fills an EventParams7 with shared creation and
 * celebration params, adds its own fixed keys, and passes the params map to
 * EventTracker43.trackEventAll. Both methods are static, and INSTANCE holds no state.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.CelebrationData;
import com.ss.android.ugc.aweme.creative.model.CreativeModel;
import com.ss.android.ugc.aweme.shortvideo.model.ShootExtraData;

/**
 * 周年纪念事件上报
 */
public final class OnThisDayLogger {

	public static final OnThisDayLogger INSTANCE = new OnThisDayLogger();

	public static void reportSelectMore(CreativeModel creativeModel, String method) {
		EventParams7 builder = new EventParams7();
		OnThisDayTracker.addCreationParams(creativeModel, builder);
		CelebrationEventParams.addCelebrationEoyParams(creativeModel, builder);
		// Celebration counts are added only when celebrationData is present; otherwise the event
		// carries only the shared params and click_method.
		CelebrationData celebrationData = creativeModel.celebrationData;
		if (celebrationData != null) {
			boolean hasPoster = celebrationData.getHasPoster();
			builder.putInt(celebrationData.getContentCnt(), "content_cnt");
			builder.putInt(celebrationData.getStoryCnt(), "story_cnt");
			builder.putInt(celebrationData.getPostCnt(), "post_cnt");
			// auto_cnt mirrors has_poster as a number: 1 when there is a poster, 0 when there is
			// none.
			builder.putInt(hasPoster ? 1 : 0, "auto_cnt");
			builder.putString("has_poster", CelebrationEventParams.boolToFlag(hasPoster));
			builder.putInt(celebrationData.getLocalCnt(), "local_cnt");
		}

		builder.putString("click_method", method);
		EventTracker43.trackEventAll("on_this_day_select_more", builder.params);
	}

	public static void reportUploadEntrance(CreativeModel creativeModel, String from) {
		EventParams7 builder = new EventParams7();
		OnThisDayTracker.addCreationParams(creativeModel, builder);
		CelebrationEventParams.addCelebrationParams(creativeModel, builder);
		// The shoot extras are looked up again before each key, and when they are missing that key
		// is still put, with a null value.
		ShootExtraData shootExtraData = creativeModel.creativeFlowData.getShootExtraData();
		builder.putString("followup_square_action_position",
				shootExtraData != null ? shootExtraData.getFollowupSquareActionPosition() : null);
		shootExtraData = creativeModel.creativeFlowData.getShootExtraData();
		builder.putString("is_from_followup_square_original_video",
				shootExtraData != null ? shootExtraData.isFromFollowupSquareOriginalVideo() : null);
		shootExtraData = creativeModel.creativeFlowData.getShootExtraData();
		builder.putString("followup_square_recommend_type",
				shootExtraData != null ? shootExtraData.getFollowupSquareRecommendType() : null);
		shootExtraData = creativeModel.creativeFlowData.getShootExtraData();
		builder.putString("followup_square_recommend_reason",
				shootExtraData != null ? shootExtraData.getFollowupSquareRecommendReason() : null);
		// from_group_id comes from the publish session's current aweme id, and both album origin
		// keys are fixed to end_of_year_page.
		builder.putString("from_group_id", PublishSessionState.resolveCurrentAwemeId());
		builder.putString("enter_from", from);
		builder.putString("album_from_scene", "end_of_year_page");
		builder.putString("album_from_page", "end_of_year_page");
		EventTracker43.trackEventAll("click_upload_entrance", builder.params);
	}
}
