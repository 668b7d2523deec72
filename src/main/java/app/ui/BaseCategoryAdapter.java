/*
 * Wraps an inner RecyclerView adapter and inserts header rows between its items, each header
 * carrying a DATA value that subclasses bind. setEntries turns (inner position, data) pairs into
 * the headers map keyed by outer position. toOuterPosition and toInnerPosition convert between the
 * two numbering schemes, so item counts, view types, binding and span sizes can be handed to the
 * inner adapter. A DataChangeObserver registered on the inner adapter forwards its change events
 * in outer positions. Headers use view type -2147483647 and always fill a whole grid row.
 */
package app.ui;

import Y.PairComparator;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.ies.abmock.SettingsManager;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;

public abstract class BaseCategoryAdapter<DATA> extends SpanAwareAdapter {
  /**
   * Header data keyed by outer adapter position; it is rebuilt from entries on every setEntries
   * call, in entries order.
   */
  public final Map<Integer, DATA> headers;
  /**
   * Each key is a non-negative, unique inner position, and its header is shown right after the
   * inner item at that position.
   */
  public final List<Pair<Integer, DATA>> entries;
  public final RecyclerAdapter<RecyclerView.ViewHolder> innerAdapter;

  @Override
  public int getSpanSize(int i, GridLayoutManager gridLayoutManager) {
    // Headers fill the row; other items take the inner adapter's span size at the converted
    // position, or 1 if it does not report spans.
    if (getItemViewType(i) == -2147483647) {
      return gridLayoutManager.getSpanCount();
    }
    RecyclerAdapter<RecyclerView.ViewHolder> adapter = this.innerAdapter;
    if (adapter instanceof SpanAwareAdapter) {
      return ((SpanAwareAdapter) adapter).getSpanSize(toInnerPosition(i), gridLayoutManager);
    }
    return 1;
  }

  public abstract void bindHeader(RecyclerView.ViewHolder viewHolder, DATA data);

  public abstract RecyclerView.ViewHolder createHeaderHolder(ViewGroup viewGroup);

  /**
   * Adds one for each entry whose inner position is below i, which is each header placed before
   * item i. With entries at 0 and 3, inner 1 maps to 2 and inner 4 maps to 6.
   */
  public final int toOuterPosition(int i) {
    List<Pair<Integer, DATA>> list = this.entries;
    ArrayList arrayList = new ArrayList();
    for (Object obj : list) {
      if (((Number) ((Pair) obj).getFirst()).intValue() < i) {
        arrayList.add(obj);
      }
    }
    return arrayList.size() + i;
  }

  /**
   * Subtracts the headers whose outer key is below i, and is meaningful only for non-header
   * positions. With header keys 1 and 5, outer 6 gives inner 4.
   */
  public final int toInnerPosition(int i) {
    Map<Integer, DATA> map = this.headers;
    LinkedHashMap linkedHashMap = new LinkedHashMap();
    for (Map.Entry<Integer, DATA> entry : map.entrySet()) {
      if (entry.getKey().intValue() < i) {
        linkedHashMap.put(entry.getKey(), entry.getValue());
      }
    }
    return i - linkedHashMap.size();
  }

  public final void setEntries(List<? extends Pair<Integer, ? extends DATA>> list) {
    this.entries.clear();
    List<Pair<Integer, DATA>> list2 = this.entries;
    ArrayList arrayList = new ArrayList();
    // Negative positions are dropped, and then only the first pair for each position is kept.
    for (Object obj : list) {
      if (((Number) ((Pair) obj).getFirst()).intValue() >= 0) {
        arrayList.add(obj);
      }
    }
    ArrayList arrayList2 = new ArrayList();
    HashSet hashSet = new HashSet();
    for (Object obj2 : arrayList) {
      if (hashSet.add(Integer.valueOf(((Number) ((Pair) obj2).getFirst()).intValue()))) {
        arrayList2.add(obj2);
      }
    }
    list2.addAll(arrayList2);
    if (this.entries.size() > 1) {
      ListSorter.sortWith(this.entries, new PairComparator(0));
    }
    this.headers.clear();
    // Each key is the entry's inner position plus the headers already added plus one, so the
    // header lands just after its item: entries (0, A) then (3, B) give keys 1 and 5.
    for (Pair<Integer, DATA> pair : this.entries) {
      this.headers.put(Integer.valueOf(pair.getFirst().intValue() + this.headers.size() + 1), pair.getSecond());
    }
    notifyDataSetChanged();
  }

  @Override
  public final int getItemCount() {
    // Converts the last inner index, so 5 inner items with entries at 0 and 3 give 6 + 1 = 7. An
    // entry at the last inner position or beyond is not counted. With no inner items,
    // toOuterPosition(-1) is -1, which gives 0.
    return toOuterPosition(this.innerAdapter.getItemCount() - 1) + 1;
  }

  @Override
  public int getItemViewType(int i) {
    if (this.headers.keySet().contains(Integer.valueOf(i))) {
      return -2147483647;
    }
    return this.innerAdapter.getItemViewType(toInnerPosition(i));
  }

  @Override
  public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
    if (getItemViewType(i) == -2147483647) {
      Integer valueOf = Integer.valueOf(i);
      bindHeader(viewHolder, this.headers.get(valueOf));
      return;
    }
    this.innerAdapter.onBindViewHolder(viewHolder, toInnerPosition(i));
  }

  @Override
  public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i, List<Object> list) {
    // Headers ignore payloads and always get a full bind.
    if (getItemViewType(i) == -2147483647) {
      onBindViewHolder(viewHolder, i);
    } else {
      this.innerAdapter.onBindViewHolder(viewHolder, toInnerPosition(i), list);
    }
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
    RecyclerView.ViewHolder viewHolder;
    if (-2147483647 == i) {
      viewHolder = createHeaderHolder(viewGroup);
    } else {
      viewHolder = this.innerAdapter.onCreateViewHolder(viewGroup, i);
    }
    // Tags the item view with a value derived from the parent, and ignores any failure while doing
    // so.
    if (viewHolder != null) {
      try {
        View view = viewHolder.itemView;
        if (view != null) {
          view.setTag(R.id.ec2, ViewTagHelper.tagFor(viewGroup));
        }
      } catch (Throwable unused) {
      }
    }
    viewHolder.itemView.setTag(R.id.xrv, Integer.valueOf(viewGroup.hashCode()));
    try {
      // If the new view already has a parent and the setting is on, the case is logged and the
      // view is detached first. The setting defaults to on and stays on if reading it throws. Any
      // exception here is logged and reported instead of being thrown.
      if (viewHolder.itemView.getParent() != null) {
        boolean z = true;
        try {
          z = SettingsManager.getInstance().getBoolean("catch_onCreateViewHolder_crash", true);
        } catch (Exception unused2) {
        }
        if (z) {
          StringBuffer stringBuffer = new StringBuffer();
          stringBuffer.append("onCreateViewHolder getParent() != null crash hook, holder ");
          stringBuffer.append(viewHolder.getClass().getName());
          stringBuffer.append(" parent ");
          stringBuffer.append(viewGroup.getClass().getName());
          stringBuffer.append(" viewType ");
          stringBuffer.append(i);
          CrashHookLogger.log(stringBuffer.toString());
          ViewGroup viewGroup2 = (ViewGroup) viewHolder.itemView.getParent();
          if (viewGroup2 != null) {
            ViewUtils2.removeFromParent(viewHolder.itemView, viewGroup2);
          }
        }
      }
    } catch (Exception e) {
      ExceptionLogger.log(e);
      CrashReporter.report(e);
    }
    ViewHolderTracker.lastHolderName = viewHolder.getClass().getName();
    return viewHolder;
  }

  public BaseCategoryAdapter(RecyclerAdapter<RecyclerView.ViewHolder> recyclerAdapter) {
    this.innerAdapter = recyclerAdapter;
    this.entries = new ArrayList();
    this.headers = new LinkedHashMap();
    // Changes in the inner adapter reach this adapter through the observer, which converts their
    // positions with toOuterPosition.
    recyclerAdapter.registerAdapterDataObserver(new DataChangeObserver(this));
  }
}
