/*
 * Stateless singleton factory: create returns a SeaPdpMynaContainer for MYNA and null for any
 * other MynaType, and a null type throws NullPointerException from the switch.
 */
package app.ui;

public final class DynamicContainerFactory {
    public static final DynamicContainerFactory INSTANCE = new DynamicContainerFactory();

    public static SeaPdpMynaContainer create(MynaType mynaType, SeaMynaContainerConfig seaMynaContainerConfig) {
        switch (mynaType) {
            case MYNA:
                return new SeaPdpMynaContainer(seaMynaContainerConfig);
            default:
                return null;
        }
    }
}
