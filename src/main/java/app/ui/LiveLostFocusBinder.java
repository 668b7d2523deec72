/*
 * One-argument function that configures a component entry by setting its type to the
 * LiveLostFocusComponent class, then returns Unit.
 */
package app.ui;

import com.ss.android.ugc.feed.platform.panel.live.LiveLostFocusComponent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LiveLostFocusBinder extends LambdaBase implements Function1 {
    public LiveLostFocusBinder() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        ((AssemConfigBase) obj).type = ReflectionFactoryHolder.createKClass(LiveLostFocusComponent.class);
        return Unit.INSTANCE;
    }
}
