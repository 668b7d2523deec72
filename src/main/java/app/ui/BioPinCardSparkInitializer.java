/*
 * Prepares a SparkContext for the moderator pin card. The first argument is cast to SparkContext
 * and the second is read as a Number; the context then gets a PinCardLayoutAdjuster keyed by
 * PageLifecycleListener2 and a PinCardLoadErrorHandler, both bound to the same assem, so layout
 * and error handling act on its views.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.servicebio.assem.PcsServiceBioModeratorPinCardAssem;
import com.bytedance.hybrid.spark.SparkContext;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BioPinCardSparkInitializer extends LambdaBase implements Function2 {
    public final PcsServiceBioModeratorPinCardAssem assem;

    public BioPinCardSparkInitializer(PcsServiceBioModeratorPinCardAssem pcsServiceBioModeratorPinCardAssem) {
        super(2);
        this.assem = pcsServiceBioModeratorPinCardAssem;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SparkContext sparkContext = (SparkContext) obj;
        ((Number) obj2).intValue();
        sparkContext.LJIL(PageLifecycleListener2.class, new PinCardLayoutAdjuster(this.assem));
        sparkContext.LJJJJLL(new PinCardLoadErrorHandler(this.assem));
        return Unit.INSTANCE;
    }
}
