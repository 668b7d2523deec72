/*
 * RecyclerView adapter for generated photo-mode texts. loadItems fills the list with three empty
 * placeholder items, which display as loading. Binding a non-empty text splits it on newlines: the
 * first line goes to the title, and the rest go to extra text views that are created as needed and
 * kept on the holder. Each bind attaches a PhotoModeClickListener for that position and reports
 * the bound item to the optional listener.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.ies.abmock.SettingsManager;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.creative.model.photomode.GenItem;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.text.a0;

public final class PhotoModeTextAdapter extends RecyclerAdapter {
    public PhotoModeListener2 listener;
    /**
     * Empty until loadItems runs; the 3 is only the initial capacity.
     */
    public List<GenItem> items = new ArrayList(3);

    public void loadItems() {
        // Three empty strings, so every item starts with empty text and binds in the loading
        // state.
        List defaultTexts = ListUtils16.listOf(new String[]{"", "", ""});
        ArrayList<GenItem> list = new ArrayList(CollectionUtils2.collectionSizeOrDefault(defaultTexts, 10));
        int i = 0;
        for (Object obj : defaultTexts) {
            int i2 = i + 1;
            // The index goes negative only after int overflow, which throws instead of building an
            // item.
            if (i >= 0) {
                String text = (String) obj;
                GenItem genItem;
                // With the experiment on, each text becomes a title and a description and a
                // missing part becomes an empty string. For example "Tip:Use light" gives title
                // Tip and description Use light, "Tip" gives description "", and the empty
                // defaults give both "".
                if (AiCopyWritingExperiment.isEnabled()) {
                    // Text is split into a title and a description at the first ':'
                    List parts = a0.LJJL(text, new char[]{':'}, false, 2, 2);
                    String title = (String) ListUtils17.getOrNull(0, parts);
                    if (title == null) {
                        title = "";
                    }
                    String description = (String) ListUtils17.getOrNull(1, parts);
                    if (description == null) {
                        description = "";
                    }
                    // The third argument is the item's index, so the items get 0, 1 and 2.
                    genItem = new GenItem(title, description, i);
                } else {
                    genItem = new GenItem(text, "", i);
                }
                list.add(genItem);
                i = i2;
            } else {
                ListUtils16.throwIndexOverflow();
                throw null;
            }
        }
        // Replaces the list with a new one and redraws every row.
        items = new ArrayList(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        LoadingPlaceholderViewHolder holder = (LoadingPlaceholderViewHolder) viewHolder;
        String text = ListProtector.get(items, i).text;
        // Empty text only turns on loading; the title and the line views keep whatever they showed
        // before.
        if (text.length() == 0) {
            holder.setLoading(true);
        } else {
            // For example "A\nB\nC" gives the lines A, B and C, so the title shows A and the extra
            // views show B and C.
            List lines = a0.LJJLI(text, new String[]{"\n"}, 0, 6);
            String str = (String) ListUtils17.getOrNull(0, lines);
            holder.titleView.setText(str);
            holder.titleView.setTextColorRes(R.attr.a0r);
            holder.setLoading(false);
            // Each existing view gets the line after the title at its own index, or null if the
            // text has fewer lines. Extra views are cleared this way, never removed.
            int size = holder.textViews.size();
            int i3 = 0;
            while (i3 < size) {
                ListProtector.get(holder.textViews, i3).setText((CharSequence) ListUtils17.getOrNull(i3 + 1, lines));
                i3++;
            }
            int size2 = holder.textViews.size();
            // Add a view for every line that has none yet
            for (int size3 = lines.size() - 1; size2 < size3; ) {
                TuxTextView tuxTextView = new TuxTextView(holder.context, null, 6, 0);
                ViewUtils5.applyLayoutParams(tuxTextView, new LinearLayout.LayoutParams(-1, -2));
                tuxTextView.setTuxFont(41);
                tuxTextView.setTextColorRes(R.attr.a0r);
                RtlUtils4.updatePaddingRelative(tuxTextView, DimenUtils3.roundToInt(DpConverter2.dpToPx(12)),
                        DimenUtils3.roundToInt(DpConverter2.dpToPx(12)), DimenUtils3.roundToInt(DpConverter2.dpToPx(12)),
                        0, false, 16);
                tuxTextView.setText((CharSequence) ListUtils17.getOrNull(size2 + 1, lines));
                holder.container.addView(tuxTextView);
                // Views added here are reused by later binds of this holder, so the list only
                // grows.
                holder.textViews.add(tuxTextView);
                size2++;
            }
        }
        LinearLayout linearLayout = holder.container;
        // The click listener gets the bind-time position i.
        ViewUtils5.setClickListener(new PhotoModeClickListener(this, i), linearLayout);
        PhotoModeListener2 photoModeListener = this.listener;
        if (photoModeListener != null) {
            // Called on every bind, including binds of loading rows.
            photoModeListener.onItemBound(ListProtector.get(this.items, i));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without attaching it to the parent; the holder finds its views inside this
        // layout.
        View view = ViewUtils5.inflate(ViewUtils5.layoutInflaterOf(parent.getContext()), R.layout.d1l, parent, false);
        RecyclerView.ViewHolder holder = new LoadingPlaceholderViewHolder(view);
        // Any failure while copying the parent's tag onto the item view is swallowed so that
        // creation still succeeds.
        try {
            View itemView = holder.itemView;
            if (itemView != null) {
                itemView.setTag(R.id.ec2, ParentTagProvider.getTag(parent));
            }
        } catch (Throwable e) {
        }
        // Tags the item view with the parent's hash code so the owning RecyclerView can be
        // identified later.
        holder.itemView.setTag(R.id.xrv, Integer.valueOf(parent.hashCode()));
        // A freshly created item view must not be attached yet; detach it if it is
        try {
            if (holder.itemView.getParent() != null) {
                boolean catchCrash = true;
                try {
                    SettingsManager.getInstance();
                    // The switch defaults to true and stays true if the settings lookup throws;
                    // when it is false, an attached view is left where it is.
                    catchCrash = SettingsManager.getBooleanValue("catch_onCreateViewHolder_crash", true);
                } catch (Exception e) {
                }
                if (catchCrash) {
                    CrashHookLogger.log(new StringBuffer("onCreateViewHolder getParent() != null crash hook, holder ")
                            .append(LoadingPlaceholderViewHolder.class.getName()).append(" parent ")
                            .append(parent.getClass().getName()).append(" viewType ").append(viewType).toString());
                    ViewGroup itemParent = (ViewGroup) holder.itemView.getParent();
                    if (itemParent != null) {
                        ViewUtils5.removeViewFrom(holder.itemView, itemParent);
                    }
                }
            }
        } catch (Exception e) {
            ExceptionReporter.report(e);
            ExceptionLogger.log(e);
        }
        // Records in a static field which holder class was created last.
        ViewHolderTracker.lastHolderClassName = LoadingPlaceholderViewHolder.class.getName();
        return holder;
    }
}
