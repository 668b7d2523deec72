/*
 * Property reference to the inBlackList field of DisplayConfig, shared as INSTANCE; get casts the
 * receiver and boxes the boolean field with Boolean.valueOf.
 */
package app.ui;

public final class InBlackListProperty2 extends PropertyReferenceBase {
    public static final InBlackListProperty2 INSTANCE = new InBlackListProperty2();

    public InBlackListProperty2() {
        super(DisplayConfig.class, "inBlackList", "getInBlackList()Z", 0);
    }

    @Override
    public final Object get(Object receiver) {
        return Boolean.valueOf(((DisplayConfig) receiver).inBlackList);
    }
}
