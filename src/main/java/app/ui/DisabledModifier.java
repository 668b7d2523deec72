/*
 * Stateless singleton modifier spec whose only behavior is printing as Disabled.
 */
package app.ui;

public final class DisabledModifier implements ModifierSpec {
    public static final DisabledModifier INSTANCE = new DisabledModifier();

    @Override
    public String toString() {
        return "Disabled";
    }
}
