/*
 * Named factory for rule filters; each shown subclass returns a new filter per create call.
 */
package app.ui;

public abstract class HandlerType {
    public String name;
    public abstract AbstractRuleFilter create();
}
