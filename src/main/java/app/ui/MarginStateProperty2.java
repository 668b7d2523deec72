/*
 * Singleton property reference that exposes the marginState field of FullWidthSceneStates; get
 * casts its target and reads the field.
 */
package app.ui;

public final class MarginStateProperty2 extends PropertyReference3 {
    public static final MarginStateProperty2 INSTANCE = new MarginStateProperty2();

    public MarginStateProperty2() {
        super(FullWidthSceneStates.class, "marginState", "getMarginState()Lcom/bytedance/als/ui/state/UIEvent;", 0);
    }

    @Override
    public final Object get(Object target) {
        return ((FullWidthSceneStates) target).marginState;
    }
}
