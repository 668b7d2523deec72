/*
 * Creates no holder: createHolder returns null for every context.
 */
package app.ui;

import com.bytedance.hybrid.spark.SparkContext;

public final class NullMethodProvider extends NullMethodInfo {
    @Override
    public final JsbMethodHolder createHolder(SparkContext sparkContext) {
        return null;
    }
}
