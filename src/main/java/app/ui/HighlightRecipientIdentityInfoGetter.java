/*
 * Singleton property reference to OspAddressState.highLightRecipientIdentityInfo. The field is a
 * boxed Boolean, so get can return null as well as true or false.
 */
package app.ui;

public final class HighlightRecipientIdentityInfoGetter extends PropertyReference {
    public static final HighlightRecipientIdentityInfoGetter INSTANCE = new HighlightRecipientIdentityInfoGetter();

    public HighlightRecipientIdentityInfoGetter() {
        super(OspAddressState.class, "highLightRecipientIdentityInfo", "getHighLightRecipientIdentityInfo()Ljava/lang/Boolean;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((OspAddressState) obj).highLightRecipientIdentityInfo;
    }
}
