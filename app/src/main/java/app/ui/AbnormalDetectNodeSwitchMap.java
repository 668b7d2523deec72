/*
 * Gives each AbnormalDetectNode constant a fixed case number from 1 to 3, indexed by ordinal, for
 * use in switch statements such as the one in updateAbnormalDetector.
 */
package app.ui;

/* synthetic */ public final class AbnormalDetectNodeSwitchMap {
    public static final /* synthetic */ int[] $SwitchMap$X$AbnormalDetectNode;

    static {
        int[] map = new int[AbnormalDetectNode.values().length];
        try {
            // A constant that is missing at run time raises NoSuchFieldError, which is swallowed
            // so that slot stays 0.
            map[AbnormalDetectNode.kAbnormalDetectNodeEffect.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[AbnormalDetectNode.kAbnormalDetectNodeCapture.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[AbnormalDetectNode.kAbnormalDetectNodeRemote.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$X$AbnormalDetectNode = map;
    }
}
