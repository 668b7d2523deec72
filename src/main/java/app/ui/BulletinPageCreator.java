package app.ui;

import android.content.Context;

import com.bytedance.hybrid.spark.SparkContext;
import com.bytedance.lynx.hybrid.param.HybridSchemaParam;

import java.util.concurrent.CopyOnWriteArrayList;

import spark.lynx.view.LiteLynxView;

/**
 * View factory for a shared list of views. Each createView call initialises Spark with
 * persistence, lazy, memory and diff resource flags all off, then builds a kit view from the
 * schema in the context's hybrid params. Every LiteLynxView it builds is appended to the list
 * passed to the constructor.
 */
public final class BulletinPageCreator extends LynxViewFactory3<LiteLynxView> {
    public final SparkContext sparkContext;
    public final CopyOnWriteArrayList<LiteLynxView> views;

    public BulletinPageCreator(SparkContext sparkContext, CopyOnWriteArrayList views) {
        this.sparkContext = sparkContext;
        this.views = views;
    }

    @Override
    public final LiteLynxView createView(Context context) {
        SparkContext sparkContext = this.sparkContext;
        SparkInitializer ou = SparkInitializer.instance;
        ResourceFlags ro = new ResourceFlags();
        ro.enablePersist = false;
        ro.enableLazy = false;
        ro.enableMemory = false;
        ro.enableDiff = false;
        // Initialisation runs on every createView call, before the schema param is read.
        SparkInitializer.initWithFlags$default(ou, sparkContext, ro, 4);
        HybridParamsHolder params = sparkContext.hybridParams;
        if (params != null) {
            HybridSchemaParam param = params.getSchemaParam();
            if (param != null) {
                // A thread strategy of 0 is replaced with the MOST_ON_TASM render timing id; any
                // non-zero strategy the schema already carries is kept.
                if (param.getThreadStrategy() == 0) {
                    param.setThreadStrategy(RenderTiming.MOST_ON_TASM.id());
                }

                KitView kitView = LynxViewFactory.create(param, this.sparkContext, context, new BulletinPageListener2());
                // Only LiteLynxView results are recorded in the shared list; any other kit view
                // type makes this method return null.
                LiteLynxView liteView = !(kitView instanceof LiteLynxView) ? null : (LiteLynxView) kitView;
                if (liteView != null) {
                    this.views.add(liteView);
                    return liteView;
                }
            }
        }

        // Also reached when the hybrid params or the schema param is null, so callers must handle
        // a null view.
        return null;
    }
}
