/*
 * Completion step after a playbook action on a PlaybookIdProvider. It redraws the adapter row
 * holding the given playbook id, then sets the channel flag to TRUE and runs the given callback.
 */
package app.ui;

import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PlaybookListRefresher extends LambdaBase implements Function0 {
    public final PlaybookIdProvider owner;
    public final Function0<Unit> callback;
    public final Long playbookId;

    @Override
    public Object invoke() {
        int index = 0;
        Iterator iterator = owner.adapter.items.iterator();
        while (iterator.hasNext()) {
            Object item = iterator.next();
            // index counts every row, matching or not, so it equals the adapter position passed to
            // notifyItemChanged; a null playbookId matches nothing and no row is redrawn.
            if ((item instanceof PlaybookItem)) {
                long itemId = ((PlaybookFavoriteItem) item).playbook.playbookId.longValue();
                Long pbId = playbookId;
                if (pbId != null && itemId == pbId.longValue()) {
                    if (index >= 0 && index < owner.adapter.items.size()) {
                        owner.adapter.notifyItemChanged(index);
                    }
                    break;
                }
            }
            index++;
        }
        // The flag and the callback run whether or not a row matched.
        owner.dataChannel.putValue(ChannelFlagKey.class, Boolean.TRUE);
        callback.invoke();
        return Unit.INSTANCE;
    }

    public PlaybookListRefresher(PlaybookIdProvider provider, Function0<Unit> function0, Long pbId) {
        super(0);
        this.owner = provider;
        this.callback = function0;
        this.playbookId = pbId;
    }
}
