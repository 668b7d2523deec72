/*
 * Ad logger for playable components that defines two "draw_ad"/"otherclick" events, one for
 * entering and one for exiting full-screen mode. Each event carries the full-screen enter time,
 * and the class adds no internal logics of its own.
 */
package app.ui;

import java.util.Arrays;

public final class AnolePlayableLogicSet extends RichAdLogger {
    public final InternalLogic<?>[] internalLogics;
    public final EventDefinition fullScreenEnter;
    public final EventDefinition fullScreenExit;

    @Override
    public final InternalLogic<?>[] getInternalLogics() {
        return this.internalLogics;
    }

    public AnolePlayableLogicSet(Object... args) {
        // A copy of the arguments is passed to the superclass, so later changes to the caller's
        // array do not reach it.
        super(Arrays.copyOf(args, args.length));
        // The empty array gives the superclass no extra logic units from this class.
        this.internalLogics = new InternalLogic[0];
        EventBase logic = AnolePlayableLogicFactory.instance;
        NamedTransform enterTime = AnolePlayableFullScreenConfig.enterTime;
        this.fullScreenEnter = EventBase.createWithSubtype("draw_ad", "otherclick", "playable_full_screen_mode", new EventParam[]{
            logic.createParam(new EventParam[]{enterTime})
        });
        this.fullScreenExit = EventBase.createWithSubtype("draw_ad", "otherclick", "playable_full_screen_mode_exit", new EventParam[]{
            logic.createParam(enterTime)
        });
    }
}
