/*
 * Adapts a list of cell configs to a RecyclerView, building and binding rows either itself or
 * through an AdapterDelegate. getItemViewType reads each cell's type and, for type 1003, asks the
 * delegate to resolve a type from the cell's class pair and policy. onCreateViewHolder then builds
 * a TextViewHolder4 for type 1000 and leaves every other type to the delegate. Delegate holders
 * are bound by handing the cell's value pair to the delegate with the lifecycle owner, and their
 * attach and recycle events go to the delegate too.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.ies.abmock.SettingsManager;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.offline.tools.debug.gp.IToolsDebugGpService;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.List;

import kotlin.Pair;

public final class DelegatingItemAdapter extends RecyclerAdapter<RecyclerView.ViewHolder> {
  /**
   * Used without a null check on every path that reaches it, so it must be non-null as soon as any
   * cell resolves, binds or creates through the delegate.
   */
  public final AdapterDelegate adapterDelegate;

  public final LifecycleOwner lifecycleOwner;

  /**
   * Kept by reference, not copied, so getItemCount and each position lookup see the caller's list
   * as it is at that moment.
   */
  public final List<? extends CellConfig3> items;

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
      // A type-1003 cell without a class pair cannot be resolved, so it fails here with
      // IllegalArgumentException instead of returning a type.
      if (pair == null)
        throw new IllegalArgumentException("alsDataType is null");
      Class<Object> dataType = pair.getFirst();
      Class<Object> signatureType = pair.getSecond();
      AdapterDelegate delegate = this.adapterDelegate;
      // Whatever the delegate returns must also be accepted by its createViewHolder, or
      // onCreateViewHolder throws for that type.
      viewType = delegate.resolveCellType(dataType, signatureType, cell.policy);
    }
    return viewType;
  }

  @Override
  public final void onViewAttachedToWindow(final RecyclerView.ViewHolder vh) {
    super.onViewAttachedToWindow(vh);
    // Only delegate-made holders are forwarded; other holders get the base behaviour alone.
    if (vh instanceof DelegateViewHolder2) {
      adapterDelegate.unbindCell((DelegateViewHolder2) vh);
    }
  }

  @Override
  public final void onViewRecycled(final RecyclerView.ViewHolder vh) {
    super.onViewRecycled(vh);
    if (vh instanceof DelegateViewHolder2) {
      adapterDelegate.recycleViewHolder((DelegateViewHolder2) vh);
    }
  }

  @Override
  public final void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
    if (holder instanceof DelegateViewHolder2) {
      CellConfig3 cell = (CellConfig3) ListProtector.get(items, position);
      Pair<? extends StateHolder17<Object>, ? extends Object> pair = (Pair)cell.valuePair;
      // A cell with no value pair leaves the delegate holder without a new binding.
      if (!(pair instanceof Pair) || pair == null) {
        return;
      }
      // The StateHolder17 from the pair's first slot and the value from its second are passed with
      // the cell key and lifecycle owner.
      adapterDelegate.observeCell(this.lifecycleOwner, cell.key, (DelegateViewHolder2) holder, pair.getFirst(), pair.getSecond());
    } else if (holder instanceof TextViewHolder4) {
      CellConfig3 cell = (CellConfig3) ListProtector.get(items, position);
      String text = cell.text;
      ((TextViewHolder4)holder).textView.setText(text);
    } else {
      // Holders of any other class get no data; this branch only calls isOpen on the debug
      // service.
      IToolsDebugGpService iToolsDebugGpService = ServiceManager.get().<IToolsDebugGpService>getService(IToolsDebugGpService.class);
      iToolsDebugGpService.isOpen();
    }
  }

  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
    RecyclerView.ViewHolder vh;
    if (viewType == 1000) {
      vh = new TextViewHolder4(parent);
    } else {
      // Every type but 1000, whether a plain cell type or one resolved for a 1003 cell, is created
      // by the delegate; a null result becomes IllegalArgumentException naming the type, e.g. "Not
      // support viewType=1002".
      vh = adapterDelegate.createViewHolder(viewType, parent);
      if (vh == null) {
        throw new IllegalArgumentException(StringBuilderCache.release(StringBuilderCache.obtain().append("Not support viewType=").append(viewType)));
      }
    }
    try {
      // Any Throwable while tagging is dropped, so a tag failure cannot stop holder creation.
      View itemView = vh.itemView;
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
          // The setting defaults to true and stays true if reading it throws; when it is false, a
          // view that still has a parent is returned unchanged.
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
      // Failures while checking or detaching are reported and logged but swallowed, so the holder
      // is still returned.
      ExceptionReporter2.report(e);
      ErrorReporter5.log(e);
    }
    // A static field written by each of these adapters, so it holds the class of the most recently
    // created holder from any of them.
    CrashContext.lastHolderClass = vh.getClass().getName();
    return vh;
  }

  public DelegatingItemAdapter(final LifecycleOwner lifecycleOwner, final List<? extends CellConfig3> items, final AdapterDelegate adapterDelegate) {
    this.lifecycleOwner = lifecycleOwner;
    this.items = items;
    this.adapterDelegate = adapterDelegate;
  }
}
