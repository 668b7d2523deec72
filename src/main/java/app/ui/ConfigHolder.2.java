/*
 * Mutable holder for one ConfigState reference, which is null until assigned.
 */
package app.ui;

public final class ConfigHolder {
    public ConfigState state;
}
