/*
 * Final, stateless BaseHandler2 variant with one shared static INSTANCE.
 */
package app.ui;

public final class HandlerTypeF extends BaseHandler2 {

    public static final HandlerTypeF INSTANCE = new HandlerTypeF();
}
