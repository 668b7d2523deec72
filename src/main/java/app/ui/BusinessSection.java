/*
 * Lays out the profile card's business tools as full-width rows and decides whether any of them
 * should be shown. bindViews attaches one view per tool to the inherited container.
 * hasVisibleTools filters the tools by each one's shouldShow with its map entry, can re-attach
 * views in the order of a layout config, and sets each remaining tool's spacing. It then merges
 * the tools' extra params, sends one show event and returns true when at least one tool passed the
 * filter.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.livesdk.livesetting.roomfunction.LiveProfileStyleOptimizeSetting;
import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import webcast.api.room.ComponentLayoutConfig;

public final class BusinessSection extends ToolSection {
    public final SectionType sectionType = SectionType.BUSINESS;
    /**
     * Primary types get the larger 20 dp spacing when they open the list or directly follow a
     * secondary type; the secondary types are only consulted as the predecessor in that check.
     */
    public final List<ToolType> primaryTypes = ListUtils.listOf(new ToolType[]{ToolType.SERVICE_PLUS, ToolType.ECOM, ToolType.GROUP_CHAT, ToolType.BULLETIN_BOARD, ToolType.LIVE_EVENT});
    public final List<ToolType> secondaryTypes = ListUtils.listOf(new ToolType[]{ToolType.GIFT_GALLERY, ToolType.FEST_HONORS});

    public BusinessSection(CardContext context, ProfileViewFactory profileViewFactory) {
        super(context, profileViewFactory);
    }

    @Override
    public final void bindViews() {
        // Views are added in list order with match-parent width and wrap-content height. A null
        // view from the factory, or a missing container, is skipped without error.
        Iterator it = this.tools.iterator();
        while (it.hasNext()) {
            View createView = this.viewFactory.createView((ProfileCardSection) it.next());
            ViewGroup viewGroup;
            if (createView != null && (viewGroup = this.container) != null) {
                viewGroup.addView(createView, new LinearLayout.LayoutParams(-1, -2));
            }
        }
    }

    @Override
    public final boolean hasVisibleTools(User user, Map<ProfileCardSection<?>, ? extends Object> map, ComponentLayoutConfig componentLayoutConfig) {
        // Returning here means enigma users get neither business tools nor a show event.
        if (isEnigmaUser(user)) {
            return false;
        }
        List list = this.tools;
        ArrayList arrayList = new ArrayList();
        // Keeps, in their original order, the tools whose shouldShow accepts their map entry; a
        // tool absent from the map is asked with null. This filtered list drives layout, spacing,
        // params, logging and the result.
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
        // With a layout config, the container is emptied and rebuilt only from the rows, so a
        // visible tool whose type appears in no row stays detached. Without a config, the views
        // attached by bindViews stay as they are.
        if (componentLayoutConfig != null) {
            ViewGroup viewGroup = this.container;
            if (viewGroup != null) {
                ViewUtils.clearChildren(viewGroup);
            }
            Iterator it = componentLayoutConfig.verticalRows.iterator();
            while (it.hasNext()) {
                // Each row adds the first of its components that is visible and not attached yet
                for (Number number : ((ComponentLayoutConfig.VerticalRow) it.next()).componentList) {
                    int intValue = number.intValue();
                    Iterator it2 = arrayList.iterator();
                    Object next;
                    ToolType cardType;
                    ToolType wantedType;
                    // Finds the first filtered tool whose card type equals the type mapped from
                    // this id. For an id outside 1 to 7 the wanted type is null, so only a tool
                    // with a null card type could match. Only that first match is checked.
                    do {
                        if (!it2.hasNext()) {
                            next = null;
                            break;
                        }
                        next = it2.next();
                        cardType = ((ProfileCardSection) next).getCardType();
                        // Layout component ids mapped to tool types
                        switch (intValue) {
                            case 1:
                                wantedType = ToolType.GIFT_GALLERY;
                                break;
                            case 2:
                                wantedType = ToolType.FEST_HONORS;
                                break;
                            case 3:
                                wantedType = ToolType.ECOM;
                                break;
                            case 4:
                                wantedType = ToolType.SERVICE_PLUS;
                                break;
                            case 5:
                                wantedType = ToolType.GROUP_CHAT;
                                break;
                            case 6:
                                wantedType = ToolType.BULLETIN_BOARD;
                                break;
                            case 7:
                                wantedType = ToolType.LIVE_EVENT;
                                break;
                            default:
                                wantedType = null;
                                break;
                        }
                    } while (cardType != wantedType);
                    ProfileCardSection profileCardSection2 = (ProfileCardSection) next;
                    // A missing or hidden match lets the next id in the row be tried. An already
                    // attached view also moves on, so a type listed in two rows is added once. For
                    // example, row [3, 4] with ECOM visible adds only ECOM.
                    if (profileCardSection2 != null && LiveUtilsKt.isVisible(profileCardSection2.view)) {
                        View view = profileCardSection2.view;
                        if (view != null && view.getParent() != null) {
                            continue;
                        }
                        ViewGroup viewGroup2 = this.container;
                        if (viewGroup2 != null) {
                            viewGroup2.addView(profileCardSection2.view);
                        }
                        break;
                    }
                }
            }
        }
        // Insertion order is kept, and a key supplied by several tools ends with the value of the
        // last such tool in the filtered list.
        HashMap extraParamMap = new LinkedHashMap();
        for (Object obj4 : arrayList) {
            ProfileCardSection profileCardSection3 = (ProfileCardSection) obj4;
            Object obj5 = map.get(profileCardSection3);
            Map extraParams = profileCardSection3.getExtraParams(obj5 == null ? null : obj5);
            if (extraParams != null) {
                extraParamMap.putAll(extraParams);
            }
        }
        Iterator it3 = arrayList.iterator();
        int i = 0;
        while (true) {
            if (!it3.hasNext()) {
                break;
            }
            int i2 = i + 1;
            // i only turns negative if the count overflows int, and then the helper raises the
            // error.
            if (i < 0) {
                ListUtils.throwCountOverflow();
                throw null;
            }
            ProfileCardSection profileCardSection4 = (ProfileCardSection) it3.next();
            // This is the spacing in dp, passed as the middle margin: 20 for a primary type at
            // index 0 or right after a secondary type, otherwise 8. For [GIFT_GALLERY, ECOM,
            // GROUP_CHAT] this gives 8, 20, 8.
            int i3 = 8;
            if (i == 0) {
                if (this.primaryTypes.contains(profileCardSection4.getCardType())) {
                    i3 = 20;
                }
            } else if (this.primaryTypes.contains(profileCardSection4.getCardType())) {
                if (arrayList.size() <= i - 1 || !this.secondaryTypes.contains(((ProfileCardSection) ListProtector.get(arrayList, i - 1)).getCardType())) {
                    i3 = 8;
                } else {
                    i3 = 20;
                }
            }
            // When the new profile style is enabled, every tool gets 8 dp, overriding the choice
            // above.
            if (LiveProfileStyleOptimizeSetting.INSTANCE.isNewStyleEnable()) {
                i3 = 8;
            }
            profileCardSection4.setMargins(0, (int) ResourceUtils.dpToPx(i3), 0);
            i = i2;
        }
        EventLogBuilder builder = LiveEventFactory.createEvent("livesdk_live_profile_card_vertical_tool_show");
        builder.setDataChannelLogs(this.context.dataChannel);
        builder.putValue(this.context.clickInfo.clickModule, "click_module");
        builder.putValue(this.context.cardClickView.getValue(), "card_click_view");
        builder.putValue(this.context.room.getId(), "actual_room_id");
        builder.putValue(this.context.room.getOwnerUserId(), "actual_anchor_id");
        builder.putValue(this.context.user.getId(), "user_id");
        builder.putValue(this.context.toUserId, "to_user_id");
        builder.putValue(this.context.room.getOwner().getFollowInfo().getFollowStatus(), "follow_status");
        List<ProfileCardSection> list2 = arrayList;
        // Holds the card types of the shown tools, for the per-type flags below.
        ArrayList arrayList3 = new ArrayList(CollectionUtils.collectionSizeOrDefault(list2, 10));
        for (ProfileCardSection profileCardSection5 : list2) {
            arrayList3.add(profileCardSection5.getCardType());
        }
        for (Object obj6 : getToolsForSection()) {
            // Adds one 0 or 1 flag per section type, keyed "is_" plus the lowercased enum name
            // plus "_show"; for example, ECOM becomes "is_ecom_show". Locale.ROOT keeps the key
            // independent of the device language.
            builder.putValue(arrayList3.contains((ToolType) obj6) ? 1 : 0, StringBuilderPool.release(StringBuilderPool.acquire().append("is_").append(((Enum) obj6).name().toLowerCase(Locale.ROOT)).append("_show")));
        }
        builder.putAllParams(extraParamMap);
        builder.send();
        return !arrayList.isEmpty();
    }

    @Override
    public final SectionType getSectionType() {
        return this.sectionType;
    }
}
