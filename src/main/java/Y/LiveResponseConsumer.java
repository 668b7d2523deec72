/*
 * Routes one asynchronous result to one of nine handlers picked by switchId, so a single Consumer2
 * type serves add-yours topic requests, guess-board countdowns, battle match checks and portal
 * list responses. Each handler casts the incoming object and the owner and callback fields to the
 * types its case expects, so the switchId and the objects given to the constructor must agree or a
 * ClassCastException follows. The startTime field changes meaning by case: a request start time
 * for latency in cases 0 to 4 and 8, a countdown end value in cases 5 and 7, and the expected
 * battle id in case 6. Each handler brackets its work with TraceLogger begin and end calls using
 * the same label.
 */
package Y;

import app.ui.CollectionUtils2;
import common.Consumer2;
import app.ui.CurrentUser2;
import app.ui.ErrorReporter18;
import common.EventLogBuilder;
import app.ui.FeedGuessState;
import app.ui.GuessBoardManager;
import app.ui.GuessState;
import app.ui.ListUtils17;
import app.ui.LiveEventFactory;
import app.ui.Logger26;
import app.ui.MapUtilsKt;
import app.ui.PollingTask;
import app.ui.PortalWidget;
import app.ui.PreviewGameGuessBoardManager;
import common.Result2;
import common.ResultFailure;
import common.RoomChannel;
import common.StringBuilderUtils;
import common.StringChecks;
import app.ui.TopicCategory;
import app.ui.TraceLogger;
import app.ui.UserSession;
import app.ui.ValueBox;
import app.ui.ViewUtils5;
import common._03KS;

import com.bytedance.android.live.network.response.BaseResponse;
import com.bytedance.android.livesdk.livesetting.other.SlardarSampleSetting;
import com.bytedance.android.livesdk.livesetting.performance.BuriedFieldReductionSetting;
import com.bytedance.android.livesdk.model.message.battle.BattleSetting;
import com.bytedance.android.livesdk.userservice.UserService;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.android.livesdkapi.depend.model.live.match.BattleInfoResponse;
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal;
import com.ss.android.ugc.aweme.sticker.AddYoursStickerTopicRepo;
import com.ss.android.ugc.aweme.tools.sticker.core.addyours.AddYoursStickerTopicRepoApi;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.IntRange;

import webcast.api.envelope.PortalListResponse;

/**
 * Shared consumer for several callbacks; {@code switchId} selects the handler that runs.
 */
public class LiveResponseConsumer implements Consumer2 {
	/**
	 * Chooses the handler in accept; values outside 0 to 8 make accept do nothing.
	 */
	public final int switchId;
	/**
	 * Not only a timestamp: handlers 5 and 7 subtract the incoming value from it, and handler 6
	 * compares it to a battle id.
	 */
	public long startTime;
	/**
	 * Object the handler acts on or reports through, such as the topic repo, a board manager, a
	 * polling task or a portal widget.
	 */
	public Object owner;
	/**
	 * Target of the result, cast per case to Function0, Function1, Function2, _03KS, ValueBox or
	 * List.
	 */
	public Object callback;

	/**
	 * Stores the preview board manager as owner and the ValueBox as callback, the shape
	 * handlePreviewStatusChange reads.
	 */
	public LiveResponseConsumer(long startTime, PreviewGameGuessBoardManager previewGameGuessBoardManager, final FeedGuessState feedGuessState, final ValueBox valueBox, int switchId) {
		this.switchId = switchId;
		this.startTime = startTime;
		this.owner = previewGameGuessBoardManager;
		this.callback = valueBox;
	}
	/**
	 * Stores the guess board manager as owner and the ValueBox as callback, the shape
	 * handleGameStatusChange reads.
	 */
	public LiveResponseConsumer(long startTime, GuessBoardManager guessBoardManager, final GuessState guessState, final ValueBox valueBox, int switchId) {
		this.switchId = switchId;
		this.startTime = startTime;
		this.owner = guessBoardManager;
		this.callback = valueBox;
	}
	/**
	 * General form for the other cases; the caller must pass owner and callback of the types the
	 * chosen handler casts to.
	 */
	public LiveResponseConsumer(long startTime, Object owner, Object callback, int switchId) {
		this.switchId = switchId;
		this.startTime = startTime;
		this.owner = owner;
		this.callback = callback;
	}

	public static final void handleTopicsResponse(LiveResponseConsumer c, final Object obj) {
		TraceLogger.begin("AddYoursStickerTopicRepo@822c.requestTopicsForAYEditPage$1");
		AddYoursStickerTopicRepo.Response response = (AddYoursStickerTopicRepo.Response) obj;
		AddYoursStickerTopicRepo addYoursStickerTopicRepo = (AddYoursStickerTopicRepo) c.owner;
		// Milliseconds since the request started, narrowed to int for reportRequest.
		int currentTimeMillis = (int) (System.currentTimeMillis() - c.startTime);
		String valueOf = String.valueOf(response.statusCode);
		String str = response.statusMsg;
		addYoursStickerTopicRepo.getClass();
		// Reporting happens before the status check, so failed responses are recorded too.
		AddYoursStickerTopicRepo.reportRequest(currentTimeMillis, valueOf, str, "request_add_yours_topic_suggest_info");
		Integer num = response.statusCode;
		// A null or non-zero status ends here without calling the callback, so the caller gets no
		// signal of the failure.
		if (num != null && num.intValue() == 0) {
			List<AddYoursStickerTopicRepoApi.AddYoursSuggestTopic> topics = response.topics;
			if (topics != null) {
				ArrayList filtered = new ArrayList();
				for (AddYoursStickerTopicRepoApi.AddYoursSuggestTopic topic : topics) {
					// Topics with no text are dropped before categorising, so they never count
					// toward the HOT/RECOMMEND split.
					if (StringChecks.hasText(topic.getText())) {
						filtered.add(topic);
					}
				}
				ArrayList arrayListMap = new ArrayList(CollectionUtils2.sizeOrDefault(filtered, 10));
				Iterator it = filtered.iterator();
				while (it.hasNext()) {
					AddYoursStickerTopicRepoApi.AddYoursSuggestTopic addYoursSuggestTopic = (AddYoursStickerTopicRepoApi.AddYoursSuggestTopic) it.next();
					Integer num2 = addYoursSuggestTopic.getType();
					// Type 2 becomes 1; every other type, including null, becomes 0, and the copy
					// carries the remapped value.
					Integer type = num2 != null && num2.intValue() == 2 ? 1 : 0;
					arrayListMap.add(addYoursSuggestTopic.copy(addYoursSuggestTopic.topicId, addYoursSuggestTopic.text, type, addYoursSuggestTopic.avatars, addYoursSuggestTopic.videoCount));
				}
				// If filtering left nothing, topicGroups keeps its earlier value and the callback
				// is not called.
				if (!arrayListMap.isEmpty()) {
					AddYoursStickerTopicRepo addYoursStickerTopicRepo2 = (AddYoursStickerTopicRepo) c.owner;
					Pair[] pairArr = new Pair[2];
					// With 10 topics, HOT takes indices 0–2 and RECOMMEND takes indices 3–9. With
					// 1 or 2 topics, HOT is empty and RECOMMEND gets every topic.
					pairArr[0] = new Pair<>(TopicCategory.HOT, ListUtils17.take(arrayListMap, arrayListMap.size() / 3));
					// With 4 topics, size / 3 is 1, so HOT gets index 0 and RECOMMEND gets indices
					// 1 to 3.
					pairArr[1] = new Pair<>(TopicCategory.RECOMMEND, ListUtils17.slice(arrayListMap, new IntRange(arrayListMap.size() / 3, arrayListMap.size() - 1)));
					// The map is stored on the repo before the callback runs, and the callback is
					// then given that same stored map.
					addYoursStickerTopicRepo2.topicGroups = MapUtilsKt.mapOfPairs(pairArr);
					((Function1) c.callback).invoke(((AddYoursStickerTopicRepo) c.owner).topicGroups);
				}
			}
		}
		TraceLogger.end("AddYoursStickerTopicRepo@822c.requestTopicsForAYEditPage$1");
	}

	public static final void handleRecommendResponse(LiveResponseConsumer c, final Object obj) {
		TraceLogger.begin("AddYoursStickerTopicRepo@822c.requestRecommendTopics$2$1");
		AddYoursStickerTopicRepo.AddYoursAutoSuggestResponse addYoursAutoSuggestResponse = (AddYoursStickerTopicRepo.AddYoursAutoSuggestResponse) obj;
		AddYoursStickerTopicRepo addYoursStickerTopicRepo = (AddYoursStickerTopicRepo) c.owner;
		int currentTimeMillis = (int) (System.currentTimeMillis() - c.startTime);
		String valueOf = String.valueOf(addYoursAutoSuggestResponse.statusCode);
		String str = addYoursAutoSuggestResponse.statusMsg;
		addYoursStickerTopicRepo.getClass();
		AddYoursStickerTopicRepo.reportRequest(currentTimeMillis, valueOf, str, "request_publish_suggest_add_yours");
		Integer num = addYoursAutoSuggestResponse.statusCode;
		// A null status, a non-zero status or an empty topic list all count as failure and resume
		// the callback with an exception.
		if (num == null || num.intValue() != 0 || addYoursAutoSuggestResponse.topics.isEmpty()) {
			_03KS continuation = (_03KS) c.callback;
			// For status 5 and message "x" the text reads "auto suggest request fail: statusCode =
			// 5, msg = x"; null fields print as "null".
			RuntimeException exception = new RuntimeException(StringBuilderUtils.toText(
					StringBuilderUtils.newBuilder().append("auto suggest request fail: statusCode = ")
							.append(addYoursAutoSuggestResponse.statusCode).append(", msg = ").append(addYoursAutoSuggestResponse.statusMsg)));
			ResultFailure failure = new ResultFailure(exception);
			Result2.constructor_impl(failure);
			// The ResultFailure object itself is passed; the value returned by constructor_impl is
			// not used.
			continuation.resumeWith(failure);
		} else {
			_03KS continuation2 = (_03KS) c.callback;
			// Pairs the server's echoed input text with its topics so the receiver gets both
			// together.
			AddYoursStickerTopicRepoApi.RecommendTopicsResult result = new AddYoursStickerTopicRepoApi.RecommendTopicsResult(addYoursAutoSuggestResponse.inputText, addYoursAutoSuggestResponse.topics);
			Result2.constructor_impl(result);
			// The continuation receives the result wrapped in a boxed success value.
			Result2 boxedResult = Result2.box_impl(result);
			Result2.constructor_impl(boxedResult);
			continuation2.resumeWith(boxedResult);
		}
		TraceLogger.end("AddYoursStickerTopicRepo@822c.requestRecommendTopics$2$1");
	}

	public static final void handleRecommendError(LiveResponseConsumer c, final Object obj) {
		TraceLogger.begin("AddYoursStickerTopicRepo@822c.requestRecommendTopics$2$2");
		Throwable th = (Throwable) obj;
		AddYoursStickerTopicRepo addYoursStickerTopicRepo = (AddYoursStickerTopicRepo) c.owner;
		int currentTimeMillis = (int) (System.currentTimeMillis() - c.startTime);
		String messageOrEmpty = th.getMessage();
		if (messageOrEmpty == null) {
			messageOrEmpty = "";
		}
		addYoursStickerTopicRepo.getClass();
		// No server status exists for a thrown error, so a fixed "1" is reported with the message,
		// or an empty string when the message is null.
		AddYoursStickerTopicRepo.reportRequest(currentTimeMillis, "1", messageOrEmpty, "request_publish_suggest_add_yours");
		_03KS continuation = (_03KS) c.callback;
		ResultFailure failure = new ResultFailure(th);
		Result2.constructor_impl(failure);
		// Resumes with the original throwable, so the receiver sees the same exception that failed
		// the request.
		continuation.resumeWith(failure);
		TraceLogger.end("AddYoursStickerTopicRepo@822c.requestRecommendTopics$2$2");
	}

	public static final void handleTextPageError(LiveResponseConsumer c, final Object obj) {
		TraceLogger.begin("AddYoursStickerTopicRepo@822c.requestTopicsForTextEditPage$4");
		Throwable th = (Throwable) obj;
		AddYoursStickerTopicRepo addYoursStickerTopicRepo = (AddYoursStickerTopicRepo) c.owner;
		int currentTimeMillis = (int) (System.currentTimeMillis() - c.startTime);
		String messageOrEmpty = th.getMessage();
		if (messageOrEmpty == null) {
			messageOrEmpty = "";
		}
		addYoursStickerTopicRepo.getClass();
		// Reports under the same event name as handleEmptyTextPageError, so the two failures are
		// indistinguishable in this report.
		AddYoursStickerTopicRepo.reportRequest(currentTimeMillis, "1", messageOrEmpty, "request_suggest_add_yours_text_page_info");
		((Function0) c.callback).invoke();
		TraceLogger.end("AddYoursStickerTopicRepo@822c.requestTopicsForTextEditPage$4");
	}

	/**
	 * Same steps as handleTextPageError, differing only in its trace label.
	 */
	public static final void handleEmptyTextPageError(LiveResponseConsumer c, final Object obj) {
		TraceLogger.begin("AddYoursStickerTopicRepo@822c.requestTopicsForTextEditPageWithEmptyText$3");
		Throwable th = (Throwable) obj;
		AddYoursStickerTopicRepo addYoursStickerTopicRepo = (AddYoursStickerTopicRepo) c.owner;
		int currentTimeMillis = (int) (System.currentTimeMillis() - c.startTime);
		String messageOrEmpty = th.getMessage();
		if (messageOrEmpty == null) {
			messageOrEmpty = "";
		}
		addYoursStickerTopicRepo.getClass();
		AddYoursStickerTopicRepo.reportRequest(currentTimeMillis, "1", messageOrEmpty, "request_suggest_add_yours_text_page_info");
		((Function0) c.callback).invoke();
		TraceLogger.end("AddYoursStickerTopicRepo@822c.requestTopicsForTextEditPageWithEmptyText$3");
	}

	public static final void handleGameStatusChange(LiveResponseConsumer c, final Object obj) {
		TraceLogger.begin("GameLiveGuessBoardManager@1365.handleStatusChange$1");
		Long value = (Long) obj;
		// The difference is split as seconds into minutes and seconds: startTime 200 and value 75
		// give 125, which formats as "02:05".
		long remaining = c.startTime - value.longValue();
		long secondsPerMinute = 60;
		long minutes = remaining / secondsPerMinute;
		long seconds = (c.startTime - value.longValue()) % secondsPerMinute;
		String text = ViewUtils5.format(
				Locale.US,
				"%02d:%02d",
				new Object[]{
						Long.valueOf(minutes),
						Long.valueOf(seconds)
				});
		// The board title comes from the ValueBox element and the countdown text fills the time
		// slot.
		GuessBoardManager.showBoard$default((GuessBoardManager) c.owner, (String) ((ValueBox) c.callback).element, null, text, null, 20);
		TraceLogger.end("GameLiveGuessBoardManager@1365.handleStatusChange$1");
	}

	public static final void handleMatchInfo(LiveResponseConsumer c, final Object obj) {
		TraceLogger.begin("MatchFallbackManager@1bb5.fetchMatchInfo$1");
		BattleInfoResponse battleInfoResponse = (BattleInfoResponse) ((BaseResponse) obj).data;
		Long battleId = battleInfoResponse.battleId;
		// Only a response whose battle id equals startTime is acted on; a null battle id falls to
		// the mismatch log.
		if (battleId != null && battleId.longValue() == c.startTime) {
			Object data = ((BaseResponse) obj).data;
			BattleSetting battleSetting = ((BattleInfoResponse) data).setting;
			// With matching ids, the callback fires only when setting is present and its status is
			// 1; otherwise nothing happens and nothing is logged.
			if (battleSetting != null && battleSetting.status == 1) {
				((Function2) c.callback)
						.invoke(data, Long.valueOf(c.startTime));
			}
		} else {
			// The owner serves here only as the source of the log tag.
			PollingTask task = (PollingTask) c.owner;
			Logger26.log(task.tag, StringBuilderUtils.toText(StringBuilderUtils.newBuilder()
							.append("battle id doesn't match, api battle id: ")
							.append(((BattleInfoResponse) ((BaseResponse) obj).data).battleId)
							.append(" engine battle id: ")
							.append(c.startTime)));
		}
		TraceLogger.end("MatchFallbackManager@1bb5.fetchMatchInfo$1");
	}

	public static final void handlePreviewStatusChange(LiveResponseConsumer c, final Object obj) {
		TraceLogger.begin("PreviewGameLiveGuessBoardManager@613d.handleStatusChange$1");
		final Long value = (Long) obj;
		long remaining = c.startTime - value.longValue();
		long secondsPerMinute = 60;
		long minutes = remaining / secondsPerMinute;
		// Same countdown arithmetic as handleGameStatusChange, recomputed from startTime minus the
		// value.
		long seconds = (c.startTime - value.longValue()) % secondsPerMinute;
		String text = ViewUtils5.format(Locale.US, "%02d:%02d", new Object[]{Long.valueOf(minutes), Long.valueOf(seconds)});
		PreviewGameGuessBoardManager.showBoard$default(
				(PreviewGameGuessBoardManager) c.owner, (String) ((ValueBox) c.callback).element, null, text,
				null, 52);
		TraceLogger.end("PreviewGameLiveGuessBoardManager@613d.handleStatusChange$1");
	}

	public static final void handlePortalList(LiveResponseConsumer c, final Object obj) {
		TraceLogger.begin("PortalLeaf@b89.getPortalList$2");
		BaseResponse response = (BaseResponse) obj;
		Integer statusCode = response.statusCode;
		// Read from the widget at response time, not at request time.
		boolean isAnchor = ((PortalWidget) c.owner).isAnchor();
		long requestTime = c.startTime;
		PortalListResponse.ResponseData data = (PortalListResponse.ResponseData) response.data;
		HashMap map = new HashMap();
		// The current room comes from the global data channel; with no room, room_id and anchor_id
		// are left out of the map.
		Room room = (Room) DataChannelGlobal.instance.getValue(RoomChannel.class);
		if (room != null) {
			String idStr = room.getIdStr();
			// Prefers the string id and falls back to the numeric id when the string form is null.
			map.put("room_id", idStr == null ? String.valueOf(room.getId()) : idStr);
			map.put("anchor_id", String.valueOf(room.getOwnerUserId()));
		}
		// error_code is only added when the response carries a status, so a missing status
		// produces no key rather than a placeholder.
		if (statusCode != null) {
			map.put("error_code", String.valueOf(statusCode.intValue()));
		}
		map.put("is_anchor", isAnchor ? "1" : "0");
		UserService userService = UserService.getInstance();
		// Each step may be null; user_id is added only when the whole chain yields a current user.
		if (userService != null) {
			UserSession userSession = userService.user();
			if (userSession != null) {
				CurrentUser2 currentUser = userSession.getCurrentUser();
				if (currentUser != null) {
					map.put("user_id", String.valueOf(currentUser.getId()));
				}
			}
		}
		ArrayList id = new ArrayList();
		ArrayList senderId = new ArrayList();
		if (data != null) {
			// Ids and sender ids are collected in the same order, so position i in both lists
			// describes the same portal.
			Iterator it = data.portal.iterator();
			while (it.hasNext()) {
				PortalListResponse.PortalInfo portalInfo = (PortalListResponse.PortalInfo) it.next();
				id.add(portalInfo.id);
				senderId.add(portalInfo.senderId);
			}
		}
		// List toString gives a bracketed form, for example "[11, 12]", or "[]" when data is null.
		map.put("portal_id_list", id.toString());
		map.put("sender_id_list", senderId.toString());
		// Measured at logging time, so it includes the work done above in this handler.
		map.put("duration_from_request", String.valueOf(System.currentTimeMillis() - requestTime));
		EventLogBuilder eventFactoryV1 = LiveEventFactory.newEvent("livesdk_portal_list_response");
		eventFactoryV1.putAllParams(map);
		eventFactoryV1.setEventPage("live_detail");
		eventFactoryV1.setEventType("click");
		eventFactoryV1.setEventBelong("live");
		// Events flagged by BuriedFieldReductionSetting skip the channel globals and go through
		// dispatchEvent and reportEvent instead of send.
		if (!BuriedFieldReductionSetting.INSTANCE.isBuriedField(eventFactoryV1.getEventName())) {
			eventFactoryV1.setChannelGlobals();
			eventFactoryV1.send();
		}
		else {
			eventFactoryV1.dispatchEvent();
			eventFactoryV1.reportEvent();
		}
		// The same parameter map is also sent to ErrorReporter18 when the sample check passes for
		// this key with rate 0.1.
		if (SlardarSampleSetting.INSTANCE.isReport(
				"ttlive_portal_list_response", 0.1d)) {

			ErrorReporter18.report(
					"ttlive_portal_list_response", map, new HashMap(), new HashMap());
		}
		// Runs regardless of status code, after logging, and receives response.data even when it
		// is null.
		PortalWidget.appendOwnPortals((List) c.callback, (PortalWidget) c.owner, (PortalListResponse.ResponseData) response.data);
		TraceLogger.end("PortalLeaf@b89.getPortalList$2");
	}

	@Override
	public final void accept(Object obj) {
		// Each case passes this instance so the static handler can read startTime, owner and
		// callback.
		switch (switchId) {
			case 0:
				handleTopicsResponse(this, obj);
				break;
			case 1:
				handleRecommendResponse(this, obj);
				break;
			case 2:
				handleRecommendError(this, obj);
				break;
			case 3:
				handleTextPageError(this, obj);
				break;
			case 4:
				handleEmptyTextPageError(this, obj);
				break;
			case 5:
				handleGameStatusChange(this, obj);
				break;
			case 6:
				handleMatchInfo(this, obj);
				break;
			case 7:
				handlePreviewStatusChange(this, obj);
				break;
			case 8:
				handlePortalList(this, obj);
				break;
			default:
				break;
		}
	}
}
