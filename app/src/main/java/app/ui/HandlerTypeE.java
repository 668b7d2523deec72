/*
 * Final, stateless BaseHandler2 variant with one shared static INSTANCE.
 */
package app.ui;

public final class HandlerTypeE extends BaseHandler2 {

    public static final HandlerTypeE INSTANCE = new HandlerTypeE();
}
