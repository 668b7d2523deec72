/*
 * Supplies the click-and-exposure configuration for one highlight holder. When it is invoked with
 * a ConfigBuilder, it installs an id provider and an exposure listener that both read the holder's
 * current item, and then returns Unit.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.business.card.video.xtab.XTabESportsHighlightCard;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class HighlightHolderBinder extends LambdaBase implements Function1 {
    public final HighlightViewHolder holder;
    public final XTabESportsHighlightCard card;

    public HighlightHolderBinder(HighlightViewHolder viewHolder, XTabESportsHighlightCard card) {
        super(1);
        this.holder = viewHolder;
        this.card = card;
    }

    @Override
    public final Object invoke(Object obj) {
        ConfigBuilder bindViewHolderClick = (ConfigBuilder) obj;
        HighlightViewHolder viewHolder = this.holder;

        ((ConfigBuilder) bindViewHolderClick).idProvider = new HighlightItemIdProvider(viewHolder);

        // The exposure reporter logs the show event for whichever item the holder holds at
        // exposure time.
        HighlightVideoShowReporter exposureListener = new HighlightVideoShowReporter(this.holder, this.card);

        ((ConfigBuilder) bindViewHolderClick).setExposureListener(exposureListener);
        return Unit.INSTANCE;
    }
}
