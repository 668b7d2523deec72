/*
 * Handles a recommendations response for the user list panel. It stores the response data on the
 * controller's panel state and builds tab entries from each recommendation page. It merges each
 * page's users into a state object for that type, then appends a tag item and the built rows for
 * the selected type to the adapter list and notifies the adapter. After that it runs the reset
 * action and sends a "more show" event whose fields depend on whether the selected type is 1.
 */
package app.ui;

import com.bytedance.android.live.network.response.BaseResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import webcast.api.sub.GetRecommendsResponse;
import webcast.api.sub.OnePageRecommends;

public final class RecommendDataConsumer<T> implements Consumer2 {
    public final GiftSubRecommendController panel;
    public final Function0<Unit> resetAction;

    public RecommendDataConsumer(GiftSubRecommendController panel, UserSelectResetAction resetAction) {
        this.panel = panel;
        this.resetAction = resetAction;
    }

    @Override
    public final void accept(Object t) {
        TraceLogger.begin("UserListAllPanelOP@3725.fetchData$1");

        // The argument is cast to a BaseResponse of GetRecommendsResponse.Data; any other object
        // fails this cast.
        BaseResponse<GetRecommendsResponse.Data> response = (BaseResponse<GetRecommendsResponse.Data>) t;
        GiftSubRecommendController controller = panel;
        GetRecommendsResponse.Data data = response.data;

        RecommendPanelState panelState = controller.panelState;
        if (panelState != null) {
            // Data is stored even when null, replacing any earlier response.
            panelState.panelData = data;
        }

        panelState = controller.panelState;
        if (panelState != null && panelState.panelData != null) {
            GetRecommendsResponse.Data panelData = controller.panelState.panelData;
            if (panelData != null && panelData.recommendsList != null) {
                List<OnePageRecommends> list = controller.panelState.panelData.recommendsList;

                Iterator<OnePageRecommends> iter = list.iterator();
                while (iter.hasNext()) {
                    OnePageRecommends e = iter.next();
                    int recommendType = e.recommendType;
                    // A type 3 page also becomes the secondaryUser tab; type 3 is also the
                    // fallback selection further down when selectedType is null.
                    if (recommendType == 3) {
                        RecommendPanelState state = controller.panelState;
                        RecommendUserTab tab = new RecommendUserTab(e.recommendType, e.recommendDesc);
                        state.secondaryUser = tab;
                    }

                    Integer selectedType = controller.panelState.selectedType;
                    // currentTab is set from the page whose type equals selectedType; if several
                    // pages share that type, the last one wins.
                    if (selectedType != null && recommendType == selectedType) {
                        RecommendPanelState state = controller.panelState;
                        RecommendUserTab tab = new RecommendUserTab(e.recommendType, e.recommendDesc);
                        state.currentTab = tab;
                    }

                    // Only pages with a non-empty description become tabs, and recommendTabs is
                    // only appended to here, so each response adds its tabs after those already
                    // present.
                    if (StringUtils13.isNotEmpty((java.lang.CharSequence) e.recommendDesc)) {
                        RecommendPanelState state = controller.panelState;
                        RecommendUserTab tab = new RecommendUserTab(e.recommendType, e.recommendDesc);
                        state.recommendTabs.add(tab);
                    }
                }
            }
        }

        ArrayList<RecommendItem2> items = new ArrayList<>();

        panelState = controller.panelState;
        if (panelState != null) {
            GetRecommendsResponse.Data panelData = panelState.panelData;
            if (panelData != null && panelData.recommendsList != null) {
                List<OnePageRecommends> list = controller.panelState.panelData.recommendsList;

                Iterator<OnePageRecommends> iter = list.iterator();
                while (iter.hasNext()) {
                    OnePageRecommends page = iter.next();

                    // A page type seen for the first time gets a new RecommendUserPages, built
                    // with 6 as given; later responses reuse that object.
                    if (controller.panelState.pageStates.get(page.recommendType) == null) {
                        RecommendUserPages pages = new RecommendUserPages(page.recommendType, 6);
                        controller.panelState.pageStates.put(page.recommendType, pages);
                    }

                    RecommendUserPages pages = controller.panelState.pageStates.get(page.recommendType);
                    if (pages != null) {
                        // hasMore follows the latest page of each type while users build up across
                        // responses; for example, two type 3 responses with 6 and then 4 users
                        // leave 10 users and the second page's hasNext.
                        pages.hasMore = page.hasNext;
                        pages.users.addAll(page.userList);
                    }
                }
            }
        }

        panelState = controller.panelState;
        if (panelState != null) {
            HashMap<Integer, RecommendUserPages> map = panelState.pageStates;
            if (map != null) {
                // Selection falls back to type 3 when no type is selected.
                int selType = 3;
                Integer selectedType = controller.panelState.selectedType;
                if (selectedType != null) {
                    selType = (int) selectedType;
                }

                // With no page state for the selected type, nothing is added and the adapter is
                // not notified.
                RecommendUserPages pages = map.get(selType);
                if (pages != null) {
                    // The new rows start with a UserTagItem, followed by the rows
                    // controller.buildItems makes from the selected type's pages.
                    items.add(new UserTagItem());

                    ArrayList<RecommendItem2> built = controller.buildItems(pages);
                    items.addAll(built);

                    BaseRecommendAdapter adapter = controller.adapter;
                    if (adapter != null) {
                        ArrayList<RecommendItem2> rootItems = adapter.items;
                        if (rootItems != null) {
                            // Rows are appended to the adapter's current list, not swapped in, and
                            // notifyDataSetChanged then redraws the whole list.
                            rootItems.addAll(items);
                        }
                    }

                    RecyclerAdapter recycler = controller.adapter;
                    if (recycler != null) {
                        recycler.notifyDataSetChanged();
                    }
                }
            }
        }

        // The reset action runs after the list update whether or not any rows were added.
        this.resetAction.invoke();

        // The mode comes from the user select view model's state, not from the controller's
        // panelState used above.
        RecommendPanelState state = panel.userSelectVm.getGiftSource2();
        boolean isFriendsMode = false;
        if (state != null) {
            Integer selectedType = state.selectedType;
            // Only a selected type of exactly 1 counts as friends mode; null or any other type
            // sends the general event.
            if (selectedType != null && selectedType == 1) {
                isFriendsMode = true;
            }
        }

        if (isFriendsMode) {
            GiftSubLimitReporter sendState = panel.userSelectVm.getSendState();
            Function1<EventLogBuilder, EventLogBuilder> decorator = sendState.decorator;

            // The friends event leaves out fillUserParams, which the general event adds; both
            // events get source params and the max money field, then go through the decorator
            // before being sent.
            EventLogBuilder builder = LiveEventFactory.createEvent("livesdk_subscription_gift_specific_friends_more_show");
            sendState.fillSourceParams(builder);
            sendState.reportMaxMoney(builder);
            EventLogBuilder applied = decorator.invoke(builder);
            applied.send();
        } else {
            GiftSubLimitReporter sendState = panel.userSelectVm.getSendState();
            Function1<EventLogBuilder, EventLogBuilder> decorator = sendState.decorator;

            EventLogBuilder builder = LiveEventFactory.createEvent("livesdk_subscription_gift_specific_more_show");
            sendState.fillSourceParams(builder);
            sendState.fillUserParams(builder);
            sendState.reportMaxMoney(builder);

            EventLogBuilder applied = decorator.invoke(builder);
            applied.send();
        }

        // Closes the trace section opened at the start with the same label.
        TraceLogger.end("UserListAllPanelOP@3725.fetchData$1");
    }
}
