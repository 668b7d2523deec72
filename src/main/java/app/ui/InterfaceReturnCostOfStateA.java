/*
 * Singleton accessor for interfaceReturnCost of PinOfflineStateA, whose getter signature marks it
 * as a long, handed to _18oh with the class.
 */
package app.ui;

public final class InterfaceReturnCostOfStateA extends _18oh {
    public static final InterfaceReturnCostOfStateA INSTANCE = new InterfaceReturnCostOfStateA();

    public InterfaceReturnCostOfStateA() {
        super(PinOfflineStateA.class, "interfaceReturnCost", "getInterfaceReturnCost()J", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((PinOfflineStateA) obj).interfaceReturnCost;
    }
}
