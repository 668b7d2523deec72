/*
 * Shared singleton SlipEffect that adds no members of its own.
 */
package app.ui;

public final class NullSlipEffect implements SlipEffect {
    public static final NullSlipEffect INSTANCE = new NullSlipEffect();
}
