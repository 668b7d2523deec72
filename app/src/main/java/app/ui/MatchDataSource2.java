package app.ui;

import com.bytedance.ies.sdk.datachannel.DataChannel;

/**
 * A schedulable task that can also be started, attached to a data channel, and asked whether it
 * has started or finished.
 */
public interface MatchDataSource2 extends ScheduledTask2 {

    void start();

    boolean isStarted();

    void attach(DataChannel dataChannel);

    boolean isFinished();
}
