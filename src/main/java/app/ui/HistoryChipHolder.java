/*
 * View holder for a history chip that binds a container and a label, attaches a press-feedback
 * touch listener to the label, and scales both views by the screen-width ratio. All scaling
 * happens once, in the constructor, so layout changes made to these views later are not rescaled.
 * historyList starts empty and extras starts null.
 */
package app.ui;

import listeners.DispatchActionListener;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.search.model.SearchHistory;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;
import java.util.HashMap;

public final class HistoryChipHolder extends RecyclerView.ViewHolder {
    public static final int DEFAULT_VALUE = 0;
    public final LinearLayout container;
    public final TuxTextView label;
    public HashMap<String, Object> extras;
    public final ArrayList<SearchHistory> historyList = new ArrayList<>();

    public HistoryChipHolder(View itemView) {
        super(itemView);
        Context ctx = itemView.getContext();
        // The release action dispatches back to this holder with tag 3; it only takes effect on
        // the label, because that is the only view this listener is attached to.
        PressFeedbackListener feedback = new TouchFeedbackListener(ctx, itemView);
        feedback.releaseAction = new DispatchActionListener(this, 3);
        View rawContainer = itemView.findViewById(R.id.efv);
        container = (LinearLayout) rawContainer;
        View rawLabel = itemView.findViewById(R.id.ymb);
        label = (TuxTextView) rawLabel;
        if (label != null) {
            label.setOnTouchListener(feedback);
        }
        // Ratio of the screen width in dp to 375.
        float scale = 1.0f;
        if (container != null) {
            Resources res = container.getResources();
            if (res != null) {
                DisplayMetrics dm = res.getDisplayMetrics();
                if (dm != null) {
                    // Example: a 1080px-wide screen at density 3.0 is 360dp wide, so scale is
                    // 0.96. If the resources or metrics are missing, scale stays 1.0 and nothing
                    // is resized.
                    scale = (dm.widthPixels / dm.density) / 375.0f;
                }
            }
        }
        if (container != null) {
            ViewGroup.LayoutParams lp = container.getLayoutParams();
            // Only positive sizes are scaled, so MATCH_PARENT and WRAP_CONTENT, which are both
            // negative, are left as they are; the int cast truncates, so 45px at scale 0.96
            // becomes 43.
            if (lp != null && ((ViewGroup.LayoutParams) lp).width > 0) {
                ((ViewGroup.LayoutParams) lp).width = (int) (((ViewGroup.LayoutParams) lp).width * scale);
            }
            if (((ViewGroup.LayoutParams) lp).height > 0) {
                ((ViewGroup.LayoutParams) lp).height = (int) (((ViewGroup.LayoutParams) lp).height * scale);
            }
            // The adjusted params are passed to ViewUtils5.applyLinearParams so that they take
            // effect on the container.
            ViewUtils5.applyLinearParams(container, (ViewGroup.LayoutParams) lp);
        }
        if (label != null) {
            ViewGroup.LayoutParams lp = label.getLayoutParams();
            if (lp != null && ((ViewGroup.LayoutParams) lp).width > 0) {
                ((ViewGroup.LayoutParams) lp).width = (int) (((ViewGroup.LayoutParams) lp).width * scale);
            }
            if (((ViewGroup.LayoutParams) lp).height > 0) {
                ((ViewGroup.LayoutParams) lp).height = (int) (((ViewGroup.LayoutParams) lp).height * scale);
            }
            // Unit 0 is pixels, so the current pixel size is multiplied directly by scale; for
            // example, 42px at 0.96 becomes about 40.3px.
            label.setTextSize(0, label.getTextSize() * scale);
            ViewUtils5.applyTextParams(label, (ViewGroup.LayoutParams) lp);
        }
    }
}
