/*
 * Property reference to the hint text of GroupTitleBarState, shared as INSTANCE; get reads the
 * hint field from the cast receiver.
 */
package app.ui;

/** Accessor for 'hint' in GroupTitleBarState */
public final class HintAccessor extends PropertyReference {
    public static final HintAccessor INSTANCE = new HintAccessor();

    public HintAccessor() {
        super(GroupTitleBarState.class, "hint", "getHint()Ljava/lang/CharSequence;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((GroupTitleBarState) obj).hint;
    }
}
