/*
 * Shows the honor section's tools side by side and reports whether any should appear. When the
 * league badge setting is on, hasVisibleTools first rebuilds the inherited tool list from the
 * user's badges and rebinds the views, which changes the list for later calls too. It then filters
 * the tools by shouldShow, spaces each tool after the first by 8 dp, and logs a privilege-tool
 * show event with per-type flags. It returns true if any tool passed.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bytedance.android.live.base.model.user.BadgeStruct;
import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.livesdk.livesetting.roomfunction.LiveProfileCardCreatorLeagueBadgeSetting;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import webcast.api.room.ComponentLayoutConfig;

public final class HonorSection extends ToolSection {
    public final SectionType sectionType = SectionType.HONOR;

    public HonorSection(CardContext context, ProfileViewFactory profileViewFactory) {
        super(context, profileViewFactory);
    }

    @Override
    public final void bindViews() {
        Iterator it = this.tools.iterator();
        while (it.hasNext()) {
            View createView = this.viewFactory.createView((ProfileCardSection) it.next());
            ViewGroup viewGroup;
            if (createView != null && (viewGroup = this.container) != null) {
                viewGroup.addView(createView, new LinearLayout.LayoutParams(-2, -2));
            }
        }
    }

    @Override
    public final boolean hasVisibleTools(User user, Map<ProfileCardSection<?>, ? extends Object> map, ComponentLayoutConfig componentLayoutConfig) {
        if (isEnigmaUser(user)) {
            return false;
        }
        // Collects only ProfileBadgeComponent tools whose badge scene matches one of the user's
        // badges, in the order of the user's badge list. Other kinds of tools are dropped, and a
        // null badge list leaves the tool list empty. A tool that matches two badges is added once
        // for each.
        if (LiveProfileCardCreatorLeagueBadgeSetting.INSTANCE.enable()) {
            List<BadgeStruct> badgeList = user.getBadgeList();
            ArrayList arrayList = new ArrayList();
            if (badgeList != null) {
                for (BadgeStruct badgeStruct : badgeList) {
                    for (Object obj : this.tools) {
                        if ((obj instanceof ProfileBadgeComponent) && ((ProfileBadgeComponent) obj).getBadgeScene() == badgeStruct.badgeScene) {
                            arrayList.add(obj);
                        }
                    }
                }
            }
            // Replaces the inherited list in place, then clears the container and rebinds, so the
            // attached views match the new list rather than sitting beside the old ones.
            List list = this.tools;
            list.clear();
            list.addAll(arrayList);
            ViewGroup viewGroup = this.container;
            if (viewGroup != null) {
                ViewUtils.clearChildren(viewGroup);
            }
            bindViews();
        }
        List list2 = this.tools;
        ArrayList arrayList2 = new ArrayList();
        // Filters the possibly rebuilt list, asking each tool with its map entry, or with null if
        // it has none.
        for (Object obj2 : list2) {
            ProfileCardSection profileCardSection = (ProfileCardSection) obj2;
            Object obj3 = map.get(profileCardSection);
            if (!profileCardSection.shouldShow(user, obj3 == null ? null : obj3)) {
                obj2 = null;
            }
            if (obj2 != null) {
                arrayList2.add(obj2);
            }
        }
        Iterator it = arrayList2.iterator();
        int i = 0;
        while (it.hasNext()) {
            int i2 = i + 1;
            if (i < 0) {
                ListUtils.throwCountOverflow();
                throw null;
            }
            ProfileCardSection profileCardSection2 = (ProfileCardSection) it.next();
            // The first tool has no margins; later tools get 8 dp, mirrored to the third argument
            // for right-to-left layouts.
            if (i == 0) {
                profileCardSection2.setMargins(0, 0, 0);
            } else {
                profileCardSection2.setMargins(ResourceUtils.isRtl() ? 0 : (int) ResourceUtils.dpToPx(8.0f), 0, ResourceUtils.isRtl() ? (int) ResourceUtils.dpToPx(8.0f) : 0);
            }
            i = i2;
        }
        EventLogBuilder builder = LiveEventFactory.createEvent("livesdk_live_profile_card_privilege_tool_show");
        builder.setDataChannelLogs(this.context.dataChannel);
        builder.putValue(this.context.clickInfo.clickModule, "click_module");
        builder.putValue(this.context.cardClickView.getValue(), "card_click_view");
        builder.putValue(this.context.room.getId(), "actual_room_id");
        builder.putValue(this.context.room.getOwnerUserId(), "actual_anchor_id");
        builder.putValue(this.context.user.getId(), "user_id");
        builder.putValue(this.context.toUserId, "to_user_id");
        List<ProfileCardSection> list3 = arrayList2;
        ArrayList arrayList3 = new ArrayList(CollectionUtils.collectionSizeOrDefault(list3, 10));
        for (ProfileCardSection profileCardSection3 : list3) {
            arrayList3.add(profileCardSection3.getCardType());
        }
        for (Object obj4 : getToolsForSection()) {
            builder.putValue(arrayList3.contains((ToolType) obj4) ? 1 : 0, StringBuilderPool.release(StringBuilderPool.acquire().append("is_").append(((Enum) obj4).name().toLowerCase(Locale.ROOT)).append("_show")));
        }
        builder.send();
        // The event is sent either way; the result is false when no tool passed the filter.
        return !arrayList2.isEmpty();
    }

    @Override
    public final SectionType getSectionType() {
        return this.sectionType;
    }
}
