package app.ui;

/**
 * Companion of {@link EditorDelegate}; holds the no-op default.
 */
public final class DelegateHolder2 {
    public static final DelegateHolder2 INSTANCE = new DelegateHolder2();
    /**
     * Created once at class load and shared; it holds no state.
     */
    public static final EmptyEditorDelegate DEFAULT = new EmptyEditorDelegate();
}
