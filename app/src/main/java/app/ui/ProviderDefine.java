/*
 * Annotation naming a provider class; ProviderEngine requires it and puts the name into its lock
 * keys.
 */
package app.ui;

public @interface ProviderDefine {
    String name();
}
