/*
 * Singleton accessor for interfaceReturnCost of PinOfflineStateB, whose getter signature marks it
 * as a long, handed to _18oh with the class.
 */
package app.ui;

public final class InterfaceReturnCostOfStateB extends _18oh {
    public static final InterfaceReturnCostOfStateB INSTANCE = new InterfaceReturnCostOfStateB();

    public InterfaceReturnCostOfStateB() {
        super(PinOfflineStateB.class, "interfaceReturnCost", "getInterfaceReturnCost()J", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((PinOfflineStateB) obj).interfaceReturnCost;
    }
}
