/*
 * One-argument Kotlin function that reports a player mute change for the stored key through the
 * listener's onPlayerMuteChanged.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FlagUpdateTask implements Function1 {
    public final String key;
    public final boolean value;
    public final boolean forced;

    public FlagUpdateTask(String key, boolean value, boolean forced) {
        this.key = key;
        this.value = value;
        this.forced = forced;
    }

    /**
     * The reported state is value OR forced: forced true reports muted even when value is false,
     * and only both false reports false.
     */
    @Override
    public Object invoke(Object listener) {
        ((LinkEventListener) listener).onPlayerMuteChanged(key, value || forced);
        return Unit.INSTANCE;
    }
}
