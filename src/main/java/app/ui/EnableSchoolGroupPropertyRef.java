/*
 * Singleton accessor for VerifySchoolState.enableSchoolGroup, which its getter descriptor types as
 * an AssemEvent. get casts the state object and returns that field.
 */
package app.ui;

public final class EnableSchoolGroupPropertyRef extends StatePropertyRef {
    public static final EnableSchoolGroupPropertyRef INSTANCE = new EnableSchoolGroupPropertyRef();

    public EnableSchoolGroupPropertyRef() {
        super(VerifySchoolState.class, "enableSchoolGroup", "getEnableSchoolGroup()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((VerifySchoolState) obj).enableSchoolGroup;
    }
}
