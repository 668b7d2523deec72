/*
 * RecyclerView adapter that shows one row per URL string, each with an image and a divider.
 * Binding sets a click listener carrying the position, hides the divider on the last row, paints a
 * theme-derived background and starts an ARGB_8888 image load into the row's image view. Creation
 * inflates a layout and tags the view with parent details. If the new view already has a parent,
 * creation reports this and detaches the view.
 */
package app.ui;

import app.listeners.ItemClickListener;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.ies.abmock.SettingsManager;
import com.bytedance.lighten.loader.SmartImageView;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Adapter for image list display.
 */
public final class ImageListAdapter2 extends RecyclerAdapter<RecyclerView.ViewHolder> {
    public List<String> urls;
    public Function1<? super Integer, Unit> onItemClick;

    public ImageListAdapter2(List<String> list) {
        this.urls = list;
    }

    @Override
    public final int getItemCount() {
        return urls.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewUtils5.setClickListener(new ItemClickListener(this, position, 0), holder.itemView);

        SmartImageView image = (SmartImageView) holder.itemView.findViewById(R.id.j4n);
        View divider = holder.itemView.findViewById(R.id.j44);
        // A null result, such as for a missing entry, falls back to an empty URL.
        String url = (String) ListUtils17.getOrNull(position, urls);
        if (url == null) {
            url = "";
        }

        // With five URLs only position 4 gets 8 (View.GONE) and the rest get 0 (View.VISIBLE), so
        // no divider trails the last row.
        if (position == getItemCount() - 1) {
            ViewUtils5.setVisibility(8, divider);
        } else {
            ViewUtils5.setVisibility(0, divider);
        }

        Integer bgColor = ThemeAttrResolver2.resolveColor(R.attr.yz, holder.itemView.getContext());
        // If the theme attribute resolves to nothing, a fixed ARGB color int is used instead.
        image.setBackgroundColor(bgColor != null ? bgColor : -3355444);
        ViewUtils5.setViewVisibility(0, image);

        LightenImageRequestBuilder builder = ImageRequestFactory4.fromUrl(url);
        builder.target = image;
        builder.bitmapConfig = Bitmap.Config.ARGB_8888;
        builder.loadSafelyWithCallback(null);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = ViewUtils5.inflaterFrom(parent.getContext());
        View view = ViewUtils5.inflate(inflater, R.layout.ahf, parent, false);
        PlainViewHolder holder = new PlainViewHolder(view);
        try {
            if (holder.itemView != null) {
                // Failures while looking up or setting this tag are swallowed, so view creation
                // continues regardless.
                holder.itemView.setTag(R.id.ec2, ViewTagHelper.find(parent));
            }
        } catch (Throwable t) {}
        holder.itemView.setTag(R.id.xrv, parent.hashCode());

        // A freshly created item view must not already have a parent; detach it if it does.
        try {
            if (holder.itemView.getParent() != null) {
                boolean isHookEnable = true;
                try {
                    SettingsManager.getInstance().getClass();
                    // The setting defaults to true and stays true when reading it throws.
                    isHookEnable = SettingsManager.getBooleanValue("catch_onCreateViewHolder_crash", true);
                } catch (Exception e) {}

                if (isHookEnable) {
                    StringBuffer sb = new StringBuffer();
                    sb.append("onCreateViewHolder getParent() != null crash hook, holder ");
                    sb.append(PlainViewHolder.class.getName());
                    sb.append(" parent ");
                    sb.append(parent.getClass().getName());
                    sb.append(" viewType ");
                    sb.append(viewType);
                    ErrorReporter22.report(sb.toString());

                    // Android throws IllegalStateException when adding a view that already has a
                    // parent, so the view is removed from that parent after reporting.
                    ViewGroup parent2 = (ViewGroup) holder.itemView.getParent();
                    if (parent2 != null) {
                        ViewUtils5.removeViewFromParent(holder.itemView, parent2);
                    }
                }
            }
        } catch (Exception ex) {
            // Any exception during the check is sent to two reporters and does not stop the holder
            // from being returned.
            ExceptionReporter2.report(ex);
            ErrorReporter5.report(ex);
        }

        // Records this holder's class name in a shared static field each time a holder is created.
        CrashContext.lastClassName = PlainViewHolder.class.getName();
        return holder;
    }
}
