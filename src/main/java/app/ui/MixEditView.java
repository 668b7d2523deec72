/*
 * Frame layout for the edit bar of a mix: it inflates its layout, looks up its child views once,
 * then switches between normal and edit mode. In edit mode the edit layout is hidden and the
 * remove-confirm text is shown; leaving edit mode reverses both. Child view fields stay null when
 * a lookup finds nothing, so each use checks them first.
 */
package app.ui;

import app.lambda.ClickListener;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ss.android.ugc.tiktok.lite.R;

public final class MixEditView extends FrameLayout implements MixEditCallback {
    public static final int HIDDEN_VISIBILITY = 8;
    public LinearLayout editMixLayout;
    public TuxButton removeView;
    public TuxButton addVideoView;
    public TextView removeConfirmView;
    public boolean editMode;

    public MixEditView(Context context) {
        // Delegates to the two-argument constructor, so both paths run initViews.
        this(context, null);
    }

    public MixEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    @Override
    public String getSourceName() {
        return null;
    }

    public final TuxButton getAddVideoView() {
        return addVideoView;
    }

    @Override
    public void setEditMode(boolean z) {
        // editMode records the current mode; the two branches only swap which view gets
        // HIDDEN_VISIBILITY and which gets 0.
        if (z) {
            editMode = true;
            if (editMixLayout != null) {
                ViewUtils5.applyVisibility(HIDDEN_VISIBILITY, editMixLayout);
            }
            if (removeConfirmView != null) {
                ViewUtils5.setVisibility(removeConfirmView, 0);
            }
        } else {
            editMode = false;
            if (editMixLayout != null) {
                ViewUtils5.applyVisibility(0, editMixLayout);
            }
            if (removeConfirmView != null) {
                ViewUtils5.setVisibility(removeConfirmView, HIDDEN_VISIBILITY);
            }
        }
    }

    private void initViews() {
        // Inflating with attach set to true adds the layout's views to this frame, so the
        // findViewById calls below can find them.
        ViewUtils5.inflate(ViewUtils5.getInflater(getContext()), R.layout.ds_, this, true);
        editMixLayout = findViewById(R.id.nwl);
        if (editMixLayout != null) {
            // The start state matches setEditMode(false): edit layout at 0, remove-confirm text
            // hidden.
            ViewUtils5.applyVisibility(0, editMixLayout);
        }
        removeView = findViewById(R.id.cia);
        if (removeView != null) {
            ViewUtils5.setClickListener(removeView, new ClickListener(this, 43));
        }
        addVideoView = findViewById(R.id.cb1);
        if (removeView != null) {
            removeView.setButtonVariant(1);
        }
        removeConfirmView = findViewById(R.id.cic);
        if (removeConfirmView != null) {
            ViewUtils5.setVisibility(removeConfirmView, HIDDEN_VISIBILITY);
        }
    }

    public final LinearLayout getEditMixLayout() {
        return editMixLayout;
    }

    public final void setEditMixLayout(LinearLayout linearLayout) {
        // Setters only swap the stored reference; they do not re-apply visibility or listeners to
        // the new view.
        editMixLayout = linearLayout;
    }

    public final TuxButton getRemoveView() {
        return removeView;
    }

    public final void setRemoveView(TuxButton tuxButton) {
        removeView = tuxButton;
    }

    public final void setAddVideoView(TuxButton tuxButton) {
        addVideoView = tuxButton;
    }

    public final TextView getRemoveConfirmView() {
        return removeConfirmView;
    }

    public final void setRemoveConfirmView(TextView textView) {
        removeConfirmView = textView;
    }

    @Override
    public void updateSelectedCount(int i) {
        if (removeConfirmView != null) {
            // A count of 0 disables the confirm text; the count both picks the plural form and
            // fills its format argument, e.g. 3 selects the form for 3 and inserts 3.
            removeConfirmView.setEnabled(i != 0);
        }
        if (removeConfirmView != null) {
            removeConfirmView.setText(getResources().getQuantityString(
                    R.plurals.l4, i, Integer.valueOf(i)));
        }
    }
}
