/*
 * Binds the game drawer's category list to the host. Visibility comes from the host's
 * fragment-visible ability, and showing a category closes the drawer, records the page source and
 * requests that category's feed. The response goes to CategoryEnterCallback, which opens the first
 * room, and failures go to the shared error consumer, which shows a toast.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.feed.api.FeedApi;
import com.bytedance.android.livesdk.game.chatroom.drawer.category.ability.IDrawerCategoryFragmentAbility;
import com.bytedance.android.livesdk.game.chatroom.drawer.category.ability.IFragmentVisibleAbility;
import com.bytedance.android.livesdk.livesetting.feed.FeedDrawMtSetting;

import java.util.Map;

import kotlin.Pair;

import webcast.api.game.GameDrawerCategory;

public final class GameDrawerCategoryBinder implements CategoryBinderContract {
    public final AssemHost fragment;

    @Override
    public final boolean isVisible() {
        // Reports invisible when the host scope has no visibility ability.
        IFragmentVisibleAbility ability = (IFragmentVisibleAbility) AbilityRegistry.getAbility(AbilityRegistry.getScope(this.fragment), IFragmentVisibleAbility.class, null);
        if (ability != null) {
            return ability.isFragmentVisible();
        }
        return false;
    }

  public GameDrawerCategoryBinder(AssemHost fragment) {
    this.fragment = fragment;
  }

  @Override
    public final void showCategory(int position, GameDrawerCategory category, View view) {
        // The drawer is closed before the request is sent; without the ability this step is
        // skipped.
        IDrawerCategoryFragmentAbility ability = (IDrawerCategoryFragmentAbility) AbilityRegistry.getAbility(AbilityRegistry.getScope(this.fragment), IDrawerCategoryFragmentAbility.class, null);
        if (ability != null) {
            ability.onDrawerClosed();
        }
        String url = FeedDrawMtSetting.INSTANCE.getValue().getUrl();
        // These params go with the request and are also handed to the callback for the room
        // config; e.g. position 2 gives game_tab_rank 3, and any label gives has_new_game_label 1.
        Map params = MapUtilsKt.mutableMapOf(
               new Pair<String,String>("related_live_tag",category.categoryType),
                new Pair<String,String>("count","16"),
                new Pair<String,String>("game_label",category.categoryName),
                new Pair<String,String>("game_tab_rank",String.valueOf(position + 1)),
                new Pair<String,String>("game_tab_show_type",category.rankType),
                new Pair<String,String>("has_new_game_label",String.valueOf(
                        LiveUtilsKt.isTrue(Boolean.valueOf(!category.labels.isEmpty())) ? 1 : 0)),
                new Pair<String,String>("live_window_mode","small_picture"),
                new Pair<String,String>("tab_type","game"));

    // The default holder's page source becomes both the last and current source; a null source is
    // passed to setPageSource as an empty string.
    String lastPageSource = CategoryMapHolder.DEFAULT.pageSource;
        ClickReportState.lastPageSource=lastPageSource;
        ClickReportState.currentPageSource = lastPageSource;
        ClickReportState.setPageSource("",lastPageSource==null ?"":lastPageSource);
        // Taken just before the request and handed to the callback as the entry start time.
        long currentTimeMillis = System.currentTimeMillis();

        ServiceLocator12.getInstance().getClass();
        // The request runs on the IO scheduler and delivers to the callback on the main scheduler,
        // where it touches views and opens the room.
        EnterRoomErrorConsumer2 enterRoomErrorConsumer2 = EnterRoomErrorConsumer2.INSTANCE;
        ((FeedApi) ServiceLocator12.getRemoteService(FeedApi.class)).feed(url, 0,
                "alrelin_game_drawer_inner_sub_feed_refresh", params)
                .subscribeOn(IoScheduler2.get())
                .observeOn(MainScheduler.get())
                .subscribe(new CategoryEnterCallback(this.fragment, view, category,position, url,
                        currentTimeMillis,params),enterRoomErrorConsumer2);
    }
}
