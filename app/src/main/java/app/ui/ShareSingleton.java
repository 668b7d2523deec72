/*
 * Holds one eagerly created shared instance in INSTANCE, and the class itself has no state.
 */
package app.ui;

public final class ShareSingleton {
    
    public static final ShareSingleton INSTANCE = new ShareSingleton();
}
