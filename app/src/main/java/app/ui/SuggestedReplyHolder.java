/*
 * A stateless singleton reached through INSTANCE; it declares no members of its own.
 */
package app.ui;

public final class SuggestedReplyHolder {
    public static final SuggestedReplyHolder INSTANCE = new SuggestedReplyHolder();
}
