/*
 * Property reference, shared through its static instance, to OrderSubmitState's bottomNotice
 * property, giving its name and getter descriptor so it can be read generically.
 */
package app.ui;

public final class BottomNoticeProperty3 extends PropertyReference {
    public static final BottomNoticeProperty3 instance = new BottomNoticeProperty3();

    public BottomNoticeProperty3() {
        super(OrderSubmitState.class, "bottomNotice",
                "getBottomNotice()Lcom/ss/android/ugc/aweme/ecommerce/base/osp/repository/dto/OSPBottomNotice;", 0);
    }

    @Override
    public final Object get(Object receiver) {
        // Reads the field straight off the cast receiver, and a null receiver throws
        // NullPointerException.
        return ((OrderSubmitState) receiver).bottomNotice;
    }

}
