/*
 * Shared accessor that reads the cepRuleEvent field of a RepostCepRuleState; get throws
 * ClassCastException for any other target type.
 */
package app.ui;

public final class CepRuleEventProperty extends PropertyGetter {
    public static final CepRuleEventProperty INSTANCE = new CepRuleEventProperty();

    public CepRuleEventProperty() {
        super(RepostCepRuleState.class, "cepRuleEvent", "getCepRuleEvent()Lcom/ss/android/ugc/aweme/upvote/detail/vm/CepRuleEvent;", 0);
    }

    @Override
    public Object get(Object target) {
        return ((RepostCepRuleState) target).cepRuleEvent;
    }
}
