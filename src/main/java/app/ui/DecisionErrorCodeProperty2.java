/*
 * Duplicate of DecisionErrorCodeProperty as a separate singleton, describing and reading
 * DecisionState's errorCode string the same way.
 */
package app.ui;

public final class DecisionErrorCodeProperty2 extends StatePropertyReference {
    public static final DecisionErrorCodeProperty2 INSTANCE = new DecisionErrorCodeProperty2();

    public DecisionErrorCodeProperty2() {
        super(DecisionState.class, "errorCode", "getErrorCode()Ljava/lang/String;", 0);
    }

    @Override
    public Object get(Object obj) {
        return ((DecisionState) obj).errorCode;
    }
}
