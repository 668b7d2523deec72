/*
 * Placeholder view that reads a layout resource and an optional id from XML, stays hidden and
 * measures 0 by 0. On inflate, it replaces itself in its parent with that layout at the same child
 * index, using its own layout params. It inflates as soon as it is attached unless
 * LayoutGate.isSettingOn() is true, in which case a caller such as LazyViewUtils.findOrInflate
 * must trigger it. The inflated view is only weakly held.
 */
package app.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.ss.android.ugc.aweme.app.R$styleable;

import java.lang.ref.WeakReference;

public final class LazyViewStub extends View {
  public int inflatedId = -1;
  public WeakReference<View> inflatedView;
  public final int layoutRes;

  public LazyViewStub(Context context, AttributeSet attributeSet) {
    super(context, attributeSet, 0);
    TypedArray attrs =
        context.obtainStyledAttributes(attributeSet, R$styleable.CommentLazyViewStub);
    this.layoutRes =
        attrs.getResourceId(R$styleable.CommentLazyViewStub_lazyLayout, 0);
    this.inflatedId =
        attrs.getResourceId(R$styleable.CommentLazyViewStub_lazyInflatedId, -1);
    attrs.recycle();
    int visibility = getVisibility();
    setVisibility(8);
    AttachInfoRecomputeHelper.applyVisibility(visibility, 8, this);
    setWillNotDraw(true);
  }

  public final void inflate() {
    WeakReference<View> weakReference = this.inflatedView;
    // Only the first successful call inflates, because the stub is then out of its parent and
    // later calls stop at the parent check. A layoutRes of 0 or a parent that is not a ViewGroup
    // makes the call do nothing.
    if (weakReference == null || weakReference.get() == null) {
      ViewParent parent = getParent();
      ViewGroup viewGroup = parent instanceof ViewGroup ? (ViewGroup) parent : null;
      if (viewGroup != null) {
        if (this.layoutRes != 0) {
          View inflated =
              ViewUtils5.inflateView(
                  ViewUtils5.layoutInflaterOf(getContext()),
                  this.layoutRes,
                  viewGroup,
                  false);
          int id = this.inflatedId;
          if (id != -1) {
            inflated.setId(id);
          }
          // The index is read before removal, so a stub at index 2 leaves the inflated view at
          // index 2.
          int indexOfChild = viewGroup.indexOfChild(this);
          ViewUtils5.removeSelf(this, viewGroup);
          ViewGroup.LayoutParams layoutParams = getLayoutParams();
          if (layoutParams != null) {
            viewGroup.addView(inflated, indexOfChild, layoutParams);
          } else {
            viewGroup.addView(inflated, indexOfChild);
          }
          this.inflatedView = new WeakReference<>(inflated);
        }
      }
    }
  }

  /**
   * Returns null before inflation and after the inflated view has been garbage-collected.
   */
  public final View getInflatedView() {
    WeakReference<View> weakReference = this.inflatedView;
    if (weakReference != null) {
      return weakReference.get();
    }
    return null;
  }

  @Override
  public final void onAttachedToWindow() {
    super.onAttachedToWindow();
    if (!LayoutGate.isSettingOn()) {
      inflate();
    }
  }

  @Override
  public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    setMeasuredDimension(0, 0);
  }

  public final void setOnInflateListener(LazyInflateListener lazyInflateListener) {}
}
