/*
 * Adapts cell configs to a RecyclerView where the AdapterDelegate is optional. Type 1001 builds a
 * static text row, types from 100000 up come from the delegate, and every other type builds a
 * static row from a second layout. getItemViewType passes cell types through, resolving type-1003
 * cells through the delegate when one is present. Delegate holders are bound, attached and
 * recycled through the same delegate. Each delegate call is guarded, so with a null delegate the
 * adapter still builds all static rows.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.ies.abmock.SettingsManager;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.offline.tools.debug.gp.IToolsDebugGpService;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.List;

import kotlin.Pair;

public final class MixedItemAdapter extends RecyclerAdapter<RecyclerView.ViewHolder> {
  /**
   * May be null; each use checks it first.
   */
  public final AdapterDelegate adapterDelegate;

  public final LifecycleOwner lifecycleOwner;

  /**
   * Not final, so the list can be swapped; getItemCount and binding read whichever list is
   * assigned at the time.
   */
  public List<? extends CellConfig3> items;

  @Override
  public final int getItemCount() {
    return items.size();
  }

  @Override
  public final int getItemViewType(final int position) {
    int viewType = ((CellConfig3) ListProtector.get(items, position)).type;
    // Cells of this type get their real view type from the delegate.
    if (viewType == 1003) {
      CellConfig3 cell = (CellConfig3) ListProtector.get(items, position);
      Pair<Class<Object>, Class<Object>> pair = cell.classPair;
      // Even without a delegate, a type-1003 cell must carry a class pair or this throws.
      if (pair == null)
        throw new IllegalArgumentException("alsDataType is null");
      Class<Object> dataType = pair.getFirst();
      Class<Object> signatureType = pair.getSecond();
      AdapterDelegate delegate = this.adapterDelegate;
      // With no delegate the cell keeps type 1003, which is neither 1001 nor at least 100000, so
      // onCreateViewHolder gives it the generic static row.
      viewType = delegate != null ? delegate.resolveCellType(dataType, signatureType, cell.policy) : viewType;
    }
    return viewType;
  }

  @Override
  public final void onViewAttachedToWindow(final RecyclerView.ViewHolder vh) {
    super.onViewAttachedToWindow(vh);
    // Only delegate-made holders are forwarded, and only when a delegate exists.
    if (vh instanceof DelegateViewHolder2) {
      AdapterDelegate delegate = adapterDelegate;
      if (delegate != null)
        delegate.unbindCell((DelegateViewHolder2) vh);
    }
  }

  @Override
  public final void onViewRecycled(final RecyclerView.ViewHolder vh) {
    super.onViewRecycled(vh);
    if (vh instanceof DelegateViewHolder2) {
      AdapterDelegate delegate = adapterDelegate;
      if (delegate != null)
        delegate.recycleViewHolder((DelegateViewHolder2) vh);
    }
  }

  @Override
  public final void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
    if (holder instanceof EmptyViewHolder7) {
      // Static rows need no binding.
    } else if (holder instanceof DelegateViewHolder2) {
      CellConfig3 cell = (CellConfig3) ListProtector.get(items, position);
      // The pair is dereferenced only inside the delegate check, so a cell without a value pair
      // fails only when a delegate is set.
      Pair<? extends StateHolder17<Object>, ? extends Object> pair = cell.valuePair;
      AdapterDelegate delegate = adapterDelegate;
      if (delegate != null)
        delegate.observeCell(this.lifecycleOwner, cell.key, (DelegateViewHolder2) holder, pair.getFirst(), pair.getSecond());
    } else {
      // Any other holder class gets no data; this branch only calls isOpen on the debug service.
      IToolsDebugGpService iToolsDebugGpService = ServiceManager.get().<IToolsDebugGpService>getService(IToolsDebugGpService.class);
      iToolsDebugGpService.isOpen();
    }
  }

  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
    RecyclerView.ViewHolder vh;
    if (viewType == 1001) {
      // Inflated without attaching, since RecyclerView adds the row itself; the text is filled in
      // once here, which is why binding skips this holder.
      View itemView = ViewUtils5.inflate(ViewUtils5.getInflater(parent.getContext()), R.layout.ddd, parent, false);
      ((TextView)itemView.findViewById(R.id.xdf)).setText(parent.getContext().getString(R.string.siy));
      if (StudioPublishPageFixSheetTuxColor.isEnabled()) {
        // When the flag is on, the background comes from theme attribute a0o, and an unresolved
        // attribute gives color 0.
        Integer color = ThemeAttrResolver2.resolveAttr(R.attr.a0o, parent.getContext());
        itemView.setBackgroundColor(color != null ? color : 0);
      }
      vh = new EmptyViewHolder7(itemView);
    } else {
      // Types from 100000 up belong to the delegate; a missing delegate and a null holder both end
      // in the same IllegalArgumentException naming the type.
      if (viewType >= 100000) {
        AdapterDelegate delegate = this.adapterDelegate;
        if (delegate == null || (vh = delegate.createViewHolder(viewType, parent)) == null)
          throw new IllegalArgumentException(StringBuilderCache.release(StringBuilderCache.obtain().append("Not support viewType=").append(viewType)));
      } else {
        // All remaining types, including a 1003 that no delegate resolved, share this layout.
        View itemView = ViewUtils5.inflate(ViewUtils5.getInflater(parent.getContext()), R.layout.ddc, parent, false);
        if (StudioPublishPageFixSheetTuxColor.isEnabled()) {
          Integer color = ThemeAttrResolver2.resolveAttr(R.attr.a0o, parent.getContext());
          int backgroundColor = color != null ? color : 0;
          itemView.setBackgroundColor(backgroundColor);
          // The inner o0s view, when the layout has it, gets the same background colour as the
          // row.
          View view2 = itemView.findViewById(R.id.o0s);
          if (view2 != null)
            view2.setBackgroundColor(backgroundColor);
        }
        vh = new EmptyViewHolder7(itemView);
      }
    }
    try {
      View itemView = vh.itemView;
      // Any Throwable while tagging is dropped so holder creation continues.
      if (itemView != null)
        itemView.setTag(R.id.ec2, ViewTagHelper.getTag(parent));
    } catch (Throwable e) {}
    // Each row records parent.hashCode() as a boxed Integer under the xrv tag.
    vh.itemView.setTag(R.id.xrv, Integer.valueOf(parent.hashCode()));
    try {
      ViewParent viewParent = vh.itemView.getParent();
      // A holder view that still has a parent would crash when added; detach it first.
      if (viewParent != null) {
        boolean catchOnCreateViewHolderCrash = true;
        try {
          // Defaults to true and stays true if reading throws; when false, an attached view is
          // returned unchanged.
          catchOnCreateViewHolderCrash = SettingsManager.getInstance().getBooleanValue("catch_onCreateViewHolder_crash", true);
        } catch (Exception ex) {}
        if (catchOnCreateViewHolderCrash) {
          ErrorReporter22.report((new StringBuffer("onCreateViewHolder getParent() != null crash hook, holder ")).append(vh.getClass().getName()).append(" parent ").append(parent.getClass().getName()).append(" viewType ").append(viewType).toString());
          viewParent = vh.itemView.getParent();
          if (viewParent != null)
            ViewUtils5.removeFromParent(vh.itemView, (ViewGroup)viewParent);
        }
      }
    } catch (Exception e) {
      // Failures here are reported and logged, then swallowed, so the holder is still returned.
      ExceptionReporter2.report(e);
      ErrorReporter5.log(e);
    }
    // This static field is shared with the other adapters, so it holds whichever holder class was
    // created last.
    CrashContext.lastHolderClass = vh.getClass().getName();
    return vh;
  }

  public MixedItemAdapter(final List<? extends CellConfig3> items, final AdapterDelegate adapterDelegate, final LifecycleOwner lifecycleOwner) {
    this.items = items;
    this.adapterDelegate = adapterDelegate;
    this.lifecycleOwner = lifecycleOwner;
  }
}
