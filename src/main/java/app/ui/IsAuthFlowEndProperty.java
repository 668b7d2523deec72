/*
 * Singleton property reference describing SectionState's isAuthFlowEnd boolean getter; get reads
 * the field from a SectionState and returns it boxed.
 */
package app.ui;

public final class IsAuthFlowEndProperty extends StatePropertyReference {
    public static final IsAuthFlowEndProperty INSTANCE = new IsAuthFlowEndProperty();

    public IsAuthFlowEndProperty() {
        super(SectionState.class, "isAuthFlowEnd", "isAuthFlowEnd()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((SectionState) obj).isAuthFlowEnd;
    }
}
