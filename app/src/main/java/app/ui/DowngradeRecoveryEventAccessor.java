package app.ui;

/**
 * Reads onDowngradeRecoveryEvent directly from the given HolderEventSource. Passing any other type
 * throws on the cast.
 */
public final class DowngradeRecoveryEventAccessor extends PropertyReference {

    public final static DowngradeRecoveryEventAccessor INSTANCE = new DowngradeRecoveryEventAccessor();

    public DowngradeRecoveryEventAccessor() {
        super(HolderEventSource.class, "onDowngradeRecoveryEvent", "getOnDowngradeRecoveryEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object that) {
        return ((HolderEventSource) that).onDowngradeRecoveryEvent;
    }
}
