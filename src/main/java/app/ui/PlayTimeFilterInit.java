/*
 * Filter initializer that sets a filter config's event list to the single event play_time; it is
 * passed to SearchBehaviorRegistration.configure.
 */
package app.ui;

import java.util.Collections;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PlayTimeFilterInit extends LambdaBase implements Function1 {

    public PlayTimeFilterInit() {
        super(1);
    }

    @Override
    public final Object invoke(Object filter) {
        ((FilterConfig2) filter).eventList = Collections.singletonList("play_time");
        return Unit.INSTANCE;
    }
}
