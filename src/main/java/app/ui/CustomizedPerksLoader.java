/*
 * Builds one row view for each customized perk on a subscription privilege page and passes the
 * whole list to the emitter in a single onNext call. Benefits come from the fragment's privilege
 * info when it has any, otherwise from the response data, and type 2 entries are dropped. Each row
 * gets a spannable title with themed tag labels and tag icons, a subtitle taken from detail lines
 * or content text, and an icon picked for the current theme. Clickable tags get a PerkPopupSpan
 * that reports through RarePerkDetailAction and then shows the tag's popup. Every exit closes the
 * trace section opened at the start.
 */
package app.ui;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.android.live.base.model.ImageModel;
import com.bytedance.android.livesdk.chatroom.api.PerkDetails;
import com.bytedance.android.livesdk.chatroom.api.PerkTag;
import com.bytedance.android.livesdk.chatroom.api.SubCustomizedBenefit;
import com.bytedance.android.livesdk.chatroom.api.SubCustomizedBenefitMedia;
import com.bytedance.android.livesdk.chatroom.api.SubPackagePrivilege;
import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.foundation.privilegepage.fragment.SubscriptionPrivilegeDetailFragment;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;
import java.util.List;

import X._03aq;
import X._03sK;
import webcast.api.pgc_sub.PGCGetSubPrivilegeDetailResponse;

public final class CustomizedPerksLoader<T> implements _03aq {

    /**
     * Asked for privilege info, which takes priority over data, and handed to RarePerkDetailAction
     * so tag taps are reported against it.
     */
    public final SubscriptionPrivilegeDetailFragment fragment;
    /**
     * Fallback source: its customizedBenefits list is used only when the fragment returns no
     * privilege info.
     */
    public final PGCGetSubPrivilegeDetailResponse.Data data;
    /**
     * Supplies the item view's context for creating rows, checking night mode and resolving theme
     * colors.
     */
    public final PgcPrivilegeDetailViewHolder viewHolder;
    /**
     * The parent FragmentManager of its fragment is given to the tag spans; when that fragment is
     * null, tag taps report but show no popup.
     */
    public final PgcCustomizedPerksItem item;

    public CustomizedPerksLoader(SubscriptionPrivilegeDetailFragment fragment, PGCGetSubPrivilegeDetailResponse.Data data, PgcPrivilegeDetailViewHolder viewHolder, PgcCustomizedPerksItem item) {
        this.fragment = fragment;
        this.data = data;
        this.viewHolder = viewHolder;
        this.item = item;
    }

    @Override
    public final void subscribe(_03sK emitter) {
        // Opens a trace section; each of the three return paths closes it with the same label, so
        // any new exit must do the same.
        TraceLogger.begin("CustomizedPerksItemViewHolder@b01.onBindViewHolder$3");
        ArrayList list = new ArrayList();
        SubPackagePrivilege subPackage = this.fragment.getPrivilegeInfo();
        ArrayList benefits;
        if (subPackage == null) {
            List<SubCustomizedBenefit> customizedBenefits = this.data.customizedBenefits;
            benefits = new ArrayList();
            for (Object obj : customizedBenefits) {
                // Entries with benefitType 2 are left out; for types [1, 2, 3], only the first and
                // third are kept.
                if (((SubCustomizedBenefit) obj).benefitType != 2) {
                    benefits.add(obj);
                }
            }
        } else {
            // The info is read a second time; if this read or its benefit list is null, an empty
            // list is emitted and no rows are built.
            SubPackagePrivilege subPackage2 = this.fragment.getPrivilegeInfo();
            if (subPackage2 == null) {
                emitter.onNext(list);
                TraceLogger.end("CustomizedPerksItemViewHolder@b01.onBindViewHolder$3");
                return;
            }
            List<SubCustomizedBenefit> list2 = subPackage2.customizedBenefits;
            if (list2 == null) {
                emitter.onNext(list);
                TraceLogger.end("CustomizedPerksItemViewHolder@b01.onBindViewHolder$3");
                return;
            }
            benefits = new ArrayList();
            for (Object obj2 : list2) {
                if (((SubCustomizedBenefit) obj2).benefitType != 2) {
                    benefits.add(obj2);
                }
            }
        }
        // i is the position in the filtered list, so spacing follows the filtered order, not the
        // source order.
        int i = 0;
        int size = benefits.size();
        while (i < size) {
            if (benefits != null) {
                // A null entry from getOrNull skips this index without building a row.
                SubCustomizedBenefit subCustomizedBenefit = (SubCustomizedBenefit) ListUtils17.getOrNull(i, benefits);
                if (subCustomizedBenefit != null) {
                    RecyclerView.ViewHolder holder = this.viewHolder;
                    PgcPrivilegeItem2 privilegeItem = this.item;
                    Context context = holder.itemView.getContext();
                    // With no context, no row is created; the later steps still run, but nothing
                    // is added for this entry.
                    PrivilegeItemView privilegeItemView = context != null ? new PrivilegeItemView(context, null, 6, 0) : null;
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
                    // The first row sits flush at the top; each later row gets 16dp of spacing,
                    // converted to pixels.
                    layoutParams.topMargin = i == 0 ? 0 : (int) DisplayUtils3.dpToPx(16.0f);
                    if (privilegeItemView != null) {
                        ViewAttachTracker.track(privilegeItemView);
                        privilegeItemView.setLayoutParams(layoutParams);
                    }
                    ImageModel iconImgDark;
                    // Night mode prefers the dark icon and falls back to the normal one; day mode
                    // uses only the normal icon. Missing media leaves the image null.
                    if (LiveThemeUtils.isNightModeEnabled(holder.itemView.getContext())) {
                        SubCustomizedBenefitMedia benefitMedia = subCustomizedBenefit.benefitMedia;
                        if (benefitMedia != null) {
                            iconImgDark = benefitMedia.iconImgDark;
                            if (iconImgDark == null) {
                                iconImgDark = benefitMedia.iconImg;
                            }
                        } else {
                            iconImgDark = null;
                        }
                    } else {
                        SubCustomizedBenefitMedia benefitMedia = subCustomizedBenefit.benefitMedia;
                        iconImgDark = benefitMedia != null ? benefitMedia.iconImg : null;
                    }
                    Context context2 = holder.itemView.getContext();
                    Fragment hostFragment = privilegeItem.fragment;
                    FragmentManager parentFragmentManager = hostFragment != null ? hostFragment.getParentFragmentManager() : null;
                    RarePerkDetailAction rarePerkDetailAction = new RarePerkDetailAction(this.fragment);
                    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                    SubCustomizedBenefitMedia titleMedia = subCustomizedBenefit.benefitMedia;
                    String title = titleMedia != null && titleMedia.title != null ? titleMedia.title : "";
                    spannableStringBuilder.append(title);
                    // length marks where the next tag segment starts; it begins right after the
                    // title, which is empty when the media or its title is missing.
                    int length = title.length();
                    for (PerkTag perkTag : subCustomizedBenefit.perkTags) {
                        // Each tag adds two spaces, the tag text, one space and an object
                        // replacement character, so a tag of length T takes T + 4 characters.
                        spannableStringBuilder.append((CharSequence) StringBuilderUtils.build(StringBuilderUtils.obtain().append(" ").append(" ")));
                        spannableStringBuilder.append((CharSequence) perkTag.text);
                        spannableStringBuilder.append((CharSequence) " ");
                        // placeholder character that the tag icon span is drawn over
                        spannableStringBuilder.append((CharSequence) "\ufffc");
                        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ThemeAttributeResolver.resolveColor(R.attr.esi, context2));
                        // The colored range runs from the segment start up to the icon character
                        // but does not include it. With the title "VIP" (3) and the tag "Rare"
                        // (4), it spans 3 to 10 and covers "  Rare ".
                        int length2 = perkTag.text.length() + length + 3;
                        try {
                            // Flag 34 is SPAN_EXCLUSIVE_INCLUSIVE. A failure here is swallowed, so
                            // the title still shows without this span.
                            spannableStringBuilder.setSpan(foregroundColorSpan, length, length2, 34);
                        } catch (Throwable unused) {
                        }
                        int length3 = length + perkTag.text.length() + 3;
                        // The icon gets the same themed color as the label and a 12dp square size;
                        // if the drawable is null, it is still wrapped in the span.
                        StatefulShapeDrawable statefulShapeDrawable = ThemeAttributeResolver.resolveDrawable(R.attr.dqm, context2);
                        if (statefulShapeDrawable != null) {
                            statefulShapeDrawable.setTint(ThemeAttributeResolver.resolveColor(R.attr.esi, context2));
                            statefulShapeDrawable.setBounds(0, 0, (int) DisplayUtils3.dpToPx(12.0f), (int) DisplayUtils3.dpToPx(12.0f));
                        } else {
                            statefulShapeDrawable = null;
                        }
                        DrawableSpan3 drawableSpan3 = new DrawableSpan3(statefulShapeDrawable);
                        // Moves past the whole segment, to 11 in the example, so the next tag
                        // begins right after this icon.
                        length = length3 + 1;
                        try {
                            // Flag 17 is SPAN_INCLUSIVE_EXCLUSIVE and covers only the single
                            // replacement character.
                            spannableStringBuilder.setSpan(drawableSpan3, length3, length, 17);
                        } catch (Throwable unused2) {
                        }
                        // Only clickable tags get a popup span, and it covers only the icon
                        // character, so tapping the label text does nothing.
                        if (perkTag.clickable) {
                            PerkPopupSpan perkPopupSpan = new PerkPopupSpan(rarePerkDetailAction, parentFragmentManager, perkTag);
                            try {
                                spannableStringBuilder.setSpan(perkPopupSpan, length3, length, 33);
                            } catch (Throwable unused3) {
                            }
                        }
                    }
                    SubCustomizedBenefitMedia contentMedia = subCustomizedBenefit.benefitMedia;
                    String content = contentMedia != null && contentMedia.content != null ? contentMedia.content : "";
                    PerkDetails perkDetails = subCustomizedBenefit.perkDetails;
                    List<String> list3 = perkDetails != null ? perkDetails.perkDetailsText : null;
                    // Detail lines are joined with a newline between them; a null detail object or
                    // a null list gives an empty string.
                    String strJoinToString = list3 == null ? "" : ListUtils17.joinToString(list3, "\n", null, null, null, 62);
                    if (privilegeItemView != null) {
                        TextView titleView = privilegeItemView.getTitle();
                        titleView.setText(spannableStringBuilder);
                        // LinkMovementMethod routes taps on the title text to the clickable spans.
                        titleView.setMovementMethod(LinkMovementMethod.getInstance());
                        TextView subtitle = privilegeItemView.getSubtitle();
                        // An empty joined string, from missing or empty detail lines, falls back
                        // to the content text, which may itself be empty.
                        if (strJoinToString.length() == 0) {
                            strJoinToString = content;
                        }
                        subtitle.setText(strJoinToString);
                        ImageLoader2.getInstance().load(iconImgDark).into(privilegeItemView.getIcon());
                        list.add(privilegeItemView);
                    }
                }
            }
            i++;
        }
        // The list is emitted once; it is empty when every entry was filtered out or skipped.
        emitter.onNext(list);
        TraceLogger.end("CustomizedPerksItemViewHolder@b01.onBindViewHolder$3");
    }
}
