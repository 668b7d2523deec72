/*
 * A FrameLayout that inflates a layout holding a title view and a body text view, then fills them
 * from a view state. The constructor finds both children and stores them in a binding, and it
 * fails at once if either child is absent. bindData sets the title. It shows the body when a
 * description is present and hides it when the description is null.
 */
package app.ui;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.LinkedHashMap;
import java.util.Map;

public final class BulletinBlockView extends FrameLayout implements BulletinBlock {
    public final BulletinBlockBinding binding;

    public BulletinBlockView(Context context) {
        super(context, null, 0);
        // The layout is inflated without attaching to this view (false) and is then added
        // explicitly as its only child.
        View view = ViewUtils5.inflate(ViewUtils5.getLayoutInflater(context), R.layout.i1q, this, false);
        addView(view);
        // Tracks which required child is missing for the error message.
        int missingId = R.id.bwy;
        // missingId moves to the title id only after the body is found, so the error names the
        // first absent view.
        TuxTextView bodyView = (TuxTextView) ViewFinder.find(R.id.bwy, view);
        if (bodyView != null) {
            missingId = R.id.title;
            TuxTextView titleView = (TuxTextView) ViewFinder.find(R.id.title, view);
            if (titleView != null) {
                this.binding = new BulletinBlockBinding((ConstraintLayout) view, bodyView, titleView);
                return;
            }
        }
        // Reached when either lookup returns null; for example, a found body with a null title
        // reports the title id.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public String getBlockId() {
        return "";
    }

    @Override
    public Map<String, Object> getBlockData() {
        // Returns a new, empty LinkedHashMap on each call.
        return new LinkedHashMap();
    }

    public void setBlockId(String str) {
    }

    public void setBlockData(Map<String, Object> map) {
    }

    public final void bindData(PopupBlockViewState popupBlockViewState) {
        TuxTextView tuxTextView = this.binding.titleView;
        // The title text is set even when it is null or empty, and its font is applied after the
        // text.
        tuxTextView.setText(popupBlockViewState.title);
        tuxTextView.setTuxFont(42);
        SpannableStringBuilder description = popupBlockViewState.description;
        if (description != null) {
            TuxTextView tuxTextView2 = this.binding.bodyView;
            // A present description makes the body VISIBLE (0), and the movement method lets its
            // clickable spans receive taps.
            ViewUtils5.setVisibility(tuxTextView2, 0);
            tuxTextView2.setMovementMethod(ClickableSpanMovementMethod.INSTANCE);
            tuxTextView2.setText(description);
            String title = popupBlockViewState.title;
            // Only a non-null, empty title centres the body (gravity 17); a null title leaves the
            // gravity as it was.
            if (title != null && title.length() == 0) {
                tuxTextView2.setGravity(17);
            }
            tuxTextView2.setTuxFont(81);
        } else {
            // With no description, the body is set to GONE (8), so it takes no layout space.
            ViewUtils5.setVisibility(this.binding.bodyView, 8);
        }
    }
}
