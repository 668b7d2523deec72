/*
 * Shared listener that adds -1 to CapsuleCounter each time onShow is called.
 */
package app.ui;

public final class PanelShowListener3 implements PopupShowListener2 {
    public static final PanelShowListener3 instance = new PanelShowListener3();
    
    @Override
    public final void onShow() {
        CapsuleCounter.INSTANCE.add(-1);
    }
}
