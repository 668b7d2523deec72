/*
 * Property reference for AIPlaygroundViewState.progress with a single shared instance; get wraps
 * the float field in a Float to fit the Object return type.
 */
package app.ui;

public final class ProgressProperty2 extends PropertyReference {
    public static final ProgressProperty2 instance = new ProgressProperty2();

    public ProgressProperty2() {
        super(AIPlaygroundViewState.class, "progress", "getProgress()F", 0);
    }

    @Override
    public final Object get(Object obj) {
        return Float.valueOf(((AIPlaygroundViewState) obj).progress);
    }
}
