/*
 * Final, stateless BaseHandler2 variant with one shared static INSTANCE.
 */
package app.ui;

public final class HandlerTypeK extends BaseHandler2 {

    public static final HandlerTypeK INSTANCE = new HandlerTypeK();
}
