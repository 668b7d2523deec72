/*
 * Final, stateless BaseHandler2 variant with one shared static INSTANCE.
 */
package app.ui;

public final class HandlerTypeB extends BaseHandler2 {

    public static final HandlerTypeB INSTANCE = new HandlerTypeB();
}
