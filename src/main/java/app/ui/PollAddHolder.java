/*
 * Holder for the POLL_ADD row of SubSpaceAdapter. Each bind ignores its item and data source and
 * attaches a throttled AddTopicClickListener that refers back to this holder.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subspace.newpost.vm.SubSpaceNewPostVM;

public final class PollAddHolder extends SpaceViewHolder {
    public final View view;
    public final SubSpaceNewPostVM vm;

    public PollAddHolder(View view, SubSpaceNewPostVM vm) {
        super(view);
        this.view = view;
        this.vm = vm;
    }


    @Override
    public final void bind(SpaceItem spaceItem, DataSource2 dataSource2) {
        //绑定一个新的 OnClickListener
        ViewUtils2.setThrottledClick(new AddTopicClickListener(this), this.view);
    }
}
