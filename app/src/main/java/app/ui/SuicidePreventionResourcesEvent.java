/*
 * Supplies a shared scene value for "suicide_prevention_resources", the only scene shown here
 * whose platform is "external".
 */
package app.ui;

public final class SuicidePreventionResourcesEvent extends InlineDmScene {
    public static final SuicidePreventionResourcesEvent INSTANCE = new SuicidePreventionResourcesEvent();

    public SuicidePreventionResourcesEvent() {
        super("external", "suicide_prevention_resources");
    }
}
