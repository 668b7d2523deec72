/*
 * Continuation for fetching a meme audio's text through the caption fetcher. On resume it saves
 * the incoming value and sets bit 31 of stateFlags. It then calls fetchMemeAudioText again with
 * itself as the last argument and returns that result between trace begin and end.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.gamora.editor.audioservice.service.memeaudio.ppability.PPFetchMemeAudioTextAbility",
        f = "PPFetchMemeAudioTextAbilityProvider.kt", l = {26}, m = "fetchMemeAudioText")
public final class FetchMemeAudioTextContinuation extends SuspendContinuationImpl {
    public final AiCaptionFetcher fetcher;
    public Object savedResult;
    public int stateFlags;

    public FetchMemeAudioTextContinuation(AiCaptionFetcher fetcher,
                                          Continuation<? super FetchMemeAudioTextContinuation> completion) {
        super((Continuation) completion);
        this.fetcher = fetcher;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("PPFetchMemeAudioTextAbility@6cd5.fetchMemeAudioText$1");
        this.savedResult = result;
        // The OR keeps every lower bit, so 4 becomes 0x80000004.
        this.stateFlags |= Integer.MIN_VALUE;
        Object res = fetcher.fetchMemeAudioText(null, null, this);
        TraceLogger.end("PPFetchMemeAudioTextAbility@6cd5.fetchMemeAudioText$1");
        return res;
    }
}
