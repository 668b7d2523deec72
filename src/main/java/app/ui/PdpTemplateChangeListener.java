/*
 * When run, re-initialises the PDP route builder, then removes itself as a listener for the
 * "pdp_template_change_opt" config.
 */
package app.ui;

public final class PdpTemplateChangeListener implements CleanupAction {

    @Override
    public final void register() {
        PdpRouteBuilder.INSTANCE.getClass();
        PdpRouteBuilder.init();
        ConfigManager2.getInstance().removeListener("pdp_template_change_opt", this);
    }
}
