/*
 * Holder class that declares nothing but a shared static INSTANCE.
 */
package app.ui;

public final class DefaultSourceHolder {
    public static final DefaultSourceHolder INSTANCE = new DefaultSourceHolder();
}
