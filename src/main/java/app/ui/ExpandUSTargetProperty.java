/*
 * Singleton property reference naming OrderSubmitState.expandUSTarget and its getter descriptor;
 * get casts the argument to OrderSubmitState, throwing ClassCastException for any other type, and
 * returns expandUSTarget.
 */
package app.ui;

public final class ExpandUSTargetProperty extends StatePropertyReference {

    public static final ExpandUSTargetProperty INSTANCE = new ExpandUSTargetProperty();

    public ExpandUSTargetProperty() {
        super(
                OrderSubmitState.class,
                "expandUSTarget",
                "getExpandUSTarget()Lcom/ss/android/ugc/aweme/ecommerce/base/osp/module/shop/dto/USUnreachableExpandVO;",
                0);
    }

    @Override
    public final Object get(Object obj) {
        return ((OrderSubmitState) obj).expandUSTarget;
    }
}
