/*
 * Opens a Spark by setting the identity string as the schema of a new SparkContext and launching
 * it with the given Android context.
 */
package app.ui;

import android.content.Context;

import com.bytedance.hybrid.spark.SparkContext;

/**
 * Action to open the Spark.
 */
public final class SparkOpenDefaultAction implements SparkOpener {
    @Override
    public final void open(Context context, String identity) {
        SparkContext sparkContext = new SparkContext();
        sparkContext.setSchema(identity);
        new SparkLauncher(context, sparkContext).launch();
    }
}
