/*
 * Reads FloatingGuideState.go2editPage through a shared property-reference instance; an argument
 * of another type makes get throw ClassCastException.
 */
package app.ui;

public final class Go2EditPageProperty extends PropertyReferenceBase {
    public static final Go2EditPageProperty INSTANCE = new Go2EditPageProperty();

    public Go2EditPageProperty() {
        super(FloatingGuideState.class, "go2editPage", "getGo2editPage()Lcom/bytedance/als/ui/state/UIEvent;", 0);
    }

    @Override
    public final Object get(Object state) {
        return ((FloatingGuideState)state).go2editPage;
    }
}
