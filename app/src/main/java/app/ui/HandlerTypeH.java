/*
 * Final, stateless BaseHandler2 variant with one shared static INSTANCE.
 */
package app.ui;

public final class HandlerTypeH extends BaseHandler2 {

    public static final HandlerTypeH INSTANCE = new HandlerTypeH();
}
