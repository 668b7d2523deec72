/*
 * A singleton property reference that reads descTransResult from a VideoDescState receiver. The
 * base class receives the owner class, the property name and the JVM getter signature.
 */
package app.ui;

public final class DescTransResultGetterE extends PropertyGetterRef {
    public static final DescTransResultGetterE INSTANCE = new DescTransResultGetterE();

    public DescTransResultGetterE() {
        super(VideoDescState.class, "descTransResult", "getDescTransResult()Lcom/ss/android/ugc/aweme/feed/desc/DescTranslationData;", 0);
    }

    @Override
    public final Object get(Object receiver) {
        // Any receiver that is not a VideoDescState throws ClassCastException.
        return ((VideoDescState) receiver).descTransResult;
    }
}
