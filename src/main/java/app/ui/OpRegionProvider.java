/*
 * Acts as a no-argument function that returns a RegionCode built from
 * RegionManager.service.getOpRegion(). The regionProvider passed to the constructor goes only to
 * the superclass, and invoke does not call it.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class OpRegionProvider extends FunctionReference implements Function0 {
    public OpRegionProvider(RegionProvider regionProvider) {
        super(0, regionProvider, RegionProvider.class, "getOpRegion", "getOpRegion-TYkN4fc()Ljava/lang/String;", 0);
    }

    @Override
    public final Object invoke() {
        String opRegion = RegionManager.service.getOpRegion();
        return new RegionCode(opRegion);
    }
}
