/*
 * Suspend lambda that runs once the video sticker list for a profile has been fetched and posts a
 * StickerStoreEvent with the combined item count. It captures the view model and the fetched
 * stickers. create copies that capture into a fresh instance, invoke runs that instance once with
 * Unit, and invokeSuspend does the work without suspending.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.sticker.impl.stickerstore.panel.content.videosticker.viewmodel.VideoStickerContentViewModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.BaseContinuation;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.sticker.impl.stickerstore.panel.content.videosticker.viewmodel.VideoStickerContentViewModel$fetchVideoStickerListInProfile$2", f = "VideoStickerContentViewModel.kt", l = {}, m = "invokeSuspend")
public final class FetchVideoStickerListInProfileAction extends SuspendLambda implements Function2 {
    public final VideoStickerContentViewModel viewModel;
    public final List<StickerListItem> stickers;


    public FetchVideoStickerListInProfileAction(VideoStickerContentViewModel videoStickerContentViewModel, List<StickerListItem> stickers, Continuation<? super FetchVideoStickerListInProfileAction> continuation) {
        super(2, continuation);
        this.viewModel = videoStickerContentViewModel;
        this.stickers = stickers;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Builds a new instance bound to the same view model and sticker list; the obj argument is
        // not read.
        return (Continuation<Unit>) (Continuation) new FetchVideoStickerListInProfileAction(this.viewModel, this.stickers, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call creates a fresh instance, so no run reuses state left by an earlier one.
        return ((BaseContinuation) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("VideoStickerContentViewModel@8fd6.fetchVideoStickerListInProfile$2");
        CoroutineIntrinsics.getCoroutineSuspended();
        // If the lambda was resumed with a failure, this rethrows it before any event is built or
        // posted.
        ResultUtils.throwOnFailure(obj);
        // A null state still posts an event, but with a null count. Otherwise, for example, 20
        // loaded items and 10 fetched stickers give a count of 30.
        ListState<StickerListItem> listState = this.viewModel.state;
        // announces the new total: items already loaded plus the ones just fetched
        StickerStoreEvent event = new StickerStoreEvent(StickerAction.DEFAULT.getType(), listState != null ? BoxingUtils.boxInt(listState.getItemCount() + this.stickers.size()) : null);
        EventBusHelper.post(event);
        TraceLogger.end("VideoStickerContentViewModel@8fd6.fetchVideoStickerListInProfile$2");
        // The posted event is also returned as the lambda's result.
        return event;
    }
}
