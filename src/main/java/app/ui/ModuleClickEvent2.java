/*
 * Concrete module event that fixes the event name to tiktokec_module_click.
 */
package app.ui;

public final class ModuleClickEvent2 extends ModuleEvent2 {
    public ModuleClickEvent2() {
        super("tiktokec_module_click");
    }
}
