/*
 * Singleton property reference that reads the returnTakoToEditPrompt field of a PicSelectHost
 * directly. Any other receiver type makes get throw ClassCastException.
 */
package app.ui;

public final class ReturnToEditPromptProperty extends PropertyReference {
    public static final ReturnToEditPromptProperty INSTANCE = new ReturnToEditPromptProperty();

    @Override
    public final Object get(Object obj) {
        return ((PicSelectHost)obj).returnTakoToEditPrompt;
    }

    public ReturnToEditPromptProperty() {
        super(PicSelectHost.class, "returnTakoToEditPrompt", "getReturnTakoToEditPrompt()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }
}
