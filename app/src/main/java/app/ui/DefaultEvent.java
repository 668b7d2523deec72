/*
 * Stateless EventBase subclass exposed through one shared INSTANCE field.
 */
package app.ui;

public final class DefaultEvent extends EventBase {

    public static final DefaultEvent INSTANCE = new DefaultEvent();
}
