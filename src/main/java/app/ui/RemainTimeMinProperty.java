/*
 * Property reference for AIPlaygroundViewState.remainTimeMin, held as one static instance; get
 * returns the boxed Integer field unchanged.
 */
package app.ui;

public final class RemainTimeMinProperty extends PropertyReference{
    public static final RemainTimeMinProperty instance = new RemainTimeMinProperty();

    public RemainTimeMinProperty(){
        super(AIPlaygroundViewState.class, "remainTimeMin", "getRemainTimeMin()Ljava/lang/Integer;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((AIPlaygroundViewState) obj).remainTimeMin;
    }
}
