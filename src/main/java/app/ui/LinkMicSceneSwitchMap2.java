/*
 * Table from SceneKind ordinals to case labels: Union 1, CoHost 2, MultiGuest 3 and GameLink 4, so
 * a switch reads fixed labels whatever the declaration order.
 */
package app.ui;

public final class LinkMicSceneSwitchMap2 {
    public static final int[] ordinalMap = new int[SceneKind.values().length];

    static {
        try {
            // Each store is guarded on its own, so a constant absent at run time leaves just its
            // slot 0.
            ordinalMap[SceneKind.Union.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            ordinalMap[SceneKind.CoHost.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            ordinalMap[SceneKind.MultiGuest.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            ordinalMap[SceneKind.GameLink.ordinal()] = 4;
        } catch (NoSuchFieldError unused4) {
        }
    }
}
