/*
 * Stateless singleton BaseEffect, shared through its INSTANCE field.
 */
package app.ui;

public final class DefaultPolicy2 extends BaseEffect {
    public static final DefaultPolicy2 INSTANCE = new DefaultPolicy2();
}
