/*
 * A function applied to an assem config that sets its type to the AssemType of
 * EcomSearchMallBubbleComponent and returns Unit.
 */
package app.ui;

import com.ss.android.ugc.feed.platform.panel.bubble.EcomSearchMallBubbleComponent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AssemTypeSetter extends Lambda implements Function1<AssemConfigBase<?>, Unit>
{
    public AssemTypeSetter() {
        super(1);
    }

    @Override
    public final Unit invoke(AssemConfigBase<?> config) {
        ((AssemConfigBase) config).type = AssemTypes.of(EcomSearchMallBubbleComponent.class);
        return Unit.INSTANCE;
    }
}
