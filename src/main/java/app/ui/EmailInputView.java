/*
 * Builds a form that lists report options in a vertical RecyclerView and collects an email to
 * check against a fixed pattern. The constructor inflates the layout into this view, looks up each
 * child once, and wires the checkbox, submit button and email text watcher to listeners that are
 * each handed this view. The email and aid fields are plain state for those listeners and other
 * callers; email starts empty and is not assigned within this class, so emailMatches reflects only
 * what outside code has stored in it.
 */
package app.ui;

import Y.ACListenerS131S0100000_12;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public final class EmailInputView
extends LinearLayout {
    public final String emailRegex = "^\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*$";
    public String email = "";
    public String aid = "";
    public final View errorView;
    public final LinearLayout notifyParentLayout;
    public final CheckBoxView checkBox;
    public final SearchEditText emailInput;
    public final SearchEditText otherInput;
    public final TuxTextView errorText;
    public final TuxIconView iconView;

    /**
     * Pattern.matches compiles the pattern on every call and must match the whole email, not just
     * part of it.
     */
    public final boolean emailMatches() {
        return Pattern.matches(this.emailRegex, this.email);
    }

    public final String getEmail() {
        return this.email;
    }

    public final void setAid(String string) {
        this.aid = string;
    }

    /**
     * true passes 4 (View.INVISIBLE), which keeps the error view's space in the layout; false
     * passes 0 (View.VISIBLE). A missing error view is passed on as null.
     */
    public final void setErrorVisibility(boolean hidden) {
        View view2;
        if (hidden) {
            View view = this.errorView;
            if (view == null) {
                view2 = null;
            } else {
                view2 = view;
            }
            ViewUtils5.setViewVisibility(4, view2);
        } else {
            View view = this.errorView;
            view2 = view == null ? null : view;
            ViewUtils5.setViewVisibility(0, view2);
        }
    }

    public EmailInputView(HostActivity activity, List reportOptions) {
        super(activity, null);
        // The layout must be inflated into this view first, because every findViewById below
        // searches only the inflated children.
        ViewUtils5.inflateInto(R.layout.d3m, ViewUtils5.layoutInflaterFrom(activity), this);
        RecyclerView recyclerView = (RecyclerView)this.findViewById(R.id.sji);
        this.errorView = this.findViewById(R.id.sir);
        this.notifyParentLayout = (LinearLayout)this.findViewById(R.id.gkk);
        LinearLayout llEmailReport = (LinearLayout)this.findViewById(R.id.gk2);
        this.checkBox = (CheckBoxView)this.findViewById(R.id.df7);
        this.emailInput = (SearchEditText)this.findViewById(R.id.gkl);
        this.otherInput = (SearchEditText)this.findViewById(R.id.j77);
        this.errorText = (TuxTextView)this.findViewById(R.id.gke);
        this.iconView = (TuxIconView)this.findViewById(R.id.jlu);
        TuxTextView btnSubmit = (TuxTextView)this.findViewById(R.id.df9);

        // The remote flag decides whether the email-report block is shown (0, VISIBLE) or removed
        // from layout (8, GONE).
        boolean showReportNotifyParentFlag = SettingsManager2.getPrimaryProvider()
            .getBoolean(31744, "kids_report_notify_parent_email_android", true, false);
        if (showReportNotifyParentFlag) {
            if (llEmailReport != null) {
                ViewUtils5.setLayoutVisibility(0, llEmailReport);
            }
        } else {
            if (llEmailReport != null) {
                ViewUtils5.setLayoutVisibility(8, llEmailReport);
            }
        }
        // The notify-parent block starts GONE whatever the flag says.
        if (this.notifyParentLayout != null) {
            ViewUtils5.setLayoutVisibility(8, this.notifyParentLayout);
        }

        // Each listener is given this view so it can reach the fields above.
        if (this.checkBox != null) {
            ViewUtils5.setCheckBoxListener(this.checkBox, new ViewClickListener3(this, activity, 1));
        }

        if (btnSubmit != null) {
            ViewUtils5.setOnClickListener(btnSubmit, new ACListenerS131S0100000_12((Object) this, 5));
        }
        if (this.emailInput != null) {
            this.emailInput.addTextChangedListener(new TextWatcherDispatcher3(this, 0));
        }
        // The adapter's items are replaced by reportOptions and the adapter is notified before it
        // is attached below, so the first layout pass shows every option in order.
        ReportAdapter adapter = new ReportAdapter(activity);
        ((ArrayList) adapter.items).clear();
        ((ArrayList) adapter.items).addAll(reportOptions);
        adapter.notifyDataSetChanged();
        RecyclerView recyclerView2;
        if (recyclerView == null) {
            recyclerView2 = null;
        } else {
            recyclerView2 = recyclerView;
        }
        recyclerView2.setAdapter(adapter);
        if (recyclerView == null) {
            recyclerView2 = recyclerView;
        } else {
            recyclerView2 = recyclerView;
        }
        // LinearLayoutManager built from a context alone is vertical, so the options form a single
        // column.
        LinearLayoutManager recyclerLayoutManager = new LinearLayoutManager(activity);
        recyclerView2.setLayoutManager(recyclerLayoutManager);
    }
}
