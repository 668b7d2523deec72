/*
 * Returns a new chooseImage holder bound to whichever Spark context it is given.
 */
package app.ui;

import com.bytedance.hybrid.spark.SparkContext;

public final class ChooseImageMethodProvider extends ChooseImageMethodInfo {
    @Override
    public final JsbMethodHolder createHolder(SparkContext sparkContext) {
        return new ChooseImageLiveHandler(sparkContext);
    }
}
