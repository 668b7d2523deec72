/*
 * Binds one contact or conversation row of a contact list. bind takes an IMContact and its adapter
 * position and fills the checkbox, status label, divider, avatar, name, subtitle and follow icon
 * from it and from the shared ContactListPresenter. The presenter supplies the selection mode, the
 * set of selected contacts, the search keyword and the click listener, so a row reflects that
 * state only as of its last bind. init must run before bind: it calls bindViews to look up the
 * child views that bind reads, then paints the row background from a theme attribute.
 */
package app.ui;

import Y.ACListenerS133S0100000_14;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bytedance.tux.icon.TuxIconView;
import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.im.contacts.api.model.IMContact;
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser;
import com.ss.android.ugc.tiktok.lite.R;

public class AbsRelationViewHolder extends BaseViewHolder11<IMContact> {
    /**
     * Shared list state read on every bind: selectMode, selectedContacts, keyword,
     * itemClickListener and the subtitle and highlighting helpers.
     */
    public final ContactListPresenter presenter;
    public FallbackImageView avatar;
    public TextView nameView;
    public TextView subtitleView;
    public TextView statusView;
    public TuxIconView followIcon;
    public SelectionCheckBox checkBox;
    public View dividerView;
    /**
     * Checkbox start margin in select mode: 16 dp converted by dpToPx and rounded to whole pixels.
     */
    public final int selectedMargin;
    /**
     * Checkbox start margin outside select mode, derived from -32 dp, so it is negative.
     */
    public final int normalMargin;

    public AbsRelationViewHolder(ContactListPresenter contactListPresenter, View view) {
        super(view);
        this.presenter = contactListPresenter;
        // Lets code that holds only the root view get back to this holder.
        view.setTag(this);
        OfflineChecker companion = OfflineChecker.instance;
        this.selectedMargin = Math.round(ViewVisibility4.dpToPx(16.0f, companion.getApplicationContext()));
        // The cast truncates toward zero before subtracting 1; for example, a dpToPx result of
        // -84.5 becomes -84 and then -85, while 42.4 for the selected margin rounds to 42.
        this.normalMargin = (int) ViewVisibility4.dpToPx(-32, companion.getApplicationContext()) - 1;
    }

    public void bind(int i, IMContact iMContact) {
        boolean z = true;
        // Type -1 rows return before anything is bound, so their views keep whatever the previous
        // contact left in them.
        if (iMContact.getType() == -1) {
            return;
        }
        SelectionCheckBox selectionCheckBox = this.checkBox;
        String str = "";
        if (selectionCheckBox != null) {
            // Assumes the checkbox sits in a parent whose layout params are margin params;
            // otherwise this cast throws.
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) selectionCheckBox.getLayoutParams();
            if (this.presenter.selectMode) {
                if (this.presenter.selectedContacts.contains(iMContact)) {
                    this.checkBox.setChecked(true);
                } else {
                    this.checkBox.setChecked(false);
                }
                // The params are reapplied only when the start margin differs from the wanted
                // value. Both the left margin and marginStart are set so that left-to-right and
                // right-to-left layouts resolve to the same offset.
                if (marginLayoutParams.getMarginStart() != this.selectedMargin) {
                    marginLayoutParams.setMargins(this.selectedMargin, marginLayoutParams.topMargin, marginLayoutParams.rightMargin, marginLayoutParams.bottomMargin);
                    marginLayoutParams.setMarginStart(this.selectedMargin);
                    ViewUtils5.applyLayoutParams(this.checkBox, marginLayoutParams);
                }
            } else {
                this.checkBox.setChecked(false);
                if (marginLayoutParams.getMarginStart() != this.normalMargin) {
                    marginLayoutParams.setMargins(this.normalMargin, marginLayoutParams.topMargin, marginLayoutParams.rightMargin, marginLayoutParams.bottomMargin);
                    marginLayoutParams.setMarginStart(this.normalMargin);
                    ViewUtils5.applyLayoutParams(this.checkBox, marginLayoutParams);
                }
            }
        }
        // Status text, avatar, name, subtitle and follow icon are bound only when both the divider
        // and the status view were found by bindViews.
        if (this.dividerView != null) {
            if (this.statusView != null) {
                // Visibility values follow Android's View constants: 0 shows and 8 removes from
                // layout. Type 2 shows one status label with no divider; type 3 shows another
                // label; every other type hides both.
                if (iMContact.getType() == 2) {
                    this.statusView.setText(R.string.jwb);
                    ViewUtils5.setTextViewVisibility(this.statusView, 0);
                    ViewUtils5.setViewVisibility(8, this.dividerView);
                } else if (iMContact.getType() == 3) {
                    // The divider above a type 3 row is hidden only at position 0. For example,
                    // position 0 hides it and position 4 shows it.
                    ViewUtils5.setViewVisibility(i == 0 ? 8 : 0, this.dividerView);
                    this.statusView.setText(R.string.jvd);
                    ViewUtils5.setTextViewVisibility(this.statusView, 0);
                } else {
                    ViewUtils5.setTextViewVisibility(this.statusView, 8);
                    ViewUtils5.setViewVisibility(8, this.dividerView);
                }
                UrlModel displayAvatar = iMContact.getDisplayAvatar();
                FallbackImageView simpleDraweeView = this.avatar;
                if (simpleDraweeView != null) {
                    // If there is no avatar model or its URL list is missing or empty, a default
                    // image resource is bound instead of loading from the network.
                    if (displayAvatar == null || displayAvatar.getUrlList() == null || displayAvatar.getUrlList().size() == 0) {
                        AvatarBinder.bindDefault(this.avatar, 2130971891);
                    } else {
                        ImageLoader15.loadImage(simpleDraweeView, displayAvatar, "AbsRelationListAdapter", null, null, 0, 0, true, null, false);
                    }
                }
                IMUser convertToUser = ContactConverter.convertToUser(iMContact);
                // A null conversion takes the plain-contact branch below, which uses only the
                // display name.
                if (!(this.nameView == null || this.subtitleView == null)) {
                    if (convertToUser != null) {
                        VerifyBadgeBinder.bindVerify(this.itemView.getContext(), convertToUser.getCustomVerify(), convertToUser.getEnterpriseVerifyReason(), this.nameView);
                        ContactListPresenter.bindName(this.nameView, convertToUser, this.presenter.keyword);
                        // A subtitle together with a keyword goes through bindStatus. Otherwise
                        // the subtitle is shown as plain text when it is non-empty and hidden when
                        // empty. For example, subtitle "x" with keyword "" shows "x", and subtitle
                        // "" with keyword "a" hides the view.
                        if (TextUtils.isEmpty(this.presenter.getContactSubtitle(iMContact)) || TextUtils.isEmpty(this.presenter.keyword)) {
                            if (!TextUtils.isEmpty(this.presenter.getContactSubtitle(iMContact))) {
                                z = false;
                            }
                            if (z) {
                                ViewUtils5.setTextViewVisibility(this.subtitleView, 8);
                            } else {
                                ViewUtils5.setTextViewVisibility(this.subtitleView, 0);
                                this.subtitleView.setText(this.presenter.getContactSubtitle(iMContact));
                            }
                        } else {
                            ContactListPresenter.bindStatus(this.subtitleView, convertToUser, this.presenter.keyword);
                        }
                        // The follow icon shows only for another user whose follow status is 2; it
                        // is hidden for the current user and for any other status.
                        if (IMUser.isSelf(convertToUser.getUid())) {
                            ViewUtils5.setIconVisibility(this.followIcon, 8);
                        } else if (convertToUser.getFollowStatus() != 2) {
                            ViewUtils5.setIconVisibility(this.followIcon, 8);
                        } else {
                            ViewUtils5.setIconVisibility(this.followIcon, 0);
                        }
                    } else {
                        // Passing empty verify strings resets any badge left by a previous user
                        // bound to this recycled row.
                        VerifyBadgeBinder.bindVerify(this.itemView.getContext(), str, str, this.nameView);
                        ViewUtils5.setTextViewVisibility(this.subtitleView, 8);
                        ViewUtils5.setIconVisibility(this.followIcon, 8);
                        if (TextUtils.isEmpty(this.presenter.keyword)) {
                            this.nameView.setText(iMContact.getDisplayName());
                        } else {
                            this.presenter.highlightText(this.nameView, iMContact.getDisplayName(), this.presenter.keyword, 0);
                        }
                    }
                }
            }
        }
        // The row becomes clickable only when the presenter has a listener. With none, no listener
        // is set here.
        if (this.presenter.itemClickListener != null) {
            ViewUtils5.setItemClickListener(new ACListenerS133S0100000_14(this, 79), this.itemView);
        }
        FallbackImageView simpleDraweeView2 = this.avatar;
        if (simpleDraweeView2 != null) {
            // The row and its avatar both carry the contact under the same key. They differ only
            // in the marker value stored under the other key, so a tag reader can tell which of
            // the two views it got.
            simpleDraweeView2.setTag(50331648, Integer.valueOf(50331649));
            this.avatar.setTag(83886080, iMContact);
        }
        this.itemView.setTag(50331648, Integer.valueOf(50331648));
        this.itemView.setTag(83886080, iMContact);
    }

    public void bindViews() {
        // An id missing from the inflated layout leaves its field null. bind null-checks the
        // checkbox, divider, status, avatar, name and subtitle fields before using them.
        this.dividerView = this.itemView.findViewById(R.id.m67);
        this.avatar = (FallbackImageView) this.itemView.findViewById(R.id.ba9);
        this.checkBox = (SelectionCheckBox) this.itemView.findViewById(R.id.dem);
        this.nameView = (TextView) this.itemView.findViewById(R.id.ofg);
        this.subtitleView = (TextView) this.itemView.findViewById(R.id.ffo);
        this.followIcon = (TuxIconView) this.itemView.findViewById(R.id.i0m);
        this.statusView = (TextView) this.itemView.findViewById(R.id.xdb);
        this.itemView.findViewById(R.id.verify_iv);
    }

    @Override
    public void init() {
        bindViews();
        TypedValue typedValue = new TypedValue();
        // Passing true resolves references, so typedValue.data holds the final color value and not
        // a reference id.
        this.itemView.getContext().getTheme().resolveAttribute(R.attr.bw, typedValue, true);
        this.itemView.setBackgroundColor(typedValue.data);
    }
}
