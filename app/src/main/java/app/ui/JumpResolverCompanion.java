/*
 * Stateless singleton, exposed through the JumpResolver interface as its DEFAULT constant.
 */
package app.ui;

public final class JumpResolverCompanion {
    public static final JumpResolverCompanion INSTANCE = new JumpResolverCompanion();
}
