/*
 * Binds rows of a list that groups contacts and conversations under header labels and section
 * texts, using a RelationListAdapter that also serves as this holder's ContactListPresenter. bind
 * overrides the parent without calling it. It sets checkbox state and margin and the avatar, then
 * chooses header, header divider and section text from the contact type, the search keyword, the
 * adapter's mode and showSubtitle flag and the section info for the position. It then fills name,
 * badge and second line differently for IMUser and IMConversation, and sets click listeners and
 * view tags last. bindViews runs the parent lookups and stores the same child views again in this
 * class's own fields, which bind uses.
 */
package app.ui;

import Y.ACListenerS114S0200000_14;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.tux.icon.TuxIconView;
import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.im.contacts.api.model.IMContact;
import com.ss.android.ugc.aweme.im.contacts.api.model.IMConversation;
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser;
import com.ss.android.ugc.aweme.im.service.utils.IAccessibilityUtils;
import com.ss.android.ugc.tiktok.lite.R;

public final class RelationIndexSelectViewHolder extends AbsRelationViewHolder {
    /**
     * The same object the parent holds as its presenter, kept here with its concrete type for
     * adapter-only members such as mode, showSubtitle and getSectionInfo.
     */
    public final RelationListAdapter adapter;
    public LinearLayout headerLayout;
    public TextView statusView2;
    public ImageView indicatorView;
    public TextView sectionTextView;
    public View headerDivider;
    public FallbackImageView avatar2;
    public TextView contactNameView;
    public TextView memberCountView;
    public TuxIconView followStatusIcon;

    public RelationIndexSelectViewHolder(RelationListAdapter relationListAdapter, View view) {
        super(relationListAdapter, view);
        this.adapter = relationListAdapter;
    }

    @Override
    public final void bind(int i, IMContact iMContact) {
        // Type -1 rows are left untouched, as in the parent.
        if (iMContact.getType() == -1) {
            return;
        }
        SelectionCheckBox selectionCheckBox = this.checkBox;
        int i2 = 0;
        if (selectionCheckBox != null) {
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) selectionCheckBox.getLayoutParams();
            RelationListAdapter relationListAdapter = this.adapter;
            // In select mode, the checked state mirrors whether the adapter's selected set
            // contains this contact.
            if (relationListAdapter.selectMode) {
                SelectionCheckBox selectionCheckBox2 = this.checkBox;
                if (selectionCheckBox2 != null) {
                    selectionCheckBox2.setChecked(relationListAdapter.selectedContacts.contains(iMContact));
                }
                if (marginLayoutParams.getMarginStart() != this.selectedMargin) {
                    // The start margin is written only when it differs. Setting both marginStart
                    // and the left margin keeps the offset the same in either layout direction.
                    marginLayoutParams.setMarginStart(this.selectedMargin);
                    marginLayoutParams.setMargins(this.selectedMargin, marginLayoutParams.topMargin, marginLayoutParams.rightMargin, marginLayoutParams.bottomMargin);
                    SelectionCheckBox selectionCheckBox3 = this.checkBox;
                    if (selectionCheckBox3 != null) {
                        ViewUtils5.applyLayoutParams(selectionCheckBox3, marginLayoutParams);
                    }
                }
            } else {
                TextView textView = this.checkBox;
                if (textView != null) {
                    textView.setSelected(false);
                }
                if (marginLayoutParams.getMarginStart() != this.normalMargin) {
                    marginLayoutParams.setMarginStart(this.normalMargin);
                    marginLayoutParams.setMargins(this.normalMargin, marginLayoutParams.topMargin, marginLayoutParams.rightMargin, marginLayoutParams.bottomMargin);
                    SelectionCheckBox selectionCheckBox4 = this.checkBox;
                    if (selectionCheckBox4 != null) {
                        ViewUtils5.applyLayoutParams(selectionCheckBox4, marginLayoutParams);
                    }
                }
            }
        }
        // Unlike the parent, the avatar binds without first checking that avatar2 exists.
        UrlModel displayAvatar = iMContact.getDisplayAvatar();
        if (displayAvatar == null || displayAvatar.getUrlList() == null || displayAvatar.getUrlList().size() == 0) {
            AvatarBinder.bindDefault(this.avatar2, 2130971891);
        } else {
            ImageLoader15.loadImage(this.avatar2, displayAvatar, "RelationIndexSelectListAdapter", null, null, 0, 0, true, null, false);
        }
        // The indicator is hidden for every bound row before the type branches run.
        ImageView imageView = this.indicatorView;
        if (imageView != null) {
            ViewUtils5.setImageVisibility(8, imageView);
        }
        // Types 1 and 2 go to the last branch, types 5 and 6 to the middle one, and types 0 and 3
        // to the inner one. Any other type skips all three and leaves header, header divider and
        // section text as they were.
        if (iMContact.getType() != 1 && iMContact.getType() != 2) {
            if (iMContact.getType() != 6 && iMContact.getType() != 5) {
                if (iMContact.getType() == 0 || iMContact.getType() == 3) {
                    // Only a type 3 row with an empty keyword shows the header, so while searching
                    // every header in this branch is hidden.
                    if (iMContact.getType() != 3 || !TextUtils.isEmpty(this.adapter.keyword)) {
                        LinearLayout linearLayout = this.headerLayout;
                        if (linearLayout != null) {
                            ViewUtils5.setLayoutVisibility(8, linearLayout);
                        }
                        View view = this.headerDivider;
                        if (view != null) {
                            ViewUtils5.setViewVisibility(8, view);
                        }
                    } else {
                        LinearLayout linearLayout2 = this.headerLayout;
                        if (linearLayout2 != null) {
                            ViewUtils5.setLayoutVisibility(0, linearLayout2);
                        }
                        TextView textView2 = this.statusView2;
                        if (textView2 != null) {
                            textView2.setText(R.string.jvf);
                        }
                        View view2 = this.headerDivider;
                        if (view2 != null) {
                            // The header divider is hidden at position 0 and shown at any later
                            // position. For example, position 2 shows it.
                            ViewUtils5.setViewVisibility(i == 0 ? 8 : 0, view2);
                        }
                    }
                    // Mode 1 never shows section text for these types. Other modes show the
                    // section info's text for this position when it is non-empty.
                    if (this.adapter.mode == 1) {
                        TextView textView3 = this.sectionTextView;
                        if (textView3 != null) {
                            ViewUtils5.setTextViewVisibility(textView3, 8);
                        }
                    } else {
                        SectionInfo3 sectionInfo = this.adapter.getSectionInfo(i);
                        if (!TextUtils.isEmpty(sectionInfo.text)) {
                            TextView textView4 = this.sectionTextView;
                            if (textView4 != null) {
                                ViewUtils5.setTextViewVisibility(textView4, 0);
                            }
                            TextView textView5 = this.sectionTextView;
                            if (textView5 != null) {
                                textView5.setText(sectionInfo.text);
                            }
                        } else {
                            TextView textView6 = this.sectionTextView;
                            if (textView6 != null) {
                                ViewUtils5.setTextViewVisibility(textView6, 8);
                            }
                        }
                    }
                }
            } else {
                // Only type 5 with an empty keyword shows a header, with its own label. Type 6, or
                // any search, hides the header and its divider.
                if (iMContact.getType() != 5 || !TextUtils.isEmpty(this.adapter.keyword)) {
                    LinearLayout linearLayout3 = this.headerLayout;
                    if (linearLayout3 != null) {
                        ViewUtils5.setLayoutVisibility(8, linearLayout3);
                    }
                    View view3 = this.headerDivider;
                    if (view3 != null) {
                        ViewUtils5.setViewVisibility(8, view3);
                    }
                } else {
                    LinearLayout linearLayout4 = this.headerLayout;
                    if (linearLayout4 != null) {
                        ViewUtils5.setLayoutVisibility(0, linearLayout4);
                    }
                    TextView textView7 = this.statusView2;
                    if (textView7 != null) {
                        textView7.setText(R.string.jvg);
                    }
                    View view4 = this.headerDivider;
                    if (view4 != null) {
                        ViewUtils5.setViewVisibility(i == 0 ? 8 : 0, view4);
                    }
                }
                String str = this.adapter.getSectionInfo(i).text;
                // Section text appears only when the adapter's showSubtitle flag is set and the
                // text for this position is non-empty. If either fails, it is hidden.
                if (!this.adapter.showSubtitle || TextUtils.isEmpty(str)) {
                    TextView textView8 = this.sectionTextView;
                    if (textView8 != null) {
                        ViewUtils5.setTextViewVisibility(textView8, 8);
                    }
                } else {
                    TextView textView9 = this.sectionTextView;
                    if (textView9 != null) {
                        ViewUtils5.setTextViewVisibility(textView9, 0);
                    }
                    TextView textView10 = this.sectionTextView;
                    if (textView10 != null) {
                        textView10.setText(str);
                    }
                }
            }
        } else {
            // Types 1 and 2 never show a header divider or section text. The header label appears
            // only for type 2 with an empty keyword.
            if (iMContact.getType() != 2 || !TextUtils.isEmpty(this.adapter.keyword)) {
                LinearLayout linearLayout5 = this.headerLayout;
                if (linearLayout5 != null) {
                    ViewUtils5.setLayoutVisibility(8, linearLayout5);
                }
            } else {
                TextView textView11 = this.statusView2;
                if (textView11 != null) {
                    textView11.setText(R.string.jwb);
                }
                LinearLayout linearLayout6 = this.headerLayout;
                if (linearLayout6 != null) {
                    ViewUtils5.setLayoutVisibility(0, linearLayout6);
                }
            }
            View view5 = this.headerDivider;
            if (view5 != null) {
                ViewUtils5.setViewVisibility(8, view5);
            }
            TextView textView12 = this.sectionTextView;
            if (textView12 != null) {
                ViewUtils5.setTextViewVisibility(textView12, 8);
            }
        }
        // At position 0 the header label is cleared, overriding any label set above, so the first
        // row's header shows no text.
        if (i == 0) {
            TextView textView13 = this.statusView2;
            if (textView13 != null) {
                textView13.setText("");
            }
            ImageView imageView2 = this.indicatorView;
            if (imageView2 != null) {
                ViewUtils5.setImageVisibility(8, imageView2);
            }
        }
        String str2 = "";
        // The second line depends on the runtime class: users get status text and a follow icon,
        // while conversations get a member count and no icon.
        if (iMContact instanceof IMUser) {
            IMUser iMUser = (IMUser) iMContact;
            VerifyBadgeBinder.bindVerify(this.itemView.getContext(), iMUser.getCustomVerify(), iMUser.getEnterpriseVerifyReason(), this.contactNameView);
            // The accessibility helper is optional. When none is available, the avatar keeps its
            // existing accessibility description.
            IAccessibilityUtils accessibilityUtils = AccessibilityUtilsHolder.getAccessibilityUtils();
            if (accessibilityUtils != null) {
                accessibilityUtils.setContactAccessibility((View) this.avatar2, iMUser);
            }
            ContactListPresenter.bindName(this.contactNameView, iMUser, this.adapter.keyword);
            // For users, the second-line view shows status text through bindStatus, with the
            // keyword applied.
            ContactListPresenter.bindStatus(this.memberCountView, iMUser, this.adapter.keyword);
            TuxIconView tuxIconView2 = this.followStatusIcon;
            if (tuxIconView2 != null) {
                // The icon shows (0) only when follow status is 2; any other status hides it (8).
                if (iMUser.getFollowStatus() != 2) {
                    i2 = 8;
                }
                ViewUtils5.setIconVisibility(tuxIconView2, i2);
            }
        } else if (iMContact instanceof IMConversation) {
            IMConversation iMConversation = (IMConversation) iMContact;
            // Empty badge strings reset a badge that a user bound earlier may have left on this
            // recycled row.
            VerifyBadgeBinder.bindVerify(this.itemView.getContext(), str2, str2, this.contactNameView);
            int conversationMemberCount = iMConversation.getConversationMemberCount();
            View view6 = this.memberCountView;
            Context context;
            Resources resources;
            // getQuantityString picks the plural form by count and formats the count into it. For
            // example, 3 members selects the form for 3 and inserts "3". If the view, context or
            // resources are missing, the text becomes null.
            String quantityString = (view6 == null || (context = view6.getContext()) == null || (resources = context.getResources()) == null) ? null : resources.getQuantityString(R.plurals.ig, conversationMemberCount, new Object[]{Integer.valueOf(conversationMemberCount)});
            TextView textView14 = this.memberCountView;
            if (textView14 != null) {
                textView14.setText(quantityString);
            }
            TuxIconView tuxIconView3 = this.followStatusIcon;
            if (tuxIconView3 != null) {
                ViewUtils5.setIconVisibility(tuxIconView3, 8);
            }
            // With no keyword the name is set as is; otherwise highlightText marks the keyword
            // inside the display name.
            if (TextUtils.isEmpty(this.adapter.keyword)) {
                TextView textView15 = this.contactNameView;
                if (textView15 != null) {
                    textView15.setText(iMConversation.getDisplayName());
                }
            } else {
                TextView textView16 = this.contactNameView;
                String displayName = iMConversation.getDisplayName();
                String str4 = this.adapter.keyword;
                ContactListPresenter.highlightText(textView16, displayName, str4, 0);
            }
        }
        // Both the row and the avatar get listeners built from the adapter and this holder,
        // distinguished by the codes 32 and 33. Neither is set when the adapter has no item click
        // listener.
        if (this.adapter.itemClickListener != null) {
            ViewUtils5.setItemClickListener(new ACListenerS114S0200000_14(this.adapter, this, 32), this.itemView);
            FallbackImageView fallbackImageView = this.avatar2;
            if (fallbackImageView != null) {
                ViewUtils5.setAvatarClickListener(fallbackImageView, new ACListenerS114S0200000_14(this.adapter, this, 33));
            }
        }
        // Row and avatar both carry the contact under the same key and differ only in the marker
        // value under the other key, matching the parent's scheme.
        this.itemView.setTag(50331648, Integer.valueOf(50331648));
        this.itemView.setTag(83886080, iMContact);
        FallbackImageView fallbackImageView2 = this.avatar2;
        if (fallbackImageView2 != null) {
            fallbackImageView2.setTag(50331648, Integer.valueOf(50331649));
        }
        FallbackImageView fallbackImageView3 = this.avatar2;
        if (fallbackImageView3 != null) {
            fallbackImageView3.setTag(83886080, iMContact);
        }
    }

    @Override
    public final void bindViews() {
        super.bindViews();
        // These ids are the same ones the parent looks up, so headerDivider, statusView2, avatar2,
        // contactNameView, memberCountView and followStatusIcon refer to the same views as the
        // parent's divider, status, avatar, name, subtitle and follow icon fields.
        this.headerDivider = this.itemView.findViewById(R.id.m67);
        this.headerLayout = (LinearLayout) this.itemView.findViewById(R.id.xbt);
        this.statusView2 = (TextView) this.itemView.findViewById(R.id.xdb);
        this.indicatorView = (ImageView) this.itemView.findViewById(R.id.k7r);
        this.sectionTextView = (TextView) this.itemView.findViewById(R.id.k7x);
        this.checkBox = (SelectionCheckBox) this.itemView.findViewById(R.id.dem);
        this.avatar2 = (FallbackImageView) this.itemView.findViewById(R.id.ba9);
        this.itemView.findViewById(R.id.verify_iv);
        this.contactNameView = (TextView) this.itemView.findViewById(R.id.ofg);
        this.memberCountView = (TextView) this.itemView.findViewById(R.id.ffo);
        this.followStatusIcon = (TuxIconView) this.itemView.findViewById(R.id.i0m);
    }

    @Override
    public final void init() {
        super.init();
        // The background is set from the same attribute the parent resolved in super.init. When
        // the resolver returns null, the parent's color stays.
        Integer resolveColor = ThemeAttrResolver2.resolveColor(R.attr.bw, this.itemView.getContext());
        if (resolveColor != null) {
            this.itemView.setBackgroundColor(resolveColor.intValue());
        }
    }
}
