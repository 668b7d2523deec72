/*
 * RecyclerView adapter that shows a list of I18nItem entries, one title per row, and attaches to
 * each row an ItemClickListener carrying the adapter and the item. Creating a holder inflates the
 * row layout and tags it with details of its parent. If the new view already has a parent, and a
 * remote setting allows it, the code logs the case and detaches the view before returning the
 * holder. The dialog is held as a public field alongside the items and context.
 */
package app.ui;

import app.listener.ItemClickListener;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.ies.abmock.SettingsManager;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.List;

public final class CountryListAdapter2 extends RecyclerAdapter {

  public final Dialog dialog;

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
    View view = ViewUtils5.inflate(ViewUtils5.getInflater(context), R.layout.a_m, viewGroup, false);
    ViewTouchUtils.setPressedForeground(view, 0.0F);
    ItemViewHolder12 holder = new ItemViewHolder12(view);
    // Failures while tagging are swallowed, so the holder is still created.
    try {
      View itemView = holder.itemView;
      if (itemView != null) {
        itemView.setTag(R.id.ec2, RecyclerTagHelper.getTag(viewGroup));
      }
    } catch (Throwable e) {
    }
    holder.itemView.setTag(R.id.xrv, Integer.valueOf(viewGroup.hashCode()));
    // An item view that is already attached somewhere would crash RecyclerView; detach it first
    try {
      if (holder.itemView.getParent() != null) {
        // Starts true, so if reading the setting throws, the detach below still runs.
        boolean catchCrash = true;
        try {
          catchCrash = SettingsManager.getInstance().getBooleanValue("catch_onCreateViewHolder_crash", true);
        } catch (Exception e) {
        }
        if (catchCrash) {
          CrashLogger.log(new StringBuffer("onCreateViewHolder getParent() != null crash hook, holder ")
              .append(ItemViewHolder12.class.getName()).append(" parent ").append(viewGroup.getClass().getName())
              .append(" viewType ").append(i).toString());
          ViewGroup parent = (ViewGroup) holder.itemView.getParent();
          if (parent != null) {
            ViewUtils5.removeView(holder.itemView, parent);
          }
        }
      }
    } catch (Exception e) {
      ExceptionReporter.report(e);
      CrashReporter.report(e);
    }
    // A shared static records the last created holder class and is overwritten on each call.
    CrashContext.viewHolderName = ItemViewHolder12.class.getName();
    return holder;
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
    ItemViewHolder12 vh = (ItemViewHolder12)viewHolder;
    I18nItem item = ListProtector.get(items, i);

    TextView tv = vh.titleView;
    tv.setText(item.getText());

    // A new listener is built on every bind, carrying this adapter, the bound item and the code
    // 17.
    ItemClickListener listener = new ItemClickListener(
        this,
        item,
        17
    );

    ViewUtils5.setItemClickListener(listener, vh.itemView);
  }

  @Override
  public int getItemCount() {
    // Reads the list passed to the constructor, which is stored without copying, so changes made
    // through that list are visible here.
    return items.size();
  }

  public final List<I18nItem> items;

  public final Context context;

  public CountryListAdapter2(Context context, List<I18nItem> items, Dialog dialog) {
    this.context = context;
    this.items = items;
    this.dialog = dialog;
  }
}
