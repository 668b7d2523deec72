/*
 * Function applied to a SparkContext: it sets trans_status_bar to "1", then applies the host props
 * and global props through SparkContextUtils, and returns Unit.
 */
package app.ui;

import com.bytedance.hybrid.spark.SparkContext;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ContextInitializer2 extends LambdaBase implements Function1 {

    public ContextInitializer2() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        SparkContext context = (SparkContext) obj;
        context.LJJJLL("trans_status_bar", "1");
        SparkContextUtils.applyProps(context);
        return Unit.INSTANCE;
    }
}
