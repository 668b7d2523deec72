/*
 * Exposes a shared instance of NoneOption, a ReactionOption that has no fields or methods.
 */
package app.ui;

public final class NoneOption implements ReactionOption {
    public static final NoneOption instance = new NoneOption();
}
