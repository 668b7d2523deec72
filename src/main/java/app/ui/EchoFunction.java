/*
 * Identity state mapper that returns the given SpacePostSettingState unchanged, so applying it
 * leaves the state as it was.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class EchoFunction extends Lambda
        implements Function1<SpacePostSettingState, SpacePostSettingState> {
    public EchoFunction() {
        super(1);
    }

    @Override
    public final SpacePostSettingState invoke(
            SpacePostSettingState state) {
        return state;
    }
}
