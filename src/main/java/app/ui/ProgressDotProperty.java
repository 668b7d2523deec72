/*
 * Property reference to the Integer progressDot of FilterComposerState; get reads that field from
 * the given state.
 */
package app.ui;

public final class ProgressDotProperty extends PropertyReference {
    public static final ProgressDotProperty instance = new ProgressDotProperty();

    public ProgressDotProperty() {
        super(FilterComposerState.class, "progressDot", "getProgressDot()Ljava/lang/Integer;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((FilterComposerState) obj).progressDot;
    }
}
