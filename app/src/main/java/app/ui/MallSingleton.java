/*
 * Holds one eagerly created shared instance and declares no behaviour.
 */
package app.ui;

public final class MallSingleton {
    public static final MallSingleton INSTANCE = new MallSingleton();

}
