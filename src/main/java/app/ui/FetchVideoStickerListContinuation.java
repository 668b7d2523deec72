/*
 * Continuation for VideoStickerContentViewModel.fetchVideoStickerList. Besides result and label it
 * keeps an int slot I$0 and a boolean slot Z$0. On resume it stores the incoming value, sets the
 * sign bit of label, and calls fetchVideoStickerList with zero and false arguments and itself as
 * continuation, handing back that call's result unchanged.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.sticker.impl.stickerstore.panel.content.videosticker.viewmodel.VideoStickerContentViewModel;

/* compiled from: VideoStickerContentViewModel.kt */
@_0myo(c = "com.ss.android.ugc.aweme.im.sticker.impl.stickerstore.panel.content.videosticker.viewmodel.VideoStickerContentViewModel", f = "VideoStickerContentViewModel.kt", l = {
        130}, m = "fetchVideoStickerList")
public final class FetchVideoStickerListContinuation extends _03Yr {
    public int I$0;
    public int label;
    public boolean Z$0;
    public Object result;
    public final VideoStickerContentViewModel this$0;

    public FetchVideoStickerListContinuation(VideoStickerContentViewModel videoStickerContentViewModel, _03KS<? super FetchVideoStickerListContinuation> continuation) {
        super((_03KS) continuation);
        this.this$0 = videoStickerContentViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("VideoStickerContentViewModel@8fd6.fetchVideoStickerList$1");
        this.result = obj;
        // Setting the top bit makes label negative while its low bits stay intact.
        this.label |= Integer.MIN_VALUE;
        Object access$fetchVideoStickerList = this.this$0.fetchVideoStickerList(0, 0L, 0L, false, this);
        TraceSection.end("VideoStickerContentViewModel@8fd6.fetchVideoStickerList$1");
        return access$fetchVideoStickerList;
    }
}
