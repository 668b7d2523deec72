/*
 * A shared singleton layout spec with no margin function, alignment value 17 and a fixed layout.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class NoOpAvatarSpec implements AvatarLayoutParams {
    /**
     * Has no state, so one instance serves every caller.
     */
    public static final NoOpAvatarSpec INSTANCE = new NoOpAvatarSpec();

    @Override // app.ui.AvatarLayoutParams
    public final Function1<AvatarSizeData, AvatarNodeMargin> getMargin() {
        return null;
    }

    @Override // app.ui.AvatarLayoutParams
    public final int getAlignment() {
        return 17;
    }

    @Override // app.ui.AvatarLayoutParams
    public final boolean isFixed() {
        return true;
    }
}
