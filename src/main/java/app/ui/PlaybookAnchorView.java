/*
 * Anchor-side live playbook panel. When attached to a window it inflates its layout, finds the
 * action, view-more and collapse controls, observes the view model's playbook and content LiveData
 * through the sheet fragment's view lifecycle, and sets click listeners. updateButtons picks which
 * controls show, and how opaque the action button is, from the load flag and the playbook's
 * content status. Detaching clears the DisposableBag.
 */
package app.ui;

import Y.ACListenerS138S0100000_19;
import Y.ACListenerS144S0100000_26;
import Y.AObserverS206S0100000_19;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.bytedance.android.live.design.view.sheet.LiveSheetFragment;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.anchor.PlaybookAnchorDetailDialog;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.anchor.PlaybookAnchorViewModel;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.BasePlaybookViewModel;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.tiktok.lite.R;

import webcast.data.multi_guest_play.Playbook;

public final class PlaybookAnchorView extends ContextFrameLayout {

    public final BasePlaybookViewModel viewModel;

    public final Context context;

    public final DataChannel channel;
    /**
     * Set once at construction. For a playbook in an accepted status, it decides whether the
     * view-more text or the collapse button shows.
     */
    public final boolean showViewMore;
    public final LiveSheetFragment sheetFragment;
    /**
     * These control fields stay null until onAttachedToWindow finds them in the inflated layout.
     */
    public TuxButton actionButton;
    public TuxTextView viewMoreText;
    public TuxButton viewMoreButton;
    public TuxButton viewMorePrimaryButton;
    public TuxTextView collapseButton;
    public final DisposableBag disposables;

    /**
     * Read by updateButtons, where its content status chooses the button layout. Neither it nor
     * isPlaybookLoaded is assigned in this class.
     */
    public Playbook playbook;

    public boolean isPlaybookLoaded;

    /**
     * Takes the anchor-specific view model and dialog but stores them as their base types; z
     * becomes showViewMore.
     */
    public PlaybookAnchorView(PlaybookAnchorViewModel baseViewModel, Context context, DataChannel channel, PlaybookAnchorDetailDialog sheetFragment, boolean z) {
        super(context);
        this.viewModel = baseViewModel;
        this.context = context;
        this.channel = channel;
        this.sheetFragment = sheetFragment;
        this.showViewMore = z;
        this.disposables = new DisposableBag();
    }

    /**
     * For a playbook in status 3 or 0, z chooses between the view-more button and the action
     * button.
     */
    public final void updateButtons(boolean z) {
        // Before a playbook has loaded, only the primary view-more button is made visible and
        // nothing else is touched.
        if (!this.isPlaybookLoaded) {
            LiveUtilsKt.setVisibleOrGone(this.viewMorePrimaryButton, true);
            return;
        }
        Playbook playbook = this.playbook;
        // Content status 3 or 0 is accepted. The action button goes fully opaque, and viewMoreText
        // and collapse follow showViewMore. For example, status 3 with showViewMore true and z
        // false shows viewMoreText and actionButton and hides collapse and viewMoreButton.
        if (playbook != null
                && ((playbook.content != null && playbook.content.contentStatus != null && playbook.content.contentStatus == 3)
                || (playbook.content != null && playbook.content.contentStatus != null && playbook.content.contentStatus == 0))) {
            TuxButton tuxButton = this.actionButton;
            if (tuxButton != null) {
                ViewUtils2.setAlphaValue(tuxButton, 1.0f);
            }
            LiveUtilsKt.setVisibleOrGone(this.viewMoreText, this.showViewMore);
            LiveUtilsKt.setVisibleOrGone(this.collapseButton, !this.showViewMore);
            if (z) {
                LiveUtilsKt.setVisibleOrGone(this.viewMoreButton, true);
                LiveUtilsKt.setVisibleOrGone(this.actionButton, false);
                return;
            }
            LiveUtilsKt.setVisibleOrGone(this.actionButton, true);
            LiveUtilsKt.setVisibleOrGone(this.viewMoreButton, false);
            return;
        }
        // A null playbook, null content, null status or any other status shows the text and action
        // button, with the action button dimmed to 0.5 alpha. The visibility of viewMoreButton and
        // collapse is left as it was.
        LiveUtilsKt.setVisibleOrGone(this.viewMoreText, true);
        LiveUtilsKt.setVisibleOrGone(this.actionButton, true);
        TuxButton tuxButton6 = this.actionButton;
        if (tuxButton6 != null) {
            ViewUtils2.setAlphaValue(tuxButton6, 0.5f);
        }
    }

    @Override
    public final void onAttachedToWindow() {
        BasePlaybookViewModel basePlaybookViewModel;
        LiveData liveData;
        LiveData liveData2;
        super.onAttachedToWindow();
        // Inflates into this view as its parent, then takes every control from the inflated root.
        View inflate = ViewUtils2.inflate(ViewUtils2.inflaterOf(this.context), R.layout.hee, this, true);
        this.actionButton = (TuxButton) inflate.findViewById(R.id.sc4);
        this.viewMoreButton = (TuxButton) inflate.findViewById(R.id.sgc);
        this.viewMoreText = (TuxTextView) inflate.findViewById(R.id.view_more_playbook_button);
        this.collapseButton = (TuxTextView) inflate.findViewById(R.id.inu);
        this.viewMorePrimaryButton = (TuxButton) inflate.findViewById(R.id.view_more_playbook_primary_button);
        LiveSheetFragment liveSheetFragment = this.sheetFragment;
        // Observers are tied to the sheet fragment's view lifecycle, so they stop when that view
        // is destroyed. With no fragment, or no view model, no observers are registered.
        LifecycleOwner viewLifecycleOwner = liveSheetFragment != null ? liveSheetFragment.getViewLifecycleOwner() : null;
        if (!(viewLifecycleOwner == null || (basePlaybookViewModel = this.viewModel) == null)) {
            if (!(basePlaybookViewModel == null || (liveData2 = basePlaybookViewModel.playbookData) == null)) {
                // The same observer class is used for playbookData and contentData, told apart by
                // the tag passed with it.
                liveData2.observe(viewLifecycleOwner, new AObserverS206S0100000_19(this, 18));
            }
            BasePlaybookViewModel basePlaybookViewModel2 = this.viewModel;
            if (!(basePlaybookViewModel2 == null || (liveData = basePlaybookViewModel2.contentData) == null)) {
                liveData.observe(viewLifecycleOwner, new AObserverS206S0100000_19(this, 19));
            }
        }
        // Each listener is set only on a control the layout actually contained.
        TuxButton tuxButton2 = this.actionButton;
        if (tuxButton2 != null) {
            ViewUtils2.setOnClickListener(tuxButton2, new ACListenerS138S0100000_19(this, 168));
        }
        TuxTextView tuxTextView = this.viewMoreText;
        if (tuxTextView != null) {
            ViewUtils2.setOnTextClickListener(tuxTextView, new ACListenerS144S0100000_26(this, 225));
        }
        TuxButton tuxButton3 = this.viewMoreButton;
        if (tuxButton3 != null) {
            ViewUtils2.setOnClickListener(tuxButton3, new ACListenerS138S0100000_19(this, 169));
        }
        TuxTextView tuxTextView2 = this.collapseButton;
        if (tuxTextView2 != null) {
            ViewUtils2.setOnTextClickListener(tuxTextView2, new ACListenerS138S0100000_19(this, 170));
        }
        TuxButton tuxButton4 = this.viewMorePrimaryButton;
        if (tuxButton4 != null) {
            ViewUtils2.setOnClickListener(tuxButton4, new ACListenerS144S0100000_26(this, 226));
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        // Disposes whatever was added to the bag before the view leaves the window.
        this.disposables.clear();
        super.onDetachedFromWindow();
    }
}
