/*
 * Final, stateless BaseHandler2 variant with one shared static INSTANCE.
 */
package app.ui;

public final class HandlerTypeA extends BaseHandler2 {

    public static final HandlerTypeA INSTANCE = new HandlerTypeA();
}
