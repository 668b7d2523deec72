/*
 * Singleton property reference that reads errorCode from a DecisionState; an argument of any other
 * type fails the cast.
 */
package app.ui;

public final class DecisionErrorCodeProperty extends StatePropertyReference {
    public static final DecisionErrorCodeProperty INSTANCE = new DecisionErrorCodeProperty();

    public DecisionErrorCodeProperty() {
        super(DecisionState.class, "errorCode", "getErrorCode()Ljava/lang/String;", 0);
    }

    @Override
    public Object get(Object obj) {
        return ((DecisionState) obj).errorCode;
    }
}
