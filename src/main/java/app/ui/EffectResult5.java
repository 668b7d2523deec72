/*
 * Empty result type implementing EffectCallbackBase; FavoriteListContinuation resumes with a new
 * instance on success.
 */
package app.ui;

public final class EffectResult5 implements EffectCallbackBase {
}
