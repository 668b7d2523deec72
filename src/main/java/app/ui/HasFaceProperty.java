/*
 * Property reference for AIPlaygroundViewState.hasFace, kept as one static instance; get returns
 * the boolean field boxed as an Object.
 */
package app.ui;

public final class HasFaceProperty extends PropertyReference {
    public static final HasFaceProperty instance = new HasFaceProperty();

    public HasFaceProperty(){
        super(AIPlaygroundViewState.class, "hasFace", "getHasFace()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((AIPlaygroundViewState) obj).hasFace;
    }
}
