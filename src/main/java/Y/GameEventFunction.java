/*
 * Dispatches one-argument callbacks by kind over a captured target. Kind 0 adds a count to a live
 * fragment's survey state, and kinds 1 and 10 record a "not now" popup click. Kinds 2 to 8 turn
 * game events into JSON strings and send them to the video widget's effect engine, each with its
 * own message code. Kind 9 always throws, naming the target class, and kinds 11 and 12 resume a
 * continuation with a pair holding null and an error message. Kind 0 and unknown kinds return
 * null; the other kinds that return give Unit.INSTANCE.
 */
package Y;

import X.AbstractBillboardDisplayWidget;
import X.BeanMessage;
import X.BillboardTracker;
import X.BillboardWidgetBase;
import X.BombMessage;
import X.EffectEngine;
import X.Logger26;
import X.PairContinuation;
import X.PopupHolder;
import X.Result2;
import X.SeaBillboardTracker;
import X.StringBuilderUtils;
import X.SystemBombInfo;
import X.ViewUtils5;

import com.bytedance.android.livesdk.broadcast.video.VideoWidget;
import com.bytedance.android.livesdk.chatroom.ui.LivePlayFragment;
import com.bytedance.android.livesdk.model.message.BeansArtifacts;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class GameEventFunction implements Function1<Object, Object> {
   public final int kind;
	public Object target;
	public GameEventFunction(Object target, int kind) {
		this.kind = kind;
	this.target = target;
	}

	@Override
	public final Object invoke(Object p1) {
		Object _retval;
		switch(kind) {
		case 0: {
			LivePlayFragment fragment = (LivePlayFragment) target;
			Integer integer = (Integer) p1;
			// Adds the argument to the running total, so a negative value lowers it; the whole
			// survey center is then logged.
			fragment.surveyCenter.commitCount += integer;
			Logger26.info("SurveyFeatureCenter", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("commit count update ").append(fragment.surveyCenter)));
			_retval = null;
			break;
		}
		case 1: {
			PopupHolder holder = (PopupHolder) p1;
			// Marks the popup as handled before the click is tracked.
			holder.handled = true;
			Map<String, String> map = SeaBillboardTracker.commonParams;
			// The live status is "before_live" when containerType is 0 and "during_live" for any
			// other value.
			SeaBillboardTracker.trackPopupClick(((AbstractBillboardDisplayWidget) target).getRoomIdString(), ((AbstractBillboardDisplayWidget) target).containerType == 0 ? "before_live" : "during_live", AbstractBillboardDisplayWidget.getCurrentUserId(), "not_now");
			_retval = Unit.INSTANCE;
			break;
		}
		case 2: {
			VideoWidget widget = (VideoWidget) target;
			BombMessage bombMessage = (BombMessage) p1;
			// Each game-event kind catches only IllegalStateException thrown while building or
			// sending the message and passes it to the shared handler; any other exception reaches
			// the caller.
			try {
				JsonObject nVar = new JsonObject();
				nVar.LJJIFFI(bombMessage.bombType, "bomb_type");
				EffectEngine effectEngine = widget.effectEngine;
				// When the engine is missing, the event is dropped without a log entry. Every send
				// uses the same first two codes and a per-event third code, here 1002.
				if (effectEngine != null) {
					int ret = effectEngine.sendEffectMsg(117, 100, 1002, nVar.toString());
					Logger26.info("match_game", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("drop_bombret: ").append(ret).append(",sendEffectMsg: ")));
				}
			} catch (IllegalStateException e) {
				ViewUtils5.handleException(e);
			}
			_retval = Unit.INSTANCE;
			break;
		}
		case 3: {
			VideoWidget widget = (VideoWidget) target;
			SystemBombInfo systemBombInfo = (SystemBombInfo) p1;
			try {
				JsonObject nVar = new JsonObject();
				JsonArray hVar = new JsonArray();
				// Copies each interval in order into a JSON array; an empty list still sends an
				// empty array under system_bomb_intervals.
				for (Number number : systemBombInfo.intervals) {
					hVar.add(number);
				}
				nVar.add("system_bomb_intervals", hVar);
				nVar.LJJIFFI(systemBombInfo.currentDuration, "current_duration");
				EffectEngine effectEngine = widget.effectEngine;
				if (effectEngine != null) {
					int ret = effectEngine.sendEffectMsg(117, 100, 1005, nVar.toString());
					// Unlike kinds 2 and 4, this log line also includes the JSON payload.
					Logger26.info("match_game", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("drop_system_bombret: ").append(ret).append(",sendEffectMsg: ").append(nVar)));
				}
			} catch (IllegalStateException e) {
				ViewUtils5.handleException(e);
			}
			_retval = Unit.INSTANCE;
			break;
		}
		case 4: {
			VideoWidget widget = (VideoWidget) target;
			BeanMessage beanMessage = (BeanMessage) p1;
			try {
				JsonObject nVar = new JsonObject();
				nVar.LJJIFFI(beanMessage.commentsNum, "num_comments");
				nVar.LJJIFFI(beanMessage.version, "version");
				JsonArray hVar = new JsonArray();
				// Builds one JSON object per gift with its id, count, coins per gift and beans,
				// keeping the list order.
				for (BeansArtifacts.AnchorInfo.GiftInfo giftInfo : beanMessage.gifts) {
					JsonObject nVar2 = new JsonObject();
					nVar2.LJJIFFI(giftInfo.giftId, "gift_id");
					nVar2.LJJIFFI(giftInfo.numberGifts, "number_gifts");
					nVar2.LJJIFFI(giftInfo.coinsPerGift, "coins_per_gift");
					nVar2.LJJIFFI(giftInfo.numberBeans, "number_beans");
					hVar.add(nVar2);
				}
				nVar.add("gifts", hVar);
				EffectEngine effectEngine = widget.effectEngine;
				if (effectEngine != null) {
					int ret = effectEngine.sendEffectMsg(117, 100, 1001, nVar.toString());
					Logger26.info("match_game", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("drop_bean ret: ").append(ret).append(",sendEffectMsg: ")));
				}
			} catch (IllegalStateException e) {
				ViewUtils5.handleException(e);
			}
			_retval = Unit.INSTANCE;
			break;
		}
		case 5: {
			VideoWidget widget = (VideoWidget) target;
			try {
				EffectEngine effectEngine = widget.effectEngine;
				if (effectEngine != null) {
					// Settlement start here and settlement end in kind 6 (code 1004) both carry an
					// empty payload, so only the code tells them apart.
					int ret = effectEngine.sendEffectMsg(117, 100, 1003, "");
					Logger26.info("match_game", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("settle_startret: ").append(ret).append(",sendEffectMsg: ")));
				}
			} catch (IllegalStateException e) {
				ViewUtils5.handleException(e);
			}
			_retval = Unit.INSTANCE;
			break;
		}
		case 6: {
			VideoWidget widget = (VideoWidget) target;
			try {
				EffectEngine effectEngine = widget.effectEngine;
				if (effectEngine != null) {
					int ret = effectEngine.sendEffectMsg(117, 100, 1004, "");
					Logger26.info("match_game", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("settle_endret: ").append(ret).append(",sendEffectMsg: ")));
				}
			} catch (IllegalStateException e) {
				ViewUtils5.handleException(e);
			}
			_retval = Unit.INSTANCE;
			break;
		}
		case 7: {
			VideoWidget widget = (VideoWidget) target;
			Number number = (Number) p1;
			try {
				JsonObject nVar = new JsonObject();
				nVar.LJJIFFI(number, "score");
				EffectEngine effectEngine = widget.effectEngine;
				if (effectEngine != null) {
					// The engine's return value is not captured here, so the log records only the
					// score that was sent.
					effectEngine.sendEffectMsg(117, 100, 1006, nVar.toString());
					Logger26.info("match_game", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("room score sent to gamescore = ").append(number)));
				}
			} catch (IllegalStateException e) {
				ViewUtils5.handleException(e);
			}
			_retval = Unit.INSTANCE;
			break;
		}
		case 8: {
			VideoWidget widget = (VideoWidget) target;
			try {
				if (widget.effectEngine != null) {
					JsonObject nVar = new JsonObject();
					// Sends a fixed source_type of 2; here the engine null check runs before the
					// JSON is built.
					nVar.LJJIFFI(2, "source_type");
					widget.effectEngine.sendEffectMsg(117, 100, 1012, nVar.toString());
					Logger26.info("match_game", "beans request load statistics sent to game");
				}
			} catch (IllegalStateException e) {
				ViewUtils5.handleException(e);
			}
			_retval = Unit.INSTANCE;
			break;
		}
		case 9: {
			Class clazz = (Class) target;
			// Every call throws, so this kind never returns; the checked Exception leaves invoke
			// without being declared because it goes through sneakyThrow.
			throw sneakyThrow(new Exception(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(clazz.getName()).append(" can not support write operation"))));
		}
		case 10: {
			PopupHolder holder = (PopupHolder) p1;
			holder.handled = true;
			Map<String, String> map = BillboardTracker.commonParams;
			// Tracks the click the same way as kind 1, but the live status string comes from
			// BillboardTracker.liveStatusName applied to the widget type.
			BillboardTracker.trackPopupClick(((BillboardWidgetBase) target).getRoomIdString(), BillboardTracker.liveStatusName(((BillboardWidgetBase) target).widgetType), BillboardWidgetBase.getCurrentUserId(), "not_now");
			_retval = Unit.INSTANCE;
			break;
		}
		case 11: {
			Throwable th = (Throwable) p1;
			PairContinuation continuation = (PairContinuation) target;
			// Both error kinds resume the continuation with a pair of null and the throwable's
			// message, and that message may itself be null.
			String message = th.getMessage();
			Pair pair = new Pair((Object)null, message);
			Result2.constructor_impl(pair);
			continuation.resumeWith(pair);
			_retval = Unit.INSTANCE;
			break;
		}
		case 12: {
			Throwable th = (Throwable) p1;
			PairContinuation continuation = (PairContinuation) target;
			String message = th.getMessage();
			Pair pair = new Pair((Object)null, message);
			Result2.constructor_impl(pair);
			continuation.resumeWith(pair);
			_retval = Unit.INSTANCE;
			break;
		}
		default:
			_retval = null;
		}
		return _retval;
	}

	// Throws a checked exception without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The cast to T is unchecked and erased, so the original throwable is thrown unchanged;
		// the RuntimeException return type only lets callers write a throw statement.
		throw (T) thrown;
	}
}
