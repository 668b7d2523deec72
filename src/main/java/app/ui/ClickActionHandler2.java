/*
 * Bundles four unrelated click actions behind one primary and secondary callback pair, choosing
 * the action by the kind code set at construction and casting owner to the type that action
 * expects. Kind 0 finishes the authorize login activity, with an OK result on the primary action
 * and a canceled result on the secondary. Kinds 1 to 3 run a favorite, select a recommended topic,
 * or switch to the friends tab, and do nothing on the secondary action.
 */
package app.ui;

import com.ss.android.ugc.aweme.main.TabChangeManager;
import com.ss.android.ugc.aweme.openauthorize.AwemeAuthorizeLoginActivity;
import com.ss.android.ugc.aweme.prefab.ability.FavoriteAbility;
import com.ss.android.ugc.aweme.topic.book.recommend.BookRecommendSearchCell;
import com.ss.android.ugc.aweme.topic.common.model.TopicRawInfo;
import com.ss.android.ugc.aweme.topic.recommend.vm.TopicRecommendListVM;

public class ClickActionHandler2 implements ActionCallback44
{
    // selects which of the grouped actions this instance runs
    public final int kind;
    public Object owner;
    /**
     * Passes -1, the value of Activity.RESULT_OK, with the encoded payload, and only then finishes
     * the activity so the result is set before it closes.
     */
    public static final void finishWithOkResult(ClickActionHandler2 self) {
        ApiCallHooks.setResultAwemeAuthorize(((AwemeAuthorizeLoginActivity) self.owner), -1,
                new EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOW4ZpHPySYmE3cSt9He73So2Bd5MmMYdOyFoqLq8cUHlHW7KNRMTJlr", null));
        ((AwemeAuthorizeLoginActivity) self.owner).finish();
    }
    public static final void ignoreSecondaryA(ClickActionHandler2 self) {
    }
    public static final void runFavorite(ClickActionHandler2 self) {
        ((FavoriteAbility) self.owner).performFavorite();
    }
    public static final void ignoreSecondaryB(ClickActionHandler2 self) {
    }
    public static final void submitTopic(ClickActionHandler2 self) {
        // Each link in the chain is null-checked: the item, its topic info and the list view
        // model. A cell missing any of them does nothing on click.
        FeedItem9 item = (FeedItem9) ((BookRecommendSearchCell) self.owner).getItem();
        if (item != null) {
            TopicRawInfo topicInfo = item.topicInfo;
            if (topicInfo != null) {
                TopicRecommendListVM vm = ((BookRecommendSearchCell) self.owner).recommendListVM;
                if (vm != null) vm.selectTopic(topicInfo);
            }
        }
    }
    public static final void openFriendsTab(ClickActionHandler2 self) {
        TabChangeManager manager = (TabChangeManager) self.owner;
        // A null owner skips the tab switch instead of throwing.
        if (manager != null) TabChangeManager.changeTab(manager, "FRIENDS_TAB", false, null, 30);
    }
    public static final void ignoreSecondaryC(ClickActionHandler2 self) {
    }
    /**
     * Passes 0, the value of Activity.RESULT_CANCELED, with the same payload as the OK path before
     * finishing.
     */
    public static final void finishWithCanceledResult(ClickActionHandler2 self) {
        ApiCallHooks.setResultAwemeAuthorize(((AwemeAuthorizeLoginActivity) self.owner), 0,
                new EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOW4ZpHPySYmE3cSt9He73So2Bd5MmMYdOyFoqLq8cUHlHW7KNRMTJlr", null));
        ((AwemeAuthorizeLoginActivity) self.owner).finish();
    }
    /**
     * Owner must be the type the kind casts to: kind 0 the authorize activity, 1 the favorite
     * ability, 2 the search cell, 3 the tab manager.
     */
    public ClickActionHandler2(Object owner, int kind) { this.kind = kind; this.owner = owner; }
    @Override
    public final void runPrimary() { switch (kind) {
    case 0: finishWithOkResult(this); break;
    case 1: runFavorite(this); break;
    case 2: submitTopic(this); break;
    case 3: openFriendsTab(this); break;
    default: break; } }
    @Override
    public final void runSecondary() { switch (kind) {
    case 0: finishWithCanceledResult(this); break;
    case 1: ignoreSecondaryA(this); break;
    case 2: ignoreSecondaryB(this); break;
    case 3: ignoreSecondaryC(this); break;
    // Kinds outside 0 to 3 ignore both actions.
    default: break; } }

}
