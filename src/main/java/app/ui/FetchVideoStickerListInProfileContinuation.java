/*
 * Continuation for VideoStickerContentViewModel.fetchVideoStickerListInProfile, keeping one object
 * slot L$0 besides result and label. On resume it stores the incoming value, sets the sign bit of
 * label, and calls fetchVideoStickerListInProfile with null and zero arguments and itself as
 * continuation, returning that call's result unchanged.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.sticker.impl.stickerstore.panel.content.videosticker.viewmodel.VideoStickerContentViewModel;

/* compiled from: VideoStickerContentViewModel.kt */
@_0myo(c = "com.ss.android.ugc.aweme.im.sticker.impl.stickerstore.panel.content.videosticker.viewmodel.VideoStickerContentViewModel", f = "VideoStickerContentViewModel.kt", l = {
        199, 209}, m = "fetchVideoStickerListInProfile")
public final class FetchVideoStickerListInProfileContinuation extends _03Yr {
    public Object L$0;
    public Object result;
    public int label;
    public final VideoStickerContentViewModel this$0;

    public FetchVideoStickerListInProfileContinuation(VideoStickerContentViewModel videoStickerContentViewModel, _03KS<? super FetchVideoStickerListInProfileContinuation> continuation) {
        super((_03KS) continuation);
        this.this$0 = videoStickerContentViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("VideoStickerContentViewModel@8fd6.fetchVideoStickerListInProfile$1");
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The trace begin and end bracket this single call, so the traced span covers the whole
        // re-entry.
        Object access$fetchVideoStickerListInProfile = this.this$0.fetchVideoStickerListInProfile(null, 0L, 0L, this);
        TraceSection.end("VideoStickerContentViewModel@8fd6.fetchVideoStickerListInProfile$1");
        return access$fetchVideoStickerListInProfile;
    }
}
