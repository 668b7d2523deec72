/*
 * Returns a new editImageForSub holder bound to whichever Spark context it is given.
 */
package app.ui;

import com.bytedance.hybrid.spark.SparkContext;

public final class EditImageForSubMethodProvider extends EditImageForSubMethodInfo {
    @Override
    public final JsbMethodHolder createHolder(SparkContext sparkContext) {
        return new EditImageForSubHandlerImpl(sparkContext);
    }
}
