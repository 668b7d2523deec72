/*
 * Each createMethod builds a new ChooseImageMethod bound to the stored context. The method
 * provider creates this holder afresh for every chooseImage lookup.
 */
package app.ui;

import com.bytedance.android.livesdk.browser.jsbridge.newmethods.ChooseImageMethod;
import com.bytedance.hybrid.spark.SparkContext;

public final class ChooseImageHandler implements JsbMethodHolder {
    public final SparkContext context;

    public ChooseImageHandler(SparkContext sparkContext) {
        context = sparkContext;
    }

    @Override
    public final JsbAsyncMethod createMethod() {
        ChooseImageMethod chooseImageMethod = new ChooseImageMethod(context);
        return chooseImageMethod;
    }
}
