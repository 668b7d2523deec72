/*
 * Fixes WritableValueHolder's value type to String without adding any members.
 */
package app.ui;

public final class StringConfigItem extends WritableValueHolder<String> {
}
