/*
 * One-argument function that configures a component entry by setting its type to the
 * PlayButtonComponent class, then returns Unit.
 */
package app.ui;

import com.ss.android.ugc.feed.platform.panel.playbutton.PlayButtonComponent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PlayButtonComponentBinder extends LambdaBase implements Function1 {
    public PlayButtonComponentBinder() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        ((AssemConfigBase) obj).type = ReflectionFactoryHolder.createKClass(PlayButtonComponent.class);
        return Unit.INSTANCE;
    }
}
