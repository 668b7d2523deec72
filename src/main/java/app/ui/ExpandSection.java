/*
 * Shows the expand section's tools side by side at their own size and reports whether any should
 * appear. hasVisibleTools filters the tools through shouldShow with their map entries and spaces
 * every tool after the first. It then sends a temp-tool show event with a 0 or 1 flag per section
 * type and returns true if any tool passed. The layout config argument is not read.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bytedance.android.live.base.model.user.User;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import webcast.api.room.ComponentLayoutConfig;

public final class ExpandSection extends ToolSection {
    public final SectionType sectionType = SectionType.EXPAND;

    public ExpandSection(CardContext context, ProfileViewFactory profileViewFactory) {
        super(context, profileViewFactory);
    }

    @Override
    public final void bindViews() {
        // Each view wraps its content in both directions. A null view or a missing container is
        // skipped.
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
        // Enigma users get no expand tools and no show event.
        if (isEnigmaUser(user)) {
            return false;
        }
        List list = this.tools;
        ArrayList arrayList = new ArrayList();
        // Tools absent from the map are asked with null, and the original order is kept.
        for (Object obj : list) {
            ProfileCardSection profileCardSection = (ProfileCardSection) obj;
            Object obj2 = map.get(profileCardSection);
            if (!profileCardSection.shouldShow(user, obj2 == null ? null : obj2)) {
                obj = null;
            }
            if (obj != null) {
                arrayList.add(obj);
            }
        }
        Iterator it = arrayList.iterator();
        int i = 0;
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            int i2 = i + 1;
            if (i < 0) {
                ListUtils.throwCountOverflow();
                throw null;
            }
            ProfileCardSection profileCardSection2 = (ProfileCardSection) it.next();
            // The first tool gets no margins. Each later tool gets 8 dp in the first margin
            // argument, which moves to the third argument when the layout is right-to-left, so the
            // spacing mirrors with the text direction.
            if (i == 0) {
                profileCardSection2.setMargins(0, 0, 0);
            } else {
                profileCardSection2.setMargins(ResourceUtils.isRtl() ? 0 : (int) ResourceUtils.dpToPx(8.0f), 0, ResourceUtils.isRtl() ? (int) ResourceUtils.dpToPx(8.0f) : 0);
            }
            i = i2;
        }
        EventLogBuilder builder = LiveEventFactory.createEvent("livesdk_live_profile_card_temp_tool_show");
        builder.setDataChannelLogs(this.context.dataChannel);
        builder.putValue(this.context.clickInfo.clickModule, "click_module");
        builder.putValue(this.context.cardClickView.getValue(), "card_click_view");
        builder.putValue(this.context.room.getId(), "actual_room_id");
        builder.putValue(this.context.room.getOwnerUserId(), "actual_anchor_id");
        builder.putValue(this.context.user.getId(), "user_id");
        builder.putValue(this.context.toUserId, "to_user_id");
        List<ProfileCardSection> list2 = arrayList;
        ArrayList arrayList2 = new ArrayList(CollectionUtils.collectionSizeOrDefault(list2, 10));
        for (ProfileCardSection profileCardSection3 : list2) {
            arrayList2.add(profileCardSection3.getCardType());
        }
        // Flags every section type, not only the shown ones, so a hidden type is logged as 0.
        for (Object obj3 : getToolsForSection()) {
            builder.putValue(arrayList2.contains((ToolType) obj3) ? 1 : 0, StringBuilderPool.release(StringBuilderPool.acquire().append("is_").append(((Enum) obj3).name().toLowerCase(Locale.ROOT)).append("_show")));
        }
        builder.send();
        // The event is sent even when nothing passed the filter, and the result then is false.
        return !arrayList.isEmpty();
    }

    @Override
    public final SectionType getSectionType() {
        return this.sectionType;
    }
}
