/*
 * Forwards each click to the item view's onClick function, which is fetched at click time rather
 * than captured in the constructor.
 */
package app.ui;

import android.view.View;

public final class OnClickDelegate implements View.OnClickListener {
  public final RichTextItemView delegate;

  public OnClickDelegate(RichTextItemView itemView) {
    this.delegate = itemView;
  }

  @Override
  public final void onClick(View view) {
    this.delegate.getOnClick().invoke();
  }
}
