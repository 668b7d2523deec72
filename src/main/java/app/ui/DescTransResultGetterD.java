/*
 * A singleton property reference that reads descTransResult from a VideoDescState receiver. It
 * gives PropertyGetterRef the owner class, the property name and the JVM getter signature.
 */
package app.ui;

public final class DescTransResultGetterD extends PropertyGetterRef {
    public static final DescTransResultGetterD INSTANCE = new DescTransResultGetterD();

    public DescTransResultGetterD() {
        super(VideoDescState.class, "descTransResult", "getDescTransResult()Lcom/ss/android/ugc/aweme/feed/desc/DescTranslationData;", 0);
    }

    @Override
    public final Object get(Object receiver) {
        // A receiver that is not a VideoDescState throws ClassCastException.
        return ((VideoDescState) receiver).descTransResult;
    }
}
