/*
 * Property reference that reads the errMsg string from a MultiTopLiveDistributeState; INSTANCE is
 * the shared reference.
 */
package app.ui;

public final class ErrMsgProperty extends PropertyAccessor {
    public static final ErrMsgProperty INSTANCE = new ErrMsgProperty();

    public ErrMsgProperty() {
        super(MultiTopLiveDistributeState.class, "errMsg", "getErrMsg()Ljava/lang/String;", 0);
    }

    @Override
    public Object get(Object obj) {
        return ((MultiTopLiveDistributeState) obj).errMsg;
    }
}
