/*
 * Singleton property reference naming OrderSubmitState.expandTarget and its getter descriptor; get
 * casts the argument to OrderSubmitState, throwing ClassCastException for any other type, and
 * returns expandTarget.
 */
package app.ui;

public final class ExpandTargetProperty extends StatePropertyReference {

    public static final ExpandTargetProperty INSTANCE = new ExpandTargetProperty();

    public ExpandTargetProperty() {
        super(
                OrderSubmitState.class,
                "expandTarget",
                "getExpandTarget()Lcom/ss/android/ugc/aweme/ecommerce/base/osp/module/shop/dto/UnreachableExpandVO;",
                0);
    }

    @Override
    public final Object get(Object obj) {
        return ((OrderSubmitState) obj).expandTarget;
    }
}
