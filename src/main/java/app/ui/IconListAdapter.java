/*
 * Shows a list of IconItem rows, each with an icon tinted from a theme attribute and a title
 * string. The row, the icon and the label each get their own click listener. Items live in a list
 * that starts empty here and is read live for the count and each bind. Holder creation inflates
 * the row layout and runs the tagging and detach-if-attached step before returning.
 */
package app.ui;

import Y.ACListenerS124S0100000_5;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.ies.abmock.SettingsManager;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.bytedance.tux.icon.TuxIconView;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;
import java.util.List;

public final class IconListAdapter extends RecyclerAdapter {
  public final Context context;
  public final List<IconItem> items = new ArrayList<>();

  public IconListAdapter(Context context2) {
    this.context = context2;
  }

  @Override
  public final int getItemCount() {
    return items.size();
  }

  @Override
  public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    IconItemViewHolder holder2 = (IconItemViewHolder) holder;
    // ListProtector.get fetches the item by position, and the item then supplies both the icon
    // resource and the title resource.
    IconItem item = ListProtector.get(items,position);
    TuxIconView tuxIconView = holder2.icon;

    // A fresh builder on each bind carries the icon resource and the a0r attribute used as its
    // tint.
    IconDrawableBuilder iconDrawableBuilder = new IconDrawableBuilder();
    iconDrawableBuilder.iconRes = item.iconRes;
    iconDrawableBuilder.tintColorAttr = R.attr.a0r;
    tuxIconView.setTuxIcon(iconDrawableBuilder);

    holder2.label.setText(context.getString(item.titleRes));

    View itemView = holder2.itemView;
    // All three listeners get the same item, each with its own code: 85 for the row, 86 for the
    // icon and 87 for the label.
    ViewUtils5.setClickListener(new ACListenerS124S0100000_5(item, 85), itemView);

    ViewUtils5.setIconClickListener(holder2.icon, new ACListenerS124S0100000_5(item, 86));

    ViewUtils5.setTextClickListener(holder2.label, new ACListenerS124S0100000_5(item, 87));
  }

  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // Inflates with the adapter's own context, not the parent's, and without attaching;
    // RecyclerView attaches the row itself later.
    View view = ViewUtils5.inflate(ViewUtils5.getLayoutInflater(this.context), R.layout.d3j, parent, false);
    RecyclerView.ViewHolder holder = new IconItemViewHolder(view);
    try {
      if (holder.itemView != null) {
        holder.itemView.setTag(R.id.ec2, ViewTagHelper.tagOf(parent));
      }
    } catch (Throwable e) {

    }
    // Tags the view with the parent's hash code as well as the ViewTagHelper tag.
    holder.itemView.setTag(R.id.xrv, parent.hashCode());
    try {
      // fix ViewHolder just created Crash
      if (holder.itemView.getParent() != null) {
        boolean catchCrash = true;
        try {
          SettingsManager.LIZLLL();
          // If reading the setting throws, detaching stays on.
          catchCrash = SettingsManager.LIZ("catch_onCreateViewHolder_crash", true);
        } catch (Exception e) {
        }
        if (catchCrash) {
          ErrorReporter22.report("onCreateViewHolder getParent() != null crash hook, holder "+ IconItemViewHolder.class.getName()+" parent "+parent.getClass().getName()+" viewType "+viewType);
          ViewGroup p = (ViewGroup) holder.itemView.getParent();
          if (p != null) {
            ViewUtils5.removeFromParent(holder.itemView, p);
          }
        }
      }
    } catch (Exception e) {
      ExceptionLogger.log(e);
      ExceptionTracker.track(e);
    }
    // Records the class of the holder created last.
    CrashContext.lastViewHolderClassName = IconItemViewHolder.class.getName();
    return holder;
  }
}
