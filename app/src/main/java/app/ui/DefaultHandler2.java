/*
 * Holds one shared instance of an empty final subclass of BaseHandler2.
 */
package app.ui;

public final class DefaultHandler2 extends BaseHandler2 {
    public static final DefaultHandler2 instance = new DefaultHandler2();
}
