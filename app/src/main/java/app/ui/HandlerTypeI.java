/*
 * Final, stateless BaseHandler2 variant with one shared static INSTANCE.
 */
package app.ui;

public final class HandlerTypeI extends BaseHandler2 {

    public static final HandlerTypeI INSTANCE = new HandlerTypeI();
}
