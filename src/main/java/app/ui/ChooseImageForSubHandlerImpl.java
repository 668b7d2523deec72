/*
 * Behaves the same as ChooseImageForSubHandler: each createMethod builds a new subscription image
 * chooser bound to the stored context. The chooseImageForSub provider class returns this type.
 */
package app.ui;

import com.bytedance.hybrid.spark.SparkContext;

public final class ChooseImageForSubHandlerImpl implements JsbMethodHolder {
    public final SparkContext context;

    public ChooseImageForSubHandlerImpl(SparkContext sparkContext) {
        context = sparkContext;
    }

    @Override
    public final JsbAsyncMethod createMethod() {
        SubscriptionImageChooserMethod subscriptionImageChooserMethod = new SubscriptionImageChooserMethod(context);
        return subscriptionImageChooserMethod;
    }
}
