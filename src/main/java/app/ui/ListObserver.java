/*
 * Stateless consumer shared through INSTANCE that hands each list emitted on its channel,
 * unchanged, to the MVP container's onLeftArmiesChanged.
 */
package app.ui;

import android.view.View;

import java.util.List;

public final class ListObserver<V extends View, T>
        implements ChannelConsumer<BattleMvpContainer, List<? extends Object>> {
    public static final ListObserver INSTANCE = new ListObserver();

    @Override
    public final void accept(BattleMvpContainer paramBattleMvpContainer, List<? extends Object> paramList) {
        paramBattleMvpContainer.onLeftArmiesChanged(paramList);
    }

}
