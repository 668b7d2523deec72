/*
 * RecyclerView adapter that draws each URL in avatarUrls as a circular image in its own row.
 * onCreateViewHolder builds the row views in code, tags the row and guards against an item view
 * that already has a parent. onBindViewHolder starts an image load into the row's SmartImageView
 * with a theme placeholder. The circle options are built once in the constructor and shared by
 * every image view.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.ies.abmock.SettingsManager;
import com.bytedance.lighten.loader.SmartImageView;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;
import java.util.List;

public final class AvatarListAdapter extends RecyclerAdapter {
    public final CircleOptions2 circleOptions;
    /**
     * Backs getItemCount and the lookup by position during binding.
     */
    public final List<String> avatarUrls = new ArrayList<>();

    @Override
    public final int getItemCount() {
        return this.avatarUrls.size();
    }

    public AvatarListAdapter(int i) {
        CircleOptionsBuilder circleOptionsBuilder = new CircleOptionsBuilder();
        circleOptionsBuilder.ratio = DpConverter.convert(Integer.valueOf(2));
        this.circleOptions = new CircleOptions2(circleOptionsBuilder);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        FrameLayout frameLayout = new FrameLayout(viewGroup.getContext());
        // Full-width row 30 dp tall; the image inside is 48 by 30 dp and centered, since gravity
        // 17 is CENTER.
        ViewUtils2.setRecyclerLayoutParams(frameLayout, new RecyclerView.LayoutParams(-1, DensityUtils5.dpToPx(30)));
        ViewPaddingUtils.setPadding(frameLayout, null, null, null, DensityUtils5.dpToPx(12), false, 23);
        SmartImageView smartImageView = new SmartImageView(viewGroup.getContext());
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(DensityUtils5.dpToPx(48), DensityUtils5.dpToPx(30), 17);
        ViewUtils2.setFrameLayoutParams(smartImageView, layoutParams);
        smartImageView.setCircleOptions(this.circleOptions);
        frameLayout.addView(smartImageView);
        RecyclerView.ViewHolder holder = new AvatarViewHolder(frameLayout, smartImageView);
        try {
            View itemView = holder.itemView;
            if (itemView != null) {
                // Tags the row with the fragment found from the parent. Any failure is swallowed,
                // so holder creation never stops here.
                itemView.setTag(R.id.ec2, FragmentFinder.find(viewGroup));
            }
        } catch (Throwable unused) {
        }
        // Records the creating parent by its hash code.
        holder.itemView.setTag(R.id.xrv, Integer.valueOf(viewGroup.hashCode()));
        try {
            // RecyclerView rejects holders whose item view is already attached, so a parented view
            // is reported and then detached. The flag defaults to true and stays true if reading
            // settings throws. An example message is "onCreateViewHolder getParent() != null crash
            // hook, holder app.ui.AvatarViewHolder parent
            // androidx.recyclerview.widget.RecyclerView viewType 0".
            if (holder.itemView.getParent() != null) {
                boolean z = true;
                try {
                    SettingsManager.LIZLLL();
                    z = SettingsManager.LIZ("catch_onCreateViewHolder_crash", true);
                } catch (Exception unused2) {
                }
                if (z) {
                    StringBuffer stringBuffer = new StringBuffer("onCreateViewHolder getParent() != null crash hook, holder ");
                    stringBuffer.append(AvatarViewHolder.class.getName());
                    stringBuffer.append(" parent ");
                    stringBuffer.append(viewGroup.getClass().getName());
                    stringBuffer.append(" viewType ");
                    stringBuffer.append(i);
                    ErrorReporter19.reportMessage(stringBuffer.toString());
                    ViewGroup parent = (ViewGroup) holder.itemView.getParent();
                    if (parent != null) {
                        ViewUtils2.removeView(holder.itemView, parent);
                    }
                }
            }
        } catch (Exception e) {
            // Errors inside the guard are reported and logged, never rethrown.
            ExceptionReporter.reportException(e);
            ErrorLogger3.log(e);
        }
        // Writes the holder class name to shared static state on every creation.
        CrashContext.holderName = AvatarViewHolder.class.getName();
        return holder;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        AvatarViewHolder avatarViewHolder = (AvatarViewHolder) viewHolder;
        Object item = ListUtils10.getItem(i, this.avatarUrls);
        // No load starts when getItem returns null for this position.
        if (item != null) {
            ModelResource load = ImageLoader11.load(item);
            // The placeholder is resolved from the row's theme on each bind, so it follows the
            // current context.
            load.placeholder = ThemeAttrResolver2.resolveDrawable(R.attr.bu, avatarViewHolder.container.getContext());
            load.targetView = avatarViewHolder.imageView;
            ViewUtils2.show(load);
        }
    }
}
