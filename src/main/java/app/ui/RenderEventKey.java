/*
 * Singleton property reference that reads the board event field from an AudienceDecorationState.
 */
package app.ui;

public final class RenderEventKey extends PropertyReferenceBase {
    public static final RenderEventKey INSTANCE = new RenderEventKey();

    public RenderEventKey() {
        super(AudienceDecorationState.class, "board", "getBoard()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // The argument must be an AudienceDecorationState, or the cast fails.
        return ((AudienceDecorationState) obj).board;
    }
}
