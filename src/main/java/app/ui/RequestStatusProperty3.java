/*
 * Property reference that reads requestStatus from a BulletinEditEvent, and gives its base the
 * owner class, property name and getter signature.
 */
package app.ui;

public final class RequestStatusProperty3 extends PropertyReference3 {
    public static final RequestStatusProperty3 INSTANCE = new RequestStatusProperty3();

    @Override
    public final Object get(Object obj) {
        return ((BulletinEditEvent) obj).requestStatus;
    }

    public RequestStatusProperty3() {
        super(BulletinEditEvent.class, "requestStatus", "getRequestStatus()Lcom/bytedance/assem/arch/extensions/Async;", 0);
    }
}
