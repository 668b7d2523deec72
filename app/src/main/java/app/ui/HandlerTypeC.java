/*
 * Final, stateless BaseHandler2 variant with one shared static INSTANCE.
 */
package app.ui;

public final class HandlerTypeC extends BaseHandler2 {

    public static final HandlerTypeC INSTANCE = new HandlerTypeC();
}
