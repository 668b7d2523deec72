/*
 * Abstract lookup from a string to a TucActionHandler; subclasses define how it is resolved.
 */
package app.ui;

public abstract class AbstractProviderLookup {
    public abstract TucActionHandler resolve(String str);
}
