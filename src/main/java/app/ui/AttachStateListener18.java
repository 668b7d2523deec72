/*
 * Forwards a view's attach and detach events to onAttach and onDetach on the scope holder kept by
 * one ImageRequestBuilder4.
 */
package app.ui;

import android.view.View;

public final class AttachStateListener18 implements View.OnAttachStateChangeListener {
  public final ImageRequestBuilder4 holder;

  public AttachStateListener18(ImageRequestBuilder4 holder) {
    this.holder = holder;
  }

  @Override
  public final void onViewAttachedToWindow(View v) {
    // The field is read at each event, so a scope holder set after construction is used; while it
    // is null, the event is ignored.
    ColumnScopeHolder<ImageInfo10> scopeHolder = holder.scopeHolder;
    if (scopeHolder != null) {
      scopeHolder.onAttach();
    }
  }

  @Override
  public final void onViewDetachedFromWindow(View v) {
    ColumnScopeHolder<ImageInfo10> scopeHolder = holder.scopeHolder;
    if (scopeHolder != null) {
      scopeHolder.onDetach();
    }
  }
}
