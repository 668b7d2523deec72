/*
 * A suspend lambda that points the fan-spotlight share view model at one block and then refreshes
 * its list. The three captured values ($vm, $block and $musicArg) are fixed at construction.
 * invoke calls create to get a fresh copy for the given continuation and runs invokeSuspend on
 * that copy with Unit. The body has no suspension point, so one run always finishes and returns
 * Unit.
 */
package app.ui;

import com.ss.android.ugc.aweme.music.OriginMusicArg;
import com.ss.android.ugc.aweme.music.fanspotlight.profilemusictab.detail.vm.FanSpotlightProfileDetailShareVM;

import coroutines.ContinuationBase;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.music.assem.list.compose.FanSpotlightBlockContentKt$FanSpotlightBlockContent$1$1", f = "FanSpotlightBlockContent.kt", l = {}, m = "invokeSuspend")
public final class FanSpotlightBlockContentContinuation extends SuspendLambda implements Function2 {
    // The values captured when the lambda is built; create copies all three into each new
    // instance.
    public final FanSpotlightBlockData $block;
    public final OriginMusicArg $musicArg;
    public final FanSpotlightProfileDetailShareVM $vm;

    public FanSpotlightBlockContentContinuation(FanSpotlightProfileDetailShareVM shareVM, FanSpotlightBlockData fanSpotlightBlockData, OriginMusicArg originMusicArg, Continuation<? super FanSpotlightBlockContentContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.$vm = shareVM;
        this.$block = fanSpotlightBlockData;
        this.$musicArg = originMusicArg;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // The receiver argument obj is not used, and the new instance starts with the same
        // captured view model, block and music argument.
        return (Continuation<Unit>) (Continuation) new FanSpotlightBlockContentContinuation(this.$vm, this.$block, this.$musicArg, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a fresh instance per call, so repeated invocations never share coroutine state.
        return ((ContinuationBase) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("FanSpotlightBlockContentKt@432.FanSpotlightBlockContent$1$1");
        CoroutineSingletons.getCoroutineSuspended();
        // If the coroutine was resumed with a failure, that exception is rethrown here before the
        // view model is touched.
        ResultUtils.throwOnFailure(obj);
        FanSpotlightProfileDetailShareVM vm = this.$vm;
        FanSpotlightBlockData block = this.$block;
        vm.getClass();
        // Both id and type are set before the refresh so that manualListRefresh sees the new
        // block; reversing the order would refresh the old one.
        vm.blockId = block.id;
        vm.blockType = block.type;
        // Called once per run of the body.
        vm.manualListRefresh();
        FanSpotlightProfileDetailShareVM shareVM = this.$vm;
        OriginMusicArg originMusicArg = this.$musicArg;
        if (originMusicArg != null) {
            originMusicArg.isMe();
        }
        shareVM.getClass();
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("FanSpotlightBlockContentKt@432.FanSpotlightBlockContent$1$1");
        // The span opened at the start of the body is closed just before Unit is returned.
        return unit;
    }
}
