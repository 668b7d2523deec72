/*
 * Exposes the errorContent string of a RechargeState, with the owner class, name and getter
 * descriptor given to PropertyAccessor.
 */
package app.ui;

public final class ErrorContentAccessor extends PropertyAccessor {
    public static final ErrorContentAccessor INSTANCE = new ErrorContentAccessor();

    public ErrorContentAccessor() {
        super(RechargeState.class, "errorContent", "getErrorContent()Ljava/lang/String;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((RechargeState) obj).errorContent;
    }
}
