/*
 * Stateless consumer shared through INSTANCE that forwards each emitted Boolean, as received, to
 * the MVP container's showMvp.
 */
package app.ui;

import android.view.View;

public final class BooleanObserver2<V extends View, T>
        implements ChannelConsumer<BattleMvpContainer, Boolean> {
    public static final BooleanObserver2 INSTANCE = new BooleanObserver2();

    @Override
    public final void accept(BattleMvpContainer paramBattleMvpContainer, Boolean paramBoolean) {
        paramBattleMvpContainer.showMvp(paramBoolean);
    }

}
