/*
 * View holder for the footer row of a LoadMoreAdapter, built on a LoadMoreFooterView. The
 * constructor gives the footer full width and wrap-content height, default empty and error
 * strings, and an error click listener built from the adapter and this holder. bind copies the
 * texts, colours and empty movement method from the adapter's mmLoadMoreState into the footer,
 * then picks the footer's look from the state value. States 2 and 5 also create or re-enable an
 * AutoLoadHelper tied to the adapter's RecyclerView and listener.
 */
package app.ui;

import callbacks.RetryClickListener;

import android.text.method.MovementMethod;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.tiktok.lite.R;

public final class LoadMoreViewHolder3 extends RecyclerView.ViewHolder {
    public final LoadMoreAdapter loadMoreAdapter;
    public AutoLoadHelper autoLoadHelper;

    public LoadMoreViewHolder3(LoadMoreAdapter loadMoreAdapter, ViewGroup parent) {
        super(new LoadMoreFooterView(parent.getContext()));
        this.loadMoreAdapter = loadMoreAdapter;
        LoadMoreFooterView loadMoreFooterView = (LoadMoreFooterView) itemView;
        // -1 is MATCH_PARENT for the width; -2 is WRAP_CONTENT for the height.
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(-1, -2);
        ViewInitHelper.init(loadMoreFooterView);
        loadMoreFooterView.setLayoutParams(layoutParams);
        loadMoreFooterView.setEmptyText(loadMoreFooterView.getContext().getString(R.string.kkg));
        loadMoreFooterView.setErrorText(loadMoreFooterView.getContext().getString(R.string.qpy));
        loadMoreFooterView.setErrorOnClickListener(new RetryClickListener(loadMoreAdapter, this, 44));
    }

    public final void bind() {
        LoadMoreFooterView loadMoreFooterView = (LoadMoreFooterView) this.itemView;
        // Texts are copied even when null, and a null text hides the footer's text container when
        // that look is shown.
        loadMoreFooterView.setEmptyText(loadMoreAdapter.mmLoadMoreState.emptyText);
        loadMoreFooterView.setErrorText(loadMoreAdapter.mmLoadMoreState.errorText);

        LoadMoreAdapter loadMoreAdapter = this.loadMoreAdapter;
        // An explicit colour takes priority. Otherwise the theme attribute is resolved, and if
        // that fails the footer keeps its current colour.
        if (loadMoreAdapter.mmLoadMoreState.emptyTextColor != null) {
            loadMoreFooterView.setEmptyTextColor(loadMoreAdapter.mmLoadMoreState.emptyTextColor.intValue());
        } else {
            Integer emptyTextColor = ThemeAttrResolver2.resolveColorAttr(loadMoreAdapter.mmLoadMoreState.emptyTextColorAttr, loadMoreFooterView.getContext());
            if (emptyTextColor != null) {
                loadMoreFooterView.setEmptyTextColor(emptyTextColor);
            }
        }
        LoadMoreAdapter loadMoreAdapter2 = this.loadMoreAdapter;
        if (loadMoreAdapter2.mmLoadMoreState.errorTextColor != null) {
            loadMoreFooterView.setErrorTextColor(loadMoreAdapter2.mmLoadMoreState.errorTextColor.intValue());
        } else {
            Integer errorTextColor = ThemeAttrResolver2.resolveColorAttr(loadMoreAdapter2.mmLoadMoreState.errorTextColorAttr, loadMoreFooterView.getContext());
            if (errorTextColor != null) {
                loadMoreFooterView.setErrorTextColor(errorTextColor);
            }
        }
        MovementMethod emptyMovementMethod = this.loadMoreAdapter.mmLoadMoreState.emptyMovementMethod;
        // Only the empty movement method is copied, and only when non-null; the error one is not
        // set here.
        if (emptyMovementMethod != null) {
            loadMoreFooterView.setEmptyMovementMethod(emptyMovementMethod);
        }
        LoadMoreFooterView loadMoreFooterView3 = ((LoadMoreFooterView) this.itemView);
        // Visibility values used below: 0 is VISIBLE, 4 is INVISIBLE.
        switch (this.loadMoreAdapter.mmLoadMoreState.state) {
            // -1: the text is hidden and the footer is invisible but still takes up space. The
            // listener, if present, gets notifyIdle.
            case -1:
                loadMoreFooterView3.showEmpty(true);
                ViewUtils5.setVisibility(loadMoreFooterView3, 4);
                if (this.loadMoreAdapter.mmLoadMoreListener != null) {
                    this.loadMoreAdapter.mmLoadMoreListener.notifyIdle();
                    break;
                }
                break;
            // 0: the loading animation is started and the footer ends up visible.
            case 0:
                ViewUtils5.setVisibility(loadMoreFooterView3, 4);
                loadMoreFooterView3.showLoading();
                ViewUtils5.setVisibility(loadMoreFooterView3, 0);
                break;
            // 1: the empty text is shown and the footer is visible.
            case 1:
                loadMoreFooterView3.showEmpty(false);
                ViewUtils5.setVisibility(loadMoreFooterView3, 0);
                break;
            // 2: the error text is shown and automatic loading is switched on. A helper is created
            // only once the adapter has a RecyclerView; until then no helper exists and a later
            // bind has to create it.
            case 2:
                RecyclerView recyclerView = this.loadMoreAdapter.mmRecyclerView;
                loadMoreFooterView3.showError();
                if (this.autoLoadHelper != null) {
                    this.autoLoadHelper.loadEnabled = true;
                } else {
                    LoadMoreAdapter loadMoreAdapter3 = this.loadMoreAdapter;
                    if (recyclerView != null) {
                        this.autoLoadHelper = new AutoLoadHelper(recyclerView, loadMoreAdapter3.mmLoadMoreListener);
                        this.autoLoadHelper.loadEnabled = true;
                    }
                }
                ViewUtils5.setVisibility(loadMoreFooterView3, 0);
                break;
            case 3:
            // 3, 4 and any other value leave the footer exactly as it was.
            case 4:
            default:
                break;
            // 5: the helper is handled as in state 2, but the text is hidden and the footer gets a
            // minimum height of 1 pixel.
            case 5:
                RecyclerView recyclerView2 = this.loadMoreAdapter.mmRecyclerView;
                loadMoreFooterView3.showEmpty(true);
                if (this.autoLoadHelper != null) {
                    this.autoLoadHelper.loadEnabled = true;
                } else {
                    LoadMoreAdapter loadMoreAdapter4 = this.loadMoreAdapter;
                    if (recyclerView2 != null) {
                        this.autoLoadHelper = new AutoLoadHelper(recyclerView2, loadMoreAdapter4.mmLoadMoreListener);
                        this.autoLoadHelper.loadEnabled = true;
                    }
                }
                ViewUtils5.setVisibility(loadMoreFooterView3, 0);
                loadMoreFooterView3.setMinimumHeight(1);
                break;
        }
    }
}
