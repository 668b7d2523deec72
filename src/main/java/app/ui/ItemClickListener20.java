/*
 * Click listener that forwards a click to the owning holder's actionListener, passing along the
 * position, Aweme and tag it captured when it was built.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.feed.model.Aweme;

public final class ItemClickListener20 implements View.OnClickListener {
  public final MusicVideoViewHolder owner;
  public final int position;
  public final Aweme aweme;
  public final String tag;
  public ItemClickListener20(MusicVideoViewHolder owner, Aweme aweme, String str, int i) {
    this.owner = owner;
    this.aweme = aweme;
    this.tag = str;
    this.position = i;
  }

  @Override
  public final void onClick(View view) {
    // The clicked view is not passed on; only the values captured at construction are.
    this.owner.actionListener.onAwemeAction(this.position, this.aweme, this.tag);
  }
}
