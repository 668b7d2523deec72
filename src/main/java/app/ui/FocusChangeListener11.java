/*
 * Handles focus changes for two owners chosen by kind: rows of a caption list (0) and a floating
 * search bar (1). A caption row that gains focus in a non-editable list has the focus rejected; in
 * an editable list it is recorded and highlighted. Losing focus hides the row's extras. The search
 * bar pauses auto-scroll and widens on focus; on blur it resumes, shrinks, hides the keyboard,
 * logs how long the keyboard was up and may restore the hint. Static fields on SearchBarConfig
 * carry state between these calls.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.tiktok.lite.R;

public class FocusChangeListener11 implements View.OnFocusChangeListener {

    /**
     * For kind 0, the CaptionTrackViewHolder of the row that owns the view. For kind 1, a Context
     * used to load background drawables.
     */
    public Object data;

    public Object owner;

    // Selects which of the focus handlers below this instance runs.
    public final int kind;

    public FocusChangeListener11(Object owner, Object data, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.data = data;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        switch (this.kind) {
            case 0:
                onFocusChangeCaption(this, v, hasFocus);
                break;
            case 1:
                onFocusChangeSearchBar(this, v, hasFocus);
                break;
        }
    }

    /**
     * owner is the CaptionListAdapter and data is the row holder, so one listener instance serves
     * exactly one row.
     */
    public static final void onFocusChangeCaption(FocusChangeListener11 $outerThis, View v, boolean hasFocus) {
        if (hasFocus) {
            if (!((CaptionListAdapter) $outerThis.owner).isEditable()) {

                // Visits the positions from range(0, itemCount). findViewHolderForAdapterPosition
                // returns null for rows that are not bound, so only rows currently laid out are
                // made unfocusable. The row then drops its own focus and the selection is cleared.
                int itemCount = ((CaptionListAdapter) $outerThis.owner).getItemCount();
                IntRangeIterator iterator = MathUtils4.range(0, itemCount).iterator();

                while (iterator.hasNext) {
                    int it = iterator.nextInt();

                    RecyclerView recyclerView = ((CaptionListAdapter) $outerThis.owner).recyclerView;
                    if (recyclerView != null) {
                        RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForAdapterPosition(it);
                        if (viewHolder != null) {
                            CaptionTrackViewHolder captionTrackViewHolder = viewHolder instanceof CaptionTrackViewHolder ? (CaptionTrackViewHolder) viewHolder : null;
                            if (captionTrackViewHolder != null) {
                                View view = captionTrackViewHolder.focusableView;
                                if (view != null)
                                    view.setFocusable(false);
                            }
                        }
                    }
                }

                ((CaptionTrackViewHolder) $outerThis.data).focusableView.clearFocus();

                ((CaptionListAdapter) $outerThis.owner).clearSelection();
            } else {
                ((CaptionListAdapter) $outerThis.owner).selectionListener.onItemFocused(((CaptionTrackViewHolder) $outerThis.data).getLayoutPosition(), ((CaptionTrackViewHolder) $outerThis.data).recyclerView);
                ((CaptionListAdapter) $outerThis.owner).focusedView = v;
                ((CaptionListAdapter) $outerThis.owner).focusedPosition = ((CaptionTrackViewHolder) $outerThis.data).getLayoutPosition();

                // 0 is View.VISIBLE. The callback, focusedView and focusedPosition set just above
                // use getLayoutPosition, the row's place in the current layout.
                ViewUtils5.setVisibility(0, ((CaptionTrackViewHolder) $outerThis.data).hideTarget);

                ((CaptionTrackViewHolder) $outerThis.data).backgroundView.setBackgroundColor(CaptionListAdapter.getHighlightColor());
            }
        } else {
            // 8 is View.GONE. The wave animation is hidden and also paused, so it stops running
            // while not shown, and the row goes back to the default background colour.
            ViewUtils5.setVisibility(8, ((CaptionTrackViewHolder) $outerThis.data).hideTarget);
            ViewUtils5.setVisibilityWithAnimation(8, ((CaptionTrackViewHolder) $outerThis.data).waveAnimation);
            ((CaptionTrackViewHolder) $outerThis.data).waveAnimation.pauseAnimation();

            ((CaptionTrackViewHolder) $outerThis.data).backgroundView.setBackgroundColor(AppContextHolder20.getContext().getResources().getColor(R.color.a10));
        }
    }

    public static final void onFocusChangeSearchBar(FocusChangeListener11 $outerThis, View view, boolean isFocused) {
        if (isFocused) {
            ((FloatingSearchBar) $outerThis.owner).getFypAutoScrollService().setPaused(true);
            // Animates from the current layout width to the focused width that calculateWidth
            // derives from the screen width in dp.
            int currentWidth = ((FloatingSearchBar) $outerThis.owner).getLayoutParams().width;
            int targetWidth = SearchBarConfig.calculateWidth(((FloatingSearchBar) $outerThis.owner).getScreenWidthDp(), isFocused);
            ((FloatingSearchBar) $outerThis.owner).animateWidth(currentWidth, targetWidth);

            View framelayout = ((FloatingSearchBar) $outerThis.owner).getFramelayout();
            if (framelayout != null) {
                framelayout.setBackground(DrawableUtils3.getDrawable((Context) $outerThis.data, R.drawable.df0));
            }
            ((FloatingSearchBar) $outerThis.owner).setVisibilities(isFocused);
        } else {
            ((FloatingSearchBar) $outerThis.owner).getFypAutoScrollService().setPaused(false);
            // When isExpanded is set, the bar snaps to the unfocused width instead of animating.
            // Running animations are reset, the width is applied and the top tabs are made fully
            // opaque. Clearing the flag makes the next blur take the animated path.
            if (SearchBarConfig.isExpanded) {
                FloatingSearchBar resetView = ((FloatingSearchBar) $outerThis.owner);
                ViewGroup.LayoutParams resetLayoutParams = resetView.getLayoutParams();
                resetLayoutParams.width = SearchBarConfig.calculateWidth(((FloatingSearchBar) $outerThis.owner).getScreenWidthDp(), isFocused);
                SearchBarAnimations.reset(resetView);
                resetView.setLayoutParams(resetLayoutParams);

                View topTabContainer = ((FloatingSearchBar) $outerThis.owner).getTopTabContainer();
                if (topTabContainer != null) {
                    ViewUtils5.setAlpha(topTabContainer, 1.0f);
                }
                SearchBarConfig.isExpanded = false;
            } else {
                FloatingSearchBar animateView = ((FloatingSearchBar) $outerThis.owner);
                int currentWidth = animateView.getLayoutParams().width;
                int targetWidth = SearchBarConfig.calculateWidth(((FloatingSearchBar) $outerThis.owner).getScreenWidthDp(), isFocused);
                animateView.animateWidth(currentWidth, targetWidth);
            }

            View framelayout = ((FloatingSearchBar) $outerThis.owner).getFramelayout();
            if (framelayout != null) {
                framelayout.setBackground(DrawableUtils3.getDrawable((Context) $outerThis.data, R.drawable.dez));
            }

            FloatingSearchBar searchBar = (FloatingSearchBar) $outerThis.owner;
            // The keyboard is hidden against the anchor view's window token. With no anchor view,
            // a null token is passed.
            Object systemService = ViewUtils5.getSystemService(searchBar.getContext(), "input_method");
            if (systemService instanceof InputMethodManager) {
                InputMethodManager inputMethodManager = (InputMethodManager) systemService;
                View anchorView = searchBar.anchorView;
                inputMethodManager.hideSoftInputFromWindow(anchorView != null ? anchorView.getWindowToken() : null, 0);
            }

            // Measured from SearchBarConfig.startTime; for example, a startTime 1500 ms before now
            // logs duration 1500.
            long duration = System.currentTimeMillis() - SearchBarConfig.startTime;
            ParamsBuilder params = new ParamsBuilder();
            params.putLong(duration, "duration");
            EventTracker43.trackEventAll("pad_search_bar_keyboard_dismiss", params.params);
            ((FloatingSearchBar) $outerThis.owner).setVisibilities(isFocused);

            // Only when shouldRestoreHint is set, and only if the field reads as empty, is the
            // hint copied in as text. String.valueOf turns a null hint into the text "null".
            if (SearchBarConfig.shouldRestoreHint) {
                CharSequence text;
                SearchEditText searchEditTextView = ((FloatingSearchBar) $outerThis.owner).getSearchEditTextView();

                // A missing field and a null read both count as empty text.
                if (searchEditTextView == null
                        || (text = ApiCallHooks.readSearchBarText(searchEditTextView, new EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KP6pYZPLyHy7bgWZ5xp5THjV6R2Hh0NDR+i4MFrPc7hsrDtl+A7Cw3mVcE6R4DDALrM=",
                                null))) == null) {
                    text = "";
                }

                if (text.length() == 0) {
                    TextView searchEditTextView2 = ((FloatingSearchBar) $outerThis.owner).getSearchEditTextView();
                    CharSequence desiredText = searchEditTextView2 != null ? searchEditTextView2.getHint() : null;

                    TextView desiredField = ((FloatingSearchBar) $outerThis.owner).getSearchEditTextView();
                    if (desiredField != null) {
                        desiredField.setText(String.valueOf(desiredText));
                    }
                }
            }
        }
    }
}
