/*
 * Resolver that builds a LivePrivacyTarget from the build context and the privacyItem of a
 * PrivacyRendererKeyA.
 */
package app.ui;

public final class PrivacyComponentFactory implements SingleComponentResolver {
    public static final PrivacyComponentFactory instance = new PrivacyComponentFactory();

    @Override
    public final ComponentSection resolveComponent(BuildContext2 buildContext, BaseFilterItem baseFilterItem) {
        // Any other item type, null included, yields null instead of a component.
        if (!(baseFilterItem instanceof PrivacyRendererKeyA)) {
            return null;
        }
        return new LivePrivacyTarget(buildContext, ((PrivacyRendererKeyA) baseFilterItem).privacyItem);
    }
}
