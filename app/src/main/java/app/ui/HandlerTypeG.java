/*
 * Final, stateless BaseHandler2 variant with one shared static INSTANCE.
 */
package app.ui;

public final class HandlerTypeG extends BaseHandler2 {

    public static final HandlerTypeG INSTANCE = new HandlerTypeG();
}
