package app.ui;

import android.content.Context;

import com.bytedance.hybrid.spark.SparkContext;
import com.bytedance.router.SmartRoute;
import com.bytedance.router.SmartRouter;

import java.util.Map;

/**
 * Opens the page of a hybrid container context: its schema with the context's parameters, through
 * the router.
 */
public final class SparkLauncher {
    public final Context context;
    public final SparkContext sparkContext;

    public SparkLauncher(Context context, SparkContext sparkContext) {
        this.context = context;
        this.sparkContext = sparkContext;
    }

    /** Opens the page; false when the context has no schema or no page takes it. */
    public boolean launch() {
        String schema = sparkContext.getSchema();
        if (schema == null || schema.isEmpty()) {
            return false;
        }
        SmartRoute route = SmartRouter.buildRoute(context, schema);
        for (Map.Entry<String, String> param : sparkContext.getParams().entrySet()) {
            route.withParam(param.getKey(), param.getValue());
        }
        return route.open();
    }

    public boolean open() {
        return launch();
    }

    public boolean show() {
        return launch();
    }
}
