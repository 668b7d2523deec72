/*
 * Spark init task that installs a ReferralWebPageCallback and a ReferralActivityListener on the
 * context, and forwards each JS-to-native event it receives to the touch-point service proxy.
 */
package app.ui;

import com.bytedance.hybrid.spark.SparkContext;

public final class IncentiveSparkInitTask implements SparkInitTask, EventListener3 {
    @Override
    public void inject(SparkContext sparkContext) {
        // One callback instance serves both registrations, and this task is its event listener.
        ReferralWebPageCallback referralWebPageCallback = new ReferralWebPageCallback(sparkContext, this);
        sparkContext.LJJJJLL(referralWebPageCallback);
        sparkContext.LJJLIIIIJ(new ReferralActivityListener(sparkContext, referralWebPageCallback));
    }

    @Override
    public void onJsEvent(Js2NativeEvent js2NativeEvent) {
        TouchPointServiceProxy.INSTANCE.LJFF(js2NativeEvent);
    }
}
