/*
 * Adds image-related behaviors when hybrid params are created. Only LynxEventCarrier params are
 * touched. Two constructor flags decide which behaviors go into one list, and that list is
 * registered on the carrier in a single addListeners call.
 */
package app.ui;

import java.util.ArrayList;

public final class ImageOptTask extends BaseLynxListener {
    public final boolean enableFlag;
    public final ImageOptimizeHooker hooker;
    public final String reportKey;
    public final boolean useBehavior;
    public final boolean useUI;
    public final boolean optimizeLoad;

    @Override
    public void onParamsCreated(HybridParams hybridParams) {
        // Params of any other type are left unchanged and get no listeners.
        if (hybridParams instanceof LynxEventCarrier) {
            LynxEventCarrier cast = (LynxEventCarrier) hybridParams;
            if (cast != null) {
                ArrayList behaviors = new ArrayList<>();
                if (this.useBehavior) {
                    // The constructor's fields are passed in a different order here, with
                    // reportKey first and enableFlag last.
                    behaviors.add(new EcomImageBehavior(this.reportKey, this.optimizeLoad, this.useUI, this.enableFlag));
                }
                if (this.useUI) {
                    // Adds eight ElementTypeFactory instances, built with 17 through 24 in order.
                    behaviors.addAll(ListUtils9.toList(new BaseBehavior[]{new ElementTypeFactory(17), new ElementTypeFactory(18), new ElementTypeFactory(19), new ElementTypeFactory(20), new ElementTypeFactory(21), new ElementTypeFactory(22), new ElementTypeFactory(23), new ElementTypeFactory(24)}));
                }
                // Called even when both flags are false, in which case an empty list is
                // registered.
                cast.addListeners(behaviors);
            }
        }
    }

    /**
     * Argument order maps as z to useBehavior, z2 to useUI, xo to hooker, z3 to optimizeLoad, str
     * to reportKey and z4 to enableFlag.
     */
    public ImageOptTask(boolean z, boolean z2, ImageOptimizeHooker xo, boolean z3, String str, boolean z4) {
        this.useBehavior = z;
        this.useUI = z2;
        this.hooker = xo;
        this.optimizeLoad = z3;
        this.reportKey = str;
        this.enableFlag = z4;
    }
}
