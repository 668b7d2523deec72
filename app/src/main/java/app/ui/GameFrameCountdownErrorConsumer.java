/*
 * Casts the argument straight to Throwable and logs it under the GameLiveBackgroundFrameManager
 * tag with the message "countdown error", between one begin and end trace pair.
 */
package app.ui;

// GameLiveBackgroundFrameManager 初始化倒计时出错回调
public final class GameFrameCountdownErrorConsumer<T> implements Consumer2 {
    public static final GameFrameCountdownErrorConsumer INSTANCE = new GameFrameCountdownErrorConsumer();

    @Override
    public final void accept(Object error) {
        TraceLogger.begin("GameLiveBackgroundFrameManager@16e4.init$2");
        LiveLogger.e("GameLiveBackgroundFrameManager", "countdown error", (Throwable) error);
        TraceLogger.end("GameLiveBackgroundFrameManager@16e4.init$2");
    }
}
