/*
 * Fills an AssemConfig2 from a MixCardAssemHolder: invoking it with the config copies the holder's
 * scope and its host's id into that config and returns Unit.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.framework.card.MixCardAssemHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CardAssemBinder extends LambdaBase implements Function1 {
    public final MixCardAssemHolder holder;

    public CardAssemBinder(MixCardAssemHolder mixCardAssemHolder) {
        super(1);
        holder = mixCardAssemHolder;
    }

    @Override
    public final Object invoke(Object obj) {
        AssemConfig2 assemConfig2 = (AssemConfig2) obj;
        assemConfig2.scope = holder.scope;
        // holder.host must be non-null here, or getId throws NullPointerException.
        assemConfig2.hostId = holder.host.getId();
        return Unit.INSTANCE;
    }
}
