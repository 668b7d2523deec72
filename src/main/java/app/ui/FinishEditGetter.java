/*
 * Singleton property reference for finishEdit on VideoEditVMState. Its get casts the receiver and
 * returns the field, which the signature string types as an AssemEvent.
 */
package app.ui;

public final class FinishEditGetter extends PropertyReference {
    public static final FinishEditGetter INSTANCE = new FinishEditGetter();

    public FinishEditGetter() {
        super(VideoEditVMState.class, "finishEdit", "getFinishEdit()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object receiver) {
        return ((VideoEditVMState) receiver).finishEdit;
    }
}
