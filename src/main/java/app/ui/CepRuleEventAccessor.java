/*
 * Singleton property reference that reads the cepRuleEvent field of a QuickShareCepRuleState,
 * registered with its name and getter signature.
 */
package app.ui;

public final class CepRuleEventAccessor extends PropertyGetterBase {
    public static final CepRuleEventAccessor INSTANCE = new CepRuleEventAccessor();

    public CepRuleEventAccessor() {
        super(QuickShareCepRuleState.class, "cepRuleEvent", "getCepRuleEvent()Lcom/ss/android/ugc/aweme/internalshare/impl/feedquickshare/CepRuleEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // Returns the field as stored, so a null field gives null; other argument types fail the
        // cast.
        return ((QuickShareCepRuleState) obj).cepRuleEvent;
    }
}
