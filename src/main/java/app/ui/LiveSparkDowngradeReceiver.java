/*
 * Downgrade-status listener that wraps the status map in a DowngradeStatusCallable with argument
 * 5, runs it through ApiCall2, and subscribes the two LiveSparkDowngradeConsumer singletons;
 * handle does nothing.
 */
package app.ui;

import Y.DowngradeStatusCallable;

import java.util.Map;

public final class LiveSparkDowngradeReceiver implements DowngradeStatsListener {
    public final void handle(SceneRequest sceneRequest) {
    }

    public final void onGroupDowngradeStatusChanged(Map<String, Integer> statuses) {
        ApiCall2.fromCallable(new DowngradeStatusCallable(statuses, 5))
                .subscribe(LiveSparkDowngradeConsumer.instance,
                        (Consumer2) LiveSparkDowngradeConsumerB.instance);
    }
}
