/*
 * Runs as a coroutine body that turns sticker-parameter and effect pairs into sticker item models
 * and hands them to a waiting continuation. The constructor captures the edit context, the pairs
 * and the target continuation. create builds a fresh instance with the same captures for a new
 * completion, and invoke runs that instance's invokeSuspend. The body first writes the effect ids
 * to the session's avatar-change model, then builds one item per pair spanning zero to the
 * configured maximum duration, and resumes the captured continuation with the list. It does not
 * suspend, so it returns Unit directly.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.ChangeAvatarModel;
import com.ss.android.ugc.aweme.editSticker.model.StickerItemModel;
import com.ss.android.ugc.aweme.editSticker.text.bean.TextStickerData;
import com.ss.android.ugc.effectmanager.effect.model.Effect;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineDebugInfo(
        c = "com.ss.android.ugc.aweme.avatar.StickerInfoInit$createInfoSticker$2$1$1",
        f = "StickerInfoInit.kt",
        l = {},
        m = "invokeSuspend"
)
public final class InfoStickerCreateContinuation extends SuspendLambda implements Function2 {
    public final StageHelper editContext;
    public final List<Pair<StickerParams, Effect>> effects;
    public final Continuation<List<? extends TextStickerData.Pair<StickerParams, ? extends StickerItemModel>>> continuation;

    public InfoStickerCreateContinuation(StageHelper editContext, List<? extends Pair<StickerParams, ? extends Effect>> effects,
            Continuation<? super List<? extends TextStickerData.Pair<StickerParams, ? extends StickerItemModel>>> continuation,
            Continuation<? super InfoStickerCreateContinuation> continuation1) {
        // Arity 2 matches the Function2 contract of a scope plus a completion.
        super(2, (Continuation) continuation1);
        this.editContext = editContext;
        this.effects = (List<Pair<StickerParams, Effect>>) (List) effects;
        this.continuation = (Continuation<List<? extends TextStickerData.Pair<StickerParams, ? extends StickerItemModel>>>) (Continuation) continuation;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // The context, pairs and target continuation are passed by reference, so every run shares
        // them.
        return (Continuation<Unit>) (Continuation) new InfoStickerCreateContinuation(this.editContext, this.effects, this.continuation, (Continuation) completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // The matching end marker is reached only when the body finishes without throwing.
        TraceLogger.begin("StickerInfoInit@7b1a.createInfoSticker$2$1$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(result);
        ChangeAvatarModel changeAvatarModel = editContext.session.creativeModel.changeAvatarModel;
        List effectIds = new ArrayList<>(CollectionUtils2.sizeOrDefault(this.effects, 10));
        for (Pair<StickerParams, Effect> pair : this.effects) {
            effectIds.add(pair.getSecond().getEffectId());
        }
        // Ids follow the pair order, one per pair, so three pairs give a three-element id list.
        changeAvatarModel.stickerIds = ListUtils17.toList(effectIds);

        List result1 = new ArrayList<>(CollectionUtils2.sizeOrDefault(this.effects, 10));
        for (Pair<StickerParams, Effect> pair : this.effects) {
            Object modelParams = pair.getFirst();
            StickerItemModel stickerModel = new StickerItemModel();
            // Initial width and height are zero, and timing runs from 0 to the canvas maximum, so
            // each new sticker covers the whole canvas duration.
            stickerModel.initWidth = 0.0F;
            stickerModel.initHeight = 0.0F;
            stickerModel.path = pair.getFirst().path;
            stickerModel.stickerId = pair.getFirst().stickerId;
            stickerModel.type = pair.getSecond().getEffectType();
            // The uuid and both offsets are read through the first element viewed as
            // CaptionTiming, so each first element must be of that type or the cast throws.
            stickerModel.uuid = ((CaptionTiming) pair.getFirst()).uuid;
            stickerModel.startTime = 0;

            CanvasDurationConfigHolder.INSTANCE.getClass();
            stickerModel.endTime = CanvasDurationConfigHolder.getConfig().maxDuration;
            stickerModel.uiStartTime = 0;
            // The UI end time uses the same configured maximum as the data end time, so both
            // ranges match at creation.
            stickerModel.uiEndTime = CanvasDurationConfigHolder.getConfig().maxDuration;
            stickerModel.currentOffsetX = ((CaptionTiming) pair.getFirst()).offsetX;
            stickerModel.currentOffsetY = ((CaptionTiming) pair.getFirst()).offsetY;
            // Each output pair keeps the original parameters object next to its new item model, in
            // input order.
            result1.add(new TextStickerData.Pair(modelParams, stickerModel));
        }

        List result3 = ListUtils17.toList(result1);
        Continuation result2 = this.continuation;
        Result2.constructor_impl(result3);
        // The captured continuation is resumed synchronously with the finished list before this
        // body returns.
        result2.resumeWith(result3);
        Unit result4 = Unit.INSTANCE;
        TraceLogger.end("StickerInfoInit@7b1a.createInfoSticker$2$1$1");
        return result4;
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        // Starts a fresh instance with Unit as the incoming result.
        return ((InfoStickerCreateContinuation) this.create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }
}
