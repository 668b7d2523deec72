/*
 * Shows survey score options as a row of emoji icons. Each option's score string and whether its
 * position is the selected one decide which icon is shown, full color or gray. A click on an icon
 * goes through OptionClickListener to the adapter's item listener with the bound position. Holder
 * creation tags the new view, detaches it from a stale parent unless the settings disable that,
 * and records the holder class name in a shared static.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.ies.abmock.SettingsManager;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.bytedance.tux.icon.TuxIconView;
import com.ss.android.ugc.aweme.search.pages.result.common.feelgoodsurvey.core.model.FeelgoodOptionData;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;

public class FeelgoodOptionAdapter extends SurveyOptionBaseAdapter<FeelgoodOptionData> {
    public final Context context;
    /**
     * This list is the same one handed to the base class; it drives both the item count and the
     * per-position score lookup.
     */
    public final ArrayList<FeelgoodOptionData> options;

    @Override
    public final int getItemCount() {
        return this.options.size();
    }

    public boolean isSelectedPosition(int i) {
        // selectedIndex comes from the base class; if it matches no position, every icon shows
        // gray.
        return this.selectedIndex == i;
    }

    public FeelgoodOptionAdapter(Context context2, ArrayList<FeelgoodOptionData> arrayList) {
        super(context2, arrayList);
        this.context = context2;
        this.options = arrayList;
    }

    public IconDrawableBuilder getMojiIcon(String str, boolean z) {
        // A null score gives a null builder, so the icon view is handed null.
        if (str == null) {
            return null;
        }
        // The flag picks the full-color icon for the selected option and the gray one otherwise;
        // for example, score "3" unselected gives the neutral gray icon.
        int i;
        // Any score other than "1" to "4" shows the "very good" icon
        switch (str) {
            case "1":
                i = z ? R.raw.icon_bitmap_big_moji_very_bad : R.raw.icon_bitmap_big_moji_very_bad_gray;
                break;
            case "2":
                i = z ? R.raw.icon_bitmap_big_moji_bad : R.raw.icon_bitmap_big_moji_bad_gray;
                break;
            case "3":
                i = z ? R.raw.icon_bitmap_big_moji_neutral : R.raw.icon_bitmap_big_moji_neutral_gray;
                break;
            case "4":
                i = z ? R.raw.icon_bitmap_big_moji_good : R.raw.icon_bitmap_big_moji_good_gray;
                break;
            default:
                i = z ? R.raw.icon_bitmap_big_moji_very_good : R.raw.icon_bitmap_big_moji_very_good_gray;
                break;
        }
        IconDrawableBuilder iconDrawableBuilder = new IconDrawableBuilder();
        iconDrawableBuilder.iconRes = i;
        // The icon is a 48dp square, with the same size for every score.
        iconDrawableBuilder.width = DimensionUtils2.toPixelSize(DpConverter2.dp(48));
        iconDrawableBuilder.height = DimensionUtils2.toPixelSize(DpConverter2.dp(48));
        return iconDrawableBuilder;
    }

    /**
     * The view type is ignored: every row inflates the same layout, unattached, for RecyclerView
     * to attach later.
     */
    public IconViewHolder createOptionViewHolder(int i, ViewGroup viewGroup) {
        View inflate = ViewUtils5.inflate(ViewUtils5.getInflater(this.context), R.layout.f01, viewGroup, false);
        IconViewHolder iconViewHolder = new IconViewHolder(inflate);
        // Gives the icon a pressed-state foreground, passing 24dp.
        ViewTouchUtils.setPressedForeground(iconViewHolder.iconView, DpConverter2.dp(24));
        return iconViewHolder;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // Holders of any other type are left unbound.
        if (viewHolder instanceof IconViewHolder) {
            // Selection is read at bind time, so a change of selectedIndex shows only after the
            // affected rows are bound again.
            boolean isSelectedPosition = isSelectedPosition(i);
            IconViewHolder iconViewHolder = (IconViewHolder) viewHolder;
            TuxIconView iconView = iconViewHolder.iconView;
            if (iconView != null) {
                iconView.setTuxIcon(getMojiIcon(ListProtector.get(this.options, i).getScore(), isSelectedPosition));
            }
            TuxIconView iconView2 = iconViewHolder.iconView;
            if (iconView2 != null) {
                // The listener captures this bind-time position, so rows must be rebound after
                // items move for a click to report the right index.
                ViewUtils5.setThrottledClickListener(new OptionClickListener(this, viewHolder, i), iconView2);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Creation goes through the overridable factory, so a subclass can supply its own holder.
        RecyclerView.ViewHolder createOptionViewHolder = createOptionViewHolder(i, viewGroup);
        if (createOptionViewHolder != null) {
            try {
                View view = createOptionViewHolder.itemView;
                if (view != null) {
                    view.setTag(R.id.ec2, ViewTagHelper.resolve(viewGroup));
                }
            } catch (Throwable unused) {
            }
        }
        createOptionViewHolder.itemView.setTag(R.id.xrv, Integer.valueOf(viewGroup.hashCode()));
        // Detach an item view that is still attached to a parent, unless disabled by settings
        try {
            if (createOptionViewHolder.itemView.getParent() != null) {
                boolean z = true;
                try {
                    SettingsManager.LIZLLL();
                    z = SettingsManager.LIZ("catch_onCreateViewHolder_crash", true);
                } catch (Exception unused2) {
                }
                if (z) {
                    // The report and the stored class name use IconViewHolder's name, whatever the
                    // runtime class of the created holder.
                    ErrorReporter22.report("onCreateViewHolder getParent() != null crash hook, holder " + IconViewHolder.class.getName() + " parent " + viewGroup.getClass().getName() + " viewType " + i);
                    ViewGroup viewGroup2 = (ViewGroup) createOptionViewHolder.itemView.getParent();
                    if (viewGroup2 != null) {
                        ViewUtils5.removeFromParent(createOptionViewHolder.itemView, viewGroup2);
                    }
                }
            }
        } catch (Exception e) {
            ExceptionReporter2.report(e);
            ErrorReporter5.log(e);
        }
        // Overwritten by every holder creation; it holds only the most recent class name.
        CrashContext.holderClass = IconViewHolder.class.getName();
        return createOptionViewHolder;
    }
}
