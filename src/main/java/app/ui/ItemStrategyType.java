/*
 * Named factory for group strategies, one new strategy per create call.
 */
package app.ui;

public abstract class ItemStrategyType {
    public String name;

    public abstract GroupStrategy create();
}
