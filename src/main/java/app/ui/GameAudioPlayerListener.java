/*
 * Game-audio player listener that only writes debug logs: completion, pause, start and stop each
 * log one line, errors log the code and the exception as two separate entries, and progress
 * updates are ignored.
 */
package app.ui;

public final class GameAudioPlayerListener extends PlayerEventAdapter6 {

    @Override
    public final void onCompletion(VideoPlayer4 player) {
        Logger26.debug("GameAudioPlayer", "avplayer onCompletion");
    }

    @Override
    public final void onError(VideoPlayer4 player, int code, Exception error) {
        Logger26.debug("GameAudioPlayer", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("avplayer error = ").append(code)));
        Logger26.debug("GameAudioPlayer", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("avplayer error ").append(error)));
    }

    @Override
    public final void onPause(VideoPlayer4 player, int code) {
        Logger26.debug("GameAudioPlayer", "avplayer onPause");
    }

    @Override
    public final void onProgress(VideoPlayer4 player, long progress) {
    }

    @Override
    public final void onStarted(VideoPlayer4 player, int code) {
        Logger26.debug("GameAudioPlayer", "avplayer onstart");
    }

    @Override
    public final void onStop(VideoPlayer4 player, int code) {
        Logger26.debug("GameAudioPlayer", "avplayer onStop");
    }
}
