/*
 * Holder class that declares nothing but a shared static INSTANCE.
 */
package app.ui;

public final class SingletonHolder16 {
    public static final SingletonHolder16 INSTANCE = new SingletonHolder16();
}
