/*
 * Sets a binding scope to EmotePollInfoAssem's resolved type and view id R.id.gmy.
 * EmotePollDetailInstaller creates one for each bind.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.emote.poll.detail.view.assem.EmotePollInfoAssem;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class EmotePollInfoConfig extends LambdaBase implements Function1<AssemBindingScopeWithBehavior, Unit> {
    /**
     * Holds no state, so any instance behaves the same as any other.
     */
    public EmotePollInfoConfig() {
        super(1);
    }

    @Override
    public Unit invoke(AssemBindingScopeWithBehavior assemBindingScopeWithBehavior) {
        assemBindingScopeWithBehavior.type = KClassResolver.resolve(EmotePollInfoAssem.class);
        assemBindingScopeWithBehavior.viewId = R.id.gmy;
        return Unit.INSTANCE;
    }
}
