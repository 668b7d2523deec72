/*
 * Coroutine body that opens the game results page for a challenge card. It gathers the
 * conversation from the result-page parameters, the sender's uid when the slot's session is a
 * chat, and a GameInfo built from the first effect and the parameter scores. It adds the card's
 * current-user score, packs everything into one config and routes to the results screen with it.
 * The body has no suspension points, so one invokeSuspend call runs it to completion.
 */
package app.ui;

import android.content.Context;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.bytedance.router.SmartRoute;
import com.bytedance.router.SmartRouter;
import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo;
import com.ss.android.ugc.aweme.im.common.model.BaseContact;
import com.ss.android.ugc.aweme.im.creative.common.api.analytics.GameMainFlowEventParameters;
import com.ss.android.ugc.aweme.im.message.template.card.GameChallengeCardTemplate;
import com.ss.android.ugc.aweme.im.message.template.component.interactive.task.game.GameParticipantScoreComponent;
import com.ss.android.ugc.aweme.interactive.task.game.GameEffectResultPageConfig;
import com.ss.android.ugc.aweme.interactive.task.game.GameInfo;
import com.ss.android.ugc.aweme.interactive.task.game.card.GameChallengeCardReusedUISlot;
import com.ss.android.ugc.effectmanager.effect.model.Effect;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.interactive.task.game.card.GameChallengeCardReusedUISlot$openResultPage$1$1", f = "GameChallengeCardProtocol.kt", l = {}, m = "invokeSuspend")
public final class GameResultPageOpener extends SuspendLambda implements Function2 {
    public final GameChallengeCardReusedUISlot slot;
    public final ResultPageParam param;
    public final List<Effect> effects;
    public final GameChallengeCardTemplate template;

    // Arity 2 matches the receiver and continuation that invoke takes.
    public GameResultPageOpener(GameChallengeCardReusedUISlot gameChallengeCardReusedUISlot, ResultPageParam resultPageParam, List<? extends Effect> list, GameChallengeCardTemplate gameChallengeCardTemplate, Continuation<? super GameResultPageOpener> continuation) {
        super(2, (Continuation) continuation);
        this.slot = gameChallengeCardReusedUISlot;
        this.param = resultPageParam;
        this.effects = (List<Effect>) list;
        this.template = gameChallengeCardTemplate;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each start builds a fresh copy bound to the new continuation and carrying the same
        // captured values.
        return (Continuation<Unit>) (Continuation) new GameResultPageOpener(this.slot, this.param, this.effects, this.template, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Runs the copy with Unit as its resume value, which passes the failure check at the start
        // of the body.
        return ((GameResultPageOpener) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // begin and end bracket the whole body with the same label, so a change to the label must
        // be made in both places.
        TraceLogger.begin("GameChallengeCardReusedUISlot@f879.openResultPage$1$1");
        CoroutineSingletons.getCoroutineSuspended();
        // Rethrows if the coroutine was resumed with a failure.
        ResultUtils.throwOnFailure(obj);
        GameRouter gameRouter = GameRouter.INSTANCE;
        Context context = this.slot.getContext_2();
        String conversationId = this.param.conversationId;
        int conversationType = this.param.conversationType;
        SessionInfo sessionInfo = this.slot.getSessionInfo();
        String fromUid = null;
        // fromUid stays null unless the session is a ChatInfo with a known sender.
        if (sessionInfo instanceof ChatInfo) {
            BaseContact fromUser = ((ChatInfo) sessionInfo).getFromUser();
            if (fromUser != null) {
                fromUid = fromUser.getUid();
            }
        }
        // Only the first effect in the list is used. It is combined with the parameter's
        // participant ids, scores, finished flag and ranking settings.
        GameInfo gameInfo = new GameInfo(this.param.participantIds, ListProtector.get(this.effects, 0), this.param.scores, this.param.finished, this.param.scoreType, this.param.scoreOrder);
        GameParticipantScoreComponent gameParticipantScoreComponent = this.template.currentUserScore;
        String gameTaskId = this.param.gameTaskId;
        GameMainFlowEventParameters createEventParameters = this.slot.createEventParameters();
        // Three config fields are null, and the current user's score comes from the template
        // rather than from the parameters.
        GameEffectResultPageConfig config = new GameEffectResultPageConfig(null, gameParticipantScoreComponent, null, fromUid, conversationId, gameTaskId, gameInfo, conversationType, createEventParameters);
        gameRouter.getClass();
        SmartRoute buildRoute = SmartRouter.buildRoute(context, "//im/game/results");
        // The config is attached under this key before open launches the route.
        buildRoute.withParam("game_effect_result_page_config", config);
        buildRoute.open();
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("GameChallengeCardReusedUISlot@f879.openResultPage$1$1");
        return unit;
    }
}
