/*
 * Property reference that reads the endSearchState field of a SessionState2, so observers can
 * select that field by reference.
 */
package app.ui;

public final class EndSearchStateProperty extends StatePropertyReference {
    public static final EndSearchStateProperty INSTANCE = new EndSearchStateProperty();

    @Override
    public final Object get(Object obj) {
        return ((SessionState2) obj).endSearchState;
    }

    public EndSearchStateProperty() {
        super(SessionState2.class, "endSearchState", "getEndSearchState()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }
}
