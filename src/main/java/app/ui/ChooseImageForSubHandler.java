/*
 * Keeps the Spark context it was built with and binds each new subscription image chooser method
 * to it. The method provider creates one such holder per lookup.
 */
package app.ui;

import com.bytedance.hybrid.spark.SparkContext;

public final class ChooseImageForSubHandler implements JsbMethodHolder {
    public final SparkContext context;

    public ChooseImageForSubHandler(SparkContext sparkContext) {
        context = sparkContext;
    }

    @Override
    public final JsbAsyncMethod createMethod() {
        SubscriptionImageChooserMethod subscriptionImageChooserMethod = new SubscriptionImageChooserMethod(context);
        return subscriptionImageChooserMethod;
    }
}
