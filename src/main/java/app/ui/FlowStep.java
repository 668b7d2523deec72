/*
 * A wallet flow step: it runs against a host activity and step chain, holds weak activity
 * references and a listener, and can be cancelled.
 */
package app.ui;

import java.lang.ref.WeakReference;
import java.util.List;

public interface FlowStep {
    FlowListener getListener();

    void start();

    List<WeakReference<HostActivity>> getActivities();

    void setListener(FlowListener flowListener);

    String getName();

    void execute(HostActivity activity, WalletStepChain chain, String paChannel);

    void onChildResult(FlowStep step, Object result);

    void cancel();
}
