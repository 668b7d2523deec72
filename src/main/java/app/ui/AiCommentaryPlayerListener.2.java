/*
 * Receives player events for one commentary item and turns the terminal ones into a completion
 * report: completion reports no error, while error and stop report a message built from the event.
 * Start forwards straight to the callback's onStart, pause only logs, and progress is ignored. The
 * callback and commentary id captured at construction go unchanged to the static
 * AiCommentaryPlayer.onAnchorPlayComplete, so the instance fetched beforehand serves only as a
 * null check through getClass.
 */
package app.ui;

/**
 * Reports AI commentary playback events to the play callback.
 */
public final class AiCommentaryPlayerListener extends PlayerEventAdapter6 {
    public final PlayCallback2 callback;
    public final String commentaryId;

    public AiCommentaryPlayerListener(PlayCallback2 playCallback, String id) {
        this.callback = playCallback;
        this.commentaryId = id;
    }

    @Override
    public final void onCompletion(VideoPlayer4 player) {
        Logger26.debug("AICommentaryPlayer", "avplayer onCompletion");
        AiCommentaryPlayer aiPlayer = AiCommentaryPlayer.instance;
        PlayCallback2 target = this.callback;
        String key = this.commentaryId;

        // getClass throws NullPointerException if the shared instance is null, so the completion
        // report is skipped in that case.
        aiPlayer.getClass();
        AiCommentaryPlayer.onAnchorPlayComplete(target, key, null);
    }

    @Override
    public final void onError(VideoPlayer4 player, int type, Exception error) {
        Logger26.debug("AICommentaryPlayer", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("avplayer error = ").append(type).append(", p2 = ").append(error)));
        AiCommentaryPlayer aiPlayer = AiCommentaryPlayer.instance;
        PlayCallback2 target = this.callback;
        String key = this.commentaryId;
        // For example, type 3 with an IOException yields "Anchor: avplayer error = 3, p2 = "
        // followed by the exception's text, and that string becomes the failure message.
        String errorMessage = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("Anchor: avplayer error = ").append(type).append(", p2 = ").append(error));

        aiPlayer.getClass();
        AiCommentaryPlayer.onAnchorPlayComplete(target, key, errorMessage);
    }

    @Override
    public final void onPause(VideoPlayer4 player, int type) {
        Logger26.debug("AICommentaryPlayer", "avplayer onPause");
    }

    @Override
    public final void onProgress(VideoPlayer4 player, long progress) {
    }

    @Override
    public final void onStarted(VideoPlayer4 player, int type) {
        Logger26.debug("AICommentaryPlayer", "avplayer onstart");
        this.callback.onStart();
    }

    @Override
    public final void onStop(VideoPlayer4 player, int type) {
        Logger26.debug("AICommentaryPlayer", "avplayer onStop");
        AiCommentaryPlayer aiPlayer = AiCommentaryPlayer.instance;
        PlayCallback2 target = this.callback;
        String key = this.commentaryId;

        aiPlayer.getClass();
        // A stop is reported as a failure with a fixed message, not as a normal completion.
        AiCommentaryPlayer.onAnchorPlayComplete(target, key, "Anchor: avplayer onStop");
    }

}
