/*
 * Final, stateless BaseHandler2 variant with one shared static INSTANCE.
 */
package app.ui;

public final class HandlerTypeJ extends BaseHandler2 {

    public static final HandlerTypeJ INSTANCE = new HandlerTypeJ();
}
