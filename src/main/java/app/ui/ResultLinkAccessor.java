/*
 * Reads the resultLink string of a RechargeState via PropertyAccessor, which is given the owner
 * class, name and getter descriptor.
 */
package app.ui;

public final class ResultLinkAccessor extends PropertyAccessor {
    public static final ResultLinkAccessor INSTANCE = new ResultLinkAccessor();

    public ResultLinkAccessor() {
        super(RechargeState.class, "resultLink", "getResultLink()Ljava/lang/String;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((RechargeState) obj).resultLink;
    }
}
