/*
 * Stateless ActionBase subclass exposed through one shared INSTANCE field.
 */
package app.ui;

public final class DefaultAction extends ActionBase {

    public static final DefaultAction INSTANCE = new DefaultAction();
}
