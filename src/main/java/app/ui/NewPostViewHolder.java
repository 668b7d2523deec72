/*
 * Item view holder whose binding only wires up a click handler. It ignores the bound item and
 * extra parameters.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.perks.subspace.newpost.vm.SubSpaceNewPostVM;

public final class NewPostViewHolder extends SpaceCommentLegacyHolder {
  public final View itemView;
  public final SubSpaceNewPostVM vm;

  public NewPostViewHolder(View itemView, SubSpaceNewPostVM vm) {
    super(itemView);
    this.itemView = itemView;
    this.vm = vm;
  }

  @Override
  public final void bind(SpaceFeedItem item, ExtraParamMarker extraParams) {
    // The listener receives this holder, and the click is set again on each bind.
    ViewUtils5.setClick(new AddTopicClickListener2(this), this.itemView);
  }
}
