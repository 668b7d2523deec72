/*
 * WritableValueHolder specialised to GuestApplyStrategyConfig values, with no members added.
 */
package app.ui;

public final class ObjectSetting extends WritableValueHolder<GuestApplyStrategyConfig> {
}
