/*
 * Keeps the state of a chat timer bound to a data channel. It also starts a timer that ticks once
 * a second, and each tick goes to a SwitchingConsumer4 built from this object and the code 10. The
 * free-time count is read from the game float-window message strategy config. The counter starts
 * at 0, the history list starts empty and the last state starts at -1.
 */
package app.ui;

import Y.SwitchingConsumer4;

import com.bytedance.android.livesdk.livesetting.game.GameFloatWindowMsgStrategySetting;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.util.LinkedList;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

public final class LiveChatTimer {
    public static final int DEFAULT_COUNT = 0;
    public DataChannel channel;
    public int freeTimeNum;
    public final AtomicLong counter;
    public final LinkedList<Long> history;
    public int lastState;
    /**
     * Holds the handle of the tick subscription; the timer keeps running until this handle is
     * disposed.
     */
    public RxDisposable timerDisposable;

    public LiveChatTimer(DataChannel dataChannel) {
        this.channel = dataChannel;
        this.counter = new AtomicLong(0);
        this.history = new LinkedList<>();
        this.freeTimeNum = 3;
        this.lastState = -1;
        // This replaces the default of 3 set just above, so the config value is the one used.
        this.freeTimeNum = GameFloatWindowMsgStrategySetting.INSTANCE.getConfig().strategyChatFreeTimeNum;
        // Ticks once per second.
        this.timerDisposable = (RxDisposable) RxObservable.interval(1, 1, TimeUnit.SECONDS, IoScheduler2.singleScheduler()).observeOn(IoScheduler2.singleScheduler()).subscribe(new SwitchingConsumer4(this, 10), ThreadPolicy.INSTANCE);
    }
}
