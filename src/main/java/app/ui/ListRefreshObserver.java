/*
 * Stateless consumer shared through INSTANCE that passes each emitted list to the MVP container's
 * bindArmies, with false as the second argument.
 */
package app.ui;

import android.view.View;

import java.util.List;

public final class ListRefreshObserver<V extends View, T>
        implements ChannelConsumer<BattleMvpContainer, List<? extends Object>> {
    public static final ListRefreshObserver INSTANCE = new ListRefreshObserver();

    @Override
    public final void accept(BattleMvpContainer paramBattleMvpContainer, List<? extends Object> paramList) {
        paramBattleMvpContainer.bindArmies(paramList, false);
    }

}
