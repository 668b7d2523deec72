/*
 * A two-argument lambda that reads a view-model state. When the state's value is a
 * PrivilegeDetailHolder, it wraps the holder's data in a DiscordPrivilegeItem and binds that item
 * to the owning assem's view holder. The first argument is ignored.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.privilegepage.fragment.assem.DiscordPrivilegeAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DiscordPrivilegeEventHandler extends LambdaBase implements Function2 {

    public final DiscordPrivilegeAssem owner;

    public DiscordPrivilegeEventHandler(DiscordPrivilegeAssem owner) {
        super(2);
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object dependent, Object viewModels) {
        ViewModels model = (ViewModels) viewModels;

        PrivilegeDetailHolder detailHolder;

        // A null state or a null value ends the call with Unit, and nothing is rendered.
        if (model == null) return Unit.INSTANCE;

        PrivilegeDetailBase detail = (PrivilegeDetailBase) model.value;
        if (detail == null) return Unit.INSTANCE;

        DiscordPrivilegeAssem owner = this.owner;

        // 看看是不是我们要处理的类型
        if (detail instanceof PrivilegeDetailHolder) {
            detailHolder = (PrivilegeDetailHolder) detail;

            // The view holder is read from the assem at call time, so data that arrives before the
            // holder exists is dropped, not queued.
            SubDiscordViewHolder viewHolder = owner.viewHolder;
            if (viewHolder != null) {
                // 交给 ViewHolder 渲染
                DiscordPrivilegeItem discordPrivilegeItem = new DiscordPrivilegeItem(detailHolder.data);
                (viewHolder).bind(discordPrivilegeItem);
            }
        }

        // 返回
        return Unit.INSTANCE;
    }
}
