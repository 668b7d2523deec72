/*
 * Coroutine body that writes a task message into a gift panel banner's text view. invoke() makes a
 * fresh instance through create() and runs invokeSuspend() once; the body never suspends, so it
 * finishes in that call and returns Unit. The text is a formatted string resource, picked by
 * whether the fans-club panel V2 setting is on, with the task text as its format argument.
 */
package app.ui;

import com.bytedance.android.livesdk.livesetting.level.FansClubPanelV2Settings;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.bytedance.android.livesdk.gift.base.platform.business.panel.portrait.banner.normal.NormalPanel$setHeartMeUgTaskText$1", f = "NormalPanel.kt", l = {}, m = "invokeSuspend")
public final class HeartMeTaskTextContinuation extends SuspendLambda implements Function2 {
	public final GiftPanelBannerView panel;
	public final String taskText;

	@Override
	public final Object invokeSuspend(Object result) {
		TraceLogger.begin("NormalPanel@5c77.setHeartMeUgTaskText$1");
		IntrinsicsKt__IntrinsicsKt.getCOROUTINE_SUSPENDED();
		// Rethrows if the coroutine was resumed with a failure, before the view is touched.
		ResultUtils.throwOnFailure(result);
		this.panel.messageText.setText(DisplayUtils3.getStringFormatted(FansClubPanelV2Settings.INSTANCE.enableFansClubPanelV2() ? com.ss.android.ugc.tiktok.lite.R.string.xup : com.ss.android.ugc.tiktok.lite.R.string.xuo, this.taskText));
		TraceLogger.end("NormalPanel@5c77.setHeartMeUgTaskText$1");
		return Unit.INSTANCE;
	}

	public HeartMeTaskTextContinuation(GiftPanelBannerView normalPanel, String str, Continuation<? super HeartMeTaskTextContinuation> completion) {
		super(2, completion);
		this.panel = normalPanel;
		this.taskText = str;
	}

	@Override
	public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
		// Copies the captured panel and text into a new instance bound to the given completion;
		// the first argument is ignored.
		return (Continuation<Unit>) (Continuation) new HeartMeTaskTextContinuation(panel, taskText, (Continuation) completion);
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		return ((HeartMeTaskTextContinuation) create(obj, (Continuation<?>) obj2)).invokeSuspend(Unit.INSTANCE);
	}
}
