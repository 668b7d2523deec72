/*
 * Final, stateless BaseHandler2 variant with one shared static INSTANCE.
 */
package app.ui;

public final class HandlerTypeD extends BaseHandler2 {

    public static final HandlerTypeD INSTANCE = new HandlerTypeD();
}
