/*
 * Interface whose implicitly static final DEFAULT constant points at the shared EmptyProvider
 * instance.
 */
package app.ui;

public interface ProviderHolder {
    EmptyProvider DEFAULT = EmptyProvider.INSTANCE;
}
