/*
 * A no-argument function object that builds a new ReverseMusicPanelChecker on every invoke call.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class AiMusicManagerFactory extends LambdaBase implements Function0<ReverseMusicPanelChecker> {

    public AiMusicManagerFactory() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final ReverseMusicPanelChecker invoke() {
        return new ReverseMusicPanelChecker();
    }
}
