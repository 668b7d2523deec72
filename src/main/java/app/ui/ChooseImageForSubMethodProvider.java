/*
 * Returns a new chooseImageForSub holder bound to whichever Spark context it is given.
 */
package app.ui;

import com.bytedance.hybrid.spark.SparkContext;

public final class ChooseImageForSubMethodProvider extends ChooseImageForSubMethodInfo {
    @Override
    public final JsbMethodHolder createHolder(SparkContext sparkContext) {
        return new ChooseImageForSubHandlerImpl(sparkContext);
    }
}
