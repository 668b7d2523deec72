/*
 * Stateless class whose shared INSTANCE is created when the class loads.
 */
package app.ui;

// 单例
public final class EmptyHolder152 {
    public static final EmptyHolder152 INSTANCE = new EmptyHolder152();
}
