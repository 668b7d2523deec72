/*
 * Row view holder for the contact picker that binds an IMContact into views looked up in
 * bindViews. bind reads the adapter's listener, searchKeyword, viewMode and section info, so these
 * must be set before rows bind. The contact type chooses the empty-state header handling (types
 * 5/6 and 0/3) and the section subtitle. The avatar, name, status and follow icon are then filled
 * in according to whether the contact is an IMUser or an IMConversation. Last, the contact and
 * fixed marker values are stored as view tags.
 */
package app.ui;

import app.listener.ContactActionListener;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.tux.icon.TuxIconView;
import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.base.ui.RemoteImageView;
import com.ss.android.ugc.aweme.im.contacts.api.model.IMContact;
import com.ss.android.ugc.aweme.im.contacts.api.model.IMConversation;
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser;
import com.ss.android.ugc.aweme.im.service.utils.IAccessibilityUtils;
import com.ss.android.ugc.tiktok.lite.R;

public final class ContactViewHolder4 extends AbsRelationViewHolder {
    /**
     * Source of listener, search keyword, view mode and section info for bind.
     */
    public final ContactAdapter2 adapter;
    public TextView emptyHintView;
    public TextView subtitleView;
    /**
     * Receives the loaded avatar or placeholder image, the click listener with code 35, and user
     * accessibility setup.
     */
    public FallbackImageView selectView;
    public TextView nameView;
    public TextView memberCountView;
    public TextView statusView3;
    public TuxIconView followIcon;
    /**
     * Hidden on every bind; it still carries the contact tags and the long-click listener.
     */
    public RemoteImageView avatarImage;
    public ImageView emptyIcon;
    public LinearLayout emptyLayout;
    public View dividerView;

    /**
     * Keeps the concrete adapter type so bind reads its fields without casts.
     */
    public ContactViewHolder4(ContactAdapter2 adapter, View itemView) {
        super(adapter, itemView);
        this.adapter = adapter;
    }

    @Override
    public final void bind(int position, IMContact contact) {
        // Type -1 contacts return before anything is set, so a recycled row keeps whatever the
        // previous bind left on it.
        if (contact.getType() == -1) {
            return;
        }
        ContactAdapter2 a = adapter;
        // Listeners are attached only when the adapter has a listener: code 34 for the row click,
        // 35 for selectView and 36 for an avatar long press.
        if (a.listener != null) {
            ViewUtils5.setClickListener(new ContactActionListener(a, this, 34), itemView);
            if (selectView != null) {
                ViewUtils5.setListener(selectView, new ContactActionListener(a, this, 35));
            }
            if (avatarImage != null) {
                ViewUtils5.setLongClickListener(avatarImage, new ContactActionListener(a, this, 36));
            }
        }
        // The empty icon starts hidden and is shown again only in the type 5, no-keyword case
        // below.
        if (emptyIcon != null) {
            ViewUtils5.setVisibility(8, emptyIcon);
        }
        // With type 5 and no keyword, the empty layout shows hint jvg with the icon and no
        // divider; otherwise the layout and divider are hidden. Both cases hide the subtitle.
        // Types outside 5/6 and 0/3 skip this whole section, leaving the layout, divider and
        // subtitle unchanged.
        if (contact.getType() == 6 || contact.getType() == 5) {
            if (contact.getType() == 5 && TextUtils.isEmpty(a.searchKeyword)) {
                if (emptyLayout != null) {
                    ViewUtils5.setLayoutVisibility(0, emptyLayout);
                }
                if (emptyHintView != null) {
                    emptyHintView.setText(R.string.jvg);
                }
                if (emptyIcon != null) {
                    ViewUtils5.setVisibility(0, emptyIcon);
                }
                if (dividerView != null) {
                    ViewUtils5.setViewVisibility(8, dividerView);
                }
            } else {
                if (emptyLayout != null) {
                    ViewUtils5.setLayoutVisibility(8, emptyLayout);
                }
                if (dividerView != null) {
                    ViewUtils5.setViewVisibility(8, dividerView);
                }
            }
            if (subtitleView != null) {
                ViewUtils5.setTextVisibility(subtitleView, 8);
            }
        } else if (contact.getType() == 0 || contact.getType() == 3) {
            // Mirrors the 5/6 branch, but the type 3 empty case uses hint jvf, keeps the icon
            // hidden and shows the divider.
            if (contact.getType() == 3 && TextUtils.isEmpty(a.searchKeyword)) {
                if (emptyLayout != null) {
                    ViewUtils5.setLayoutVisibility(0, emptyLayout);
                }
                if (emptyHintView != null) {
                    emptyHintView.setText(R.string.jvf);
                }
                if (emptyIcon != null) {
                    ViewUtils5.setVisibility(8, emptyIcon);
                }
                if (dividerView != null) {
                    ViewUtils5.setViewVisibility(0, dividerView);
                }
            } else {
                if (emptyLayout != null) {
                    ViewUtils5.setLayoutVisibility(8, emptyLayout);
                }
                if (dividerView != null) {
                    ViewUtils5.setViewVisibility(8, dividerView);
                }
            }
            // Unless viewMode is 1, this position's section title becomes the subtitle, and an
            // empty title hides it. A null SectionInfo3 leaves the subtitle as it was.
            if (a.viewMode != 1) {
                SectionInfo3 sectionInfo = a.getSectionInfo(position);
                if (sectionInfo != null) {
                    if (!TextUtils.isEmpty(sectionInfo.title)) {
                        if (subtitleView != null) {
                            subtitleView.setText(sectionInfo.title);
                        }
                        if (subtitleView != null) {
                            ViewUtils5.setTextVisibility(subtitleView, 0);
                        }
                    } else if (subtitleView != null) {
                        ViewUtils5.setTextVisibility(subtitleView, 8);
                    }
                }
            } else if (subtitleView != null) {
                ViewUtils5.setTextVisibility(subtitleView, 8);
            }
        }
        // Row 0 always ends with empty hint text and a hidden icon. For example, type 5 at
        // position 0 with no keyword shows the empty layout, but with "" instead of jvg and no
        // icon.
        if (position == 0) {
            if (emptyHintView != null) {
                emptyHintView.setText("");
            }
            if (emptyIcon != null) {
                ViewUtils5.setVisibility(8, emptyIcon);
            }
        }
        UrlModel avatar = contact.getDisplayAvatar();
        // An avatar counts only with a non-empty URL list; otherwise the placeholder resource is
        // loaded into selectView.
        if (avatar == null || avatar.getUrlList() == null || avatar.getUrlList().size() == 0) {
            ImageLoader10.loadPlaceholder(selectView, 2130971891);
        } else {
            ImageLoader15.loadImage(selectView, avatar, "RelationIndexerListAdapter", null, null, 0, 0, true, null, false);
        }
        if (avatarImage != null) {
            ViewUtils5.setRemoteVisibility(avatarImage, 8);
        }
        // A contact that is neither an IMUser nor an IMConversation keeps the name, count, status
        // and follow icon left by the previous bind.
        if (contact instanceof IMUser) {
            IMUser user = (IMUser) contact;
            VerifyBadgeBinder.bindVerifyBadge(itemView.getContext(), user.getCustomVerify(), user.getEnterpriseVerifyReason(), nameView);
            MentionFormatter.bindUserName(nameView, user, a.searchKeyword);
            MentionFormatter.bindUserStatus(memberCountView, user, a.searchKeyword);
            // The follow icon appears only for follow status 2.
            if (user.getFollowStatus() == 2) {
                if (followIcon != null) {
                    ViewUtils5.setIconVisibility(followIcon, 0);
                }
            } else if (followIcon != null) {
                ViewUtils5.setIconVisibility(followIcon, 8);
            }
            if (statusView3 != null) {
                ViewUtils5.setTextVisibility(statusView3, 8);
            }
            IAccessibilityUtils.Companion.getClass();
            // Accessibility is applied only when the holder returns a utils instance.
            IAccessibilityUtils utils = AccessibilityUtilsHolder.getAccessibilityUtils();
            if (utils != null) {
                utils.setContactAccessibility(selectView, user);
            }
        } else if (contact instanceof IMConversation) {
            IMConversation conv = (IMConversation) contact;
            // Empty verify strings clear any badge left on a recycled row.
            VerifyBadgeBinder.bindVerifyBadge(itemView.getContext(), "", "", nameView);
            if (statusView3 != null) {
                ViewUtils5.setTextVisibility(statusView3, 8);
            }
            if (followIcon != null) {
                ViewUtils5.setIconVisibility(followIcon, 8);
            }
            int count = conv.getConversationMemberCount();
            // getQuantityString selects the plural form for count and formats count into it.
            String countStr = itemView.getContext().getResources().getQuantityString(R.plurals.ig, count, new Object[]{Integer.valueOf(count)});
            if (memberCountView != null) {
                memberCountView.setText(countStr);
            }
            // Without a keyword the plain name is set; with one, highlightText marks matches of
            // the keyword in the name.
            if (TextUtils.isEmpty(a.searchKeyword)) {
                if (nameView != null) {
                    nameView.setText(conv.getDisplayName());
                }
            } else {
                a.getClass();
                MentionFormatter.highlightText(nameView, conv.getDisplayName(), a.searchKeyword, 0);
            }
        }
        // The contact is stored under key 83886080 on the avatar, the row and selectView. Key
        // 50331648 holds a distinct marker per view: 100663296 on the avatar, 50331648 on the row
        // and 50331649 on selectView.
        if (avatarImage != null) {
            avatarImage.setTag(83886080, contact);
        }
        if (avatarImage != null) {
            avatarImage.setTag(50331648, Integer.valueOf(100663296));
        }
        itemView.setTag(83886080, contact);
        if (selectView != null) {
            selectView.setTag(83886080, contact);
        }
        itemView.setTag(50331648, Integer.valueOf(50331648));
        if (selectView != null) {
            selectView.setTag(50331648, Integer.valueOf(50331649));
        }
    }

    @Override
    public final void bindViews() {
        // Any view absent from the inflated layout stays null; bind null-checks most of these
        // fields before use.
        dividerView = itemView.findViewById(R.id.m67);
        emptyLayout = (LinearLayout) itemView.findViewById(R.id.xbt);
        emptyHintView = (TextView) itemView.findViewById(R.id.xdb);
        emptyIcon = (ImageView) itemView.findViewById(R.id.k7r);
        subtitleView = (TextView) itemView.findViewById(R.id.k7x);
        selectView = (FallbackImageView) itemView.findViewById(R.id.ba9);
        itemView.findViewById(R.id.verify_iv);
        nameView = (TextView) itemView.findViewById(R.id.ofg);
        statusView3 = (TextView) itemView.findViewById(R.id.wel);
        memberCountView = (TextView) itemView.findViewById(R.id.ffo);
        avatarImage = (RemoteImageView) itemView.findViewById(R.id.dde);
        followIcon = (TuxIconView) itemView.findViewById(R.id.i0m);
    }

    @Override
    public final void init() {
        // Sets the row background to the color resolved from attribute bw; a null result leaves
        // the background unchanged.
        super.init();
        Integer color = ThemeAttrResolver2.resolveColorAttr(R.attr.bw, itemView.getContext());
        if (color != null) {
            int colorInt = color.intValue();
            itemView.setBackgroundColor(colorInt);
        }
    }
}
