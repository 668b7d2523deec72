/*
 * BooleanLiveData of Integer; AddModeratorCallback uses its class as the channel key for the
 * moderator max count.
 */
package app.ui;

public final class ModeratorMaxCountSetting extends BooleanLiveData<Integer> {
}
