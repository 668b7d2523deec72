/*
 * Property reference to the inBlackList field of DisplayConfig, shared as INSTANCE; get casts the
 * receiver and boxes the field with Boolean.valueOf, so a receiver of another type throws
 * ClassCastException.
 */
package app.ui;

public final class InBlackListProperty1 extends PropertyReferenceBase {
    public static final InBlackListProperty1 INSTANCE = new InBlackListProperty1();

    // Constructor for property type: Boolean
    public InBlackListProperty1() {
        super(DisplayConfig.class, "inBlackList", "getInBlackList()Z", 0);
    }

    @Override
    public final Object get(Object receiver) {
        return Boolean.valueOf(((DisplayConfig) receiver).inBlackList);
    }
}
