/*
 * Trivial SelfBuilder: build and buildSelf both return this same instance unchanged.
 */
package app.ui;

public final class EmptyConfigBuilder implements SelfBuilder {
    @Override
    public SelfBuilder build() {
        return buildSelf();
    }

    public EmptyConfigBuilder buildSelf() {
        return this;
    }
}
