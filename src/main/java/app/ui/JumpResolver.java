/*
 * Strategy that turns a game detail page into an AdPresenter for a jump.
 */
package app.ui;

public interface JumpResolver {
    public static final JumpResolverCompanion DEFAULT = JumpResolverCompanion.INSTANCE;

    AdPresenter resolve(GameDetailMixPageHostView gameDetailMixPageHostView);
}
