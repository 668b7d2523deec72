/*
 * Three small callbacks chosen by the selector. Selector 0 sets skipVerify on a ResourceFlags,
 * selector 1 adds the enable_pending_js_task option to a SparkContext when the preload mode is
 * pre-render, and selector 2 returns its argument unchanged. Other selectors return null.
 */
package Y;

import X.BulletinLynxPreloadConfigs;
import X.PreloadMode2;
import X.ResourceFlags;

import com.bytedance.hybrid.spark.SparkContext;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class SparkPreloadFunction implements Function1 {
    public final int switching_field;

    public SparkPreloadFunction(int i) {
        this.switching_field = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (switching_field) {
            case 0:
                ((ResourceFlags) obj).skipVerify = true;
                Unit unit = Unit.INSTANCE;
                return (Unit) unit;
            case 1:
                SparkContext sparkContext = (SparkContext) obj;
                if (BulletinLynxPreloadConfigs.getPreloadMode() == PreloadMode2.PRE_RENDER) {
                    // In any other preload mode the context is left untouched. The value passed is
                    // the string "1".
                    sparkContext.LJJJLL("enable_pending_js_task", "1");
                }
                Unit unit2 = Unit.INSTANCE;
                return (Unit) unit2;
            case 2:
                return obj;
            default:
                return null;
        }
    }
}
