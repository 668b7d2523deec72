/*
 * Acts as a Kotlin property reference to the displayState field of DiggResultWrapper; the shared
 * INSTANCE casts its target and reads that field directly.
 */
package app.ui;

public final class PostModeDisplayStateProperty extends PropertyReference1Impl {

    public static final PostModeDisplayStateProperty INSTANCE = new PostModeDisplayStateProperty();

    public PostModeDisplayStateProperty() {
        super(DiggResultWrapper.class, "displayState", "getDisplayState()Lcom/ss/android/ugc/aweme/viewmodel/PostModeDiggDisplayState;", 0);
    }

    @Override
    public final Object get(Object target) {
        return ((DiggResultWrapper) target).displayState;
    }
}
