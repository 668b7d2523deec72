/*
 * A singleton property reference that reads descTransResult from a VideoDescState receiver. It
 * passes the owner class, the property name and the JVM getter signature to PropertyGetterRef.
 */
package app.ui;

public final class DescTransResultGetterA extends PropertyGetterRef {
    public static final DescTransResultGetterA INSTANCE = new DescTransResultGetterA();

    public DescTransResultGetterA() {
        super(VideoDescState.class, "descTransResult", "getDescTransResult()Lcom/ss/android/ugc/aweme/feed/desc/DescTranslationData;", 0);
    }

    @Override
    public final Object get(Object receiver) {
        // A receiver of any other type throws ClassCastException here.
        return ((VideoDescState) receiver).descTransResult;
    }
}
