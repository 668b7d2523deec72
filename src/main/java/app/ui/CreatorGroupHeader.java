/*
 * Drives the header row id_header_creator_group in the contact selector. It draws a plus icon on a
 * round background, pushes a header update when matching sections hold contacts, and on click
 * either runs a custom action from its config or opens group creation. onListStateChanged reads
 * section keys from the selector's current page but checks list contents in the incoming state, so
 * the two must share keys. onClick reaches the selector through cacheHolder, while list updates go
 * through chatContext.
 */
package app.ui;

import android.content.Context;
import android.graphics.drawable.LayerDrawable;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bytedance.tux.drawable.TuxIconDrawable;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function0;

public final class CreatorGroupHeader extends GroupHeaderController {
    @Override // app.ui.GroupHeaderController
    public final HeaderItem createHeaderItem(Context context) {
        IconDrawableBuilder iconBuilder = new IconDrawableBuilder();
        iconBuilder.iconRes = R.raw.icon_plus_small;
        Integer iconSize = 24;
        // The 24dp size is converted to pixels and rounded, so the icon gets whole-pixel bounds.
        iconBuilder.width = NumberUtils.roundToInt(UnitUtils.dpToPx(iconSize));
        iconBuilder.height = NumberUtils.roundToInt(UnitUtils.dpToPx(iconSize));
        iconBuilder.tintColorAttr = R.attr.a0t;
        TuxIconDrawable tuxIconDrawable = iconBuilder.build(context);
        GradientDrawableBuilder backgroundBuilder = new GradientDrawableBuilder();
        Integer backgroundSize = 48;
        backgroundBuilder.width = NumberUtils.roundToInt(UnitUtils.dpToPx(backgroundSize));
        backgroundBuilder.height = NumberUtils.roundToInt(UnitUtils.dpToPx(backgroundSize));
        backgroundBuilder.colorAttr = R.attr.zc;
        // A 24dp radius on a 48dp square is half the side, so the background draws as a circle.
        backgroundBuilder.cornerRadius = UnitUtils.dpToPx(iconSize);
        LayerDrawable layerDrawable = ViewPaddingUtils.createLayerDrawable(tuxIconDrawable, backgroundBuilder.build(context));
        String string = context.getString(R.string.tyt);
        // No trailing drawable is passed, and the visible and enabled defaults come from
        // headerConfig.
        return new HeaderItem("id_header_creator_group", layerDrawable, string, null, null, this.headerConfig.getDefaultVisible(), this.headerConfig.getDefaultEnable());
    }

    public CreatorGroupHeader(ChatContext chatContext, CreatorGroupHeaderConfig config) {
        super(chatContext, config);
    }

    @Override // app.ui.GroupHeaderController
    public final void onListStateChanged(ContactListState contactListState) {
        super.onListStateChanged(contactListState);
        // Nothing happens when the new state has no sections. A missing selector, page or section
        // map further down also ends the method without any update.
        if (contactListState.sections != null) {
            ContactSelectorContract contactSelector = this.chatContext.contactSelector;
            if (contactSelector != null) {
                ContactListData currentPage = contactSelector.getCurrentPage();
                if (currentPage != null) {
                    Map<String, List<SelectorContactItem>> sections = currentPage.sections;
                    if (sections != null) {
                        Iterable<String> iterable = sections.keySet();
                        if (iterable != null) {
                            for (String str : iterable) {
                                List<SelectorContactItem> list = null;
                                ContactSelectorContract selector = this.chatContext.contactSelector;
                                // Each section key is used as a search query, and the results are
                                // indexed by id below.
                                List<ContactItemModel> headers = selector != null ? selector.searchContacts(str) : null;
                                Map<String, ContactItemModel> headerMap;
                                if (headers != null) {
                                    // The capacity is sized from the result count and is raised to
                                    // 16 when smaller.
                                    int capacity = MapCapacityUtils.mapCapacity(IterableUtils.collectionSizeOrDefault(headers, 10));
                                    if (capacity < 16) {
                                        capacity = 16;
                                    }
                                    LinkedHashMap<String, ContactItemModel> byId = new LinkedHashMap<>(capacity);
                                    // On a duplicate id the later item replaces the earlier value,
                                    // while the key keeps its first position.
                                    for (ContactItemModel header : headers) {
                                        byId.put(header.id, header);
                                    }
                                    headerMap = byId;
                                } else {
                                    // A null search result becomes an empty map, so that key
                                    // cannot trigger an update.
                                    headerMap = MapUtilsKt.emptyMap();
                                }
                                Map<String, List<SelectorContactItem>> newSections = contactListState.sections;
                                if (newSections != null) {
                                    list = newSections.get(str);
                                }
                                // Only whether the creator header id is present matters; the
                                // matched item itself is not read. If the search for a key returns
                                // an item with that id and the new state's list for the key holds
                                // at least one contact, updateHeader is called with true. An empty
                                // or absent list changes nothing.
                                if (headerMap.keySet().contains("id_header_creator_group")) {
                                    if (list != null && !list.isEmpty()) {
                                        ContactSelectorContract current = this.chatContext.contactSelector;
                                        if (current != null) {
                                            current.updateHeader(str, "id_header_creator_group", true);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    @Override // app.ui.GroupHeaderController
    public final void onClick() {
        super.onClick();
        HeaderConfig config = this.headerConfig;
        CreatorGroupHeaderConfig creatorConfig = null;
        // Configs of any other type skip the custom branch and fall through to the default
        // routing.
        if (config instanceof CreatorGroupHeaderConfig) {
            creatorConfig = (CreatorGroupHeaderConfig) config;
        }
        if (creatorConfig != null) {
            Function0<Boolean> action = creatorConfig.customClickAction;
            if (action != null) {
                // When a custom action exists it replaces the default routing completely. A true
                // result closes the selector with a success state, and false simply returns.
                if (action.invoke().booleanValue()) {
                    ContactSelectorContract contactSelector = this.cacheHolder.contactSelector;
                    if (contactSelector != null) {
                        contactSelector.close(SuccessSheetState.INSTANCE, null);
                        return;
                    }
                }
                return;
            }
        }
        ContactSelectorContract contactSelector = this.cacheHolder.contactSelector;
        if (contactSelector != null) {
            Fragment fragment = contactSelector.getFragment();
            if (fragment != null) {
                FragmentActivity activity = fragment.getActivity();
                if (activity != null) {
                    // Routing needs a live activity from the selector's fragment. If any link is
                    // missing, the click does nothing beyond super.onClick.
                    GroupCreationRouter.open(activity, this.chatContext.getFactory().getSessionInfo().getConversationId(), "create_more");
                }
            }
        }
    }
}
