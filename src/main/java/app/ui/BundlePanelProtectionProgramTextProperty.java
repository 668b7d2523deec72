/*
 * Property reference to BundleState's protectionProgramText, shared through INSTANCE; get casts
 * the receiver and returns the LinkRichText field directly.
 */
package app.ui;

public final class BundlePanelProtectionProgramTextProperty extends PropertyRef {
    public static final BundlePanelProtectionProgramTextProperty INSTANCE = new BundlePanelProtectionProgramTextProperty();

    @Override
    public final Object get(Object obj) {
        // A receiver that is not a BundleState throws ClassCastException.
        return ((BundleState) obj).protectionProgramText;
    }

    public BundlePanelProtectionProgramTextProperty() {
        super(BundleState.class, "protectionProgramText",
                "getProtectionProgramText()Lcom/ss/android/ugc/aweme/ecommerce/base/osp/repository/dto/LinkRichText;",
                0);
    }
}
