/*
 * Concrete page that keeps all of PowerPageBase's default, empty behavior.
 */
package app.ui;

public final class DefaultPowerPage extends PowerPageBase {
    public DefaultPowerPage() {
    }
}
