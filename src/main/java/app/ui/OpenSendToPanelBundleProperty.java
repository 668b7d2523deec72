/*
 * Property reference that reads openSendToPanelBundle from an EditShareState. get casts its
 * argument, so any other type throws ClassCastException.
 */
package app.ui;

public final class OpenSendToPanelBundleProperty extends StatePropertyReference {
    public static final OpenSendToPanelBundleProperty INSTANCE = new OpenSendToPanelBundleProperty();

    @Override
    public final Object get(Object obj) {
        return ((EditShareState) obj).openSendToPanelBundle;
    }

    public OpenSendToPanelBundleProperty() {
        // Descriptor of a getter that returns an OpenSendToPanelBundle object.
        super(EditShareState.class, "openSendToPanelBundle",
                "getOpenSendToPanelBundle()Lcom/ss/android/ugc/aweme/im/sharepanel/impl/editshare/vm/OpenSendToPanelBundle;",
                0);
    }
}
