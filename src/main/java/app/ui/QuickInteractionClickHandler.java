/*
 * Click handler for a quick-interaction suggestion. When the bot is online, it sends the fixed
 * script text through the bottom input view. It then reports the click with the item's rank, text
 * and log id under mode "ai_image". When the bot is offline, it shows the bot toast on the host
 * activity instead. It always returns Unit.
 */
package app.ui;

import com.ss.android.ugc.aweme.tako.botpage.bottombox.BottomInputAssem;
import com.ss.android.ugc.aweme.tako.botpage.vm.ability.IMessageAbility;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class QuickInteractionClickHandler extends Lambda implements Function2 {
    public final TakoSubModeItem subModeItem;
    public final String script;

    public QuickInteractionClickHandler(BottomInputAssem bottomInputAssem, String script, TakoSubModeItem subModeItem) {
        super(2);
        this.bottomInputAssem = bottomInputAssem;
        this.script = script;
        this.subModeItem = subModeItem;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        // The first argument must be an ActionBarSugItem or the cast throws; the second argument
        // is ignored.
        final ActionBarSugItem item = (ActionBarSugItem) o1;
        BottomInputAssem bottomInputAssem = this.bottomInputAssem;
        IMessageAbility messageAbility = bottomInputAssem.getMessageAbility();
        // A null message ability counts as offline and leads to the toast branch.
        if (messageAbility != null && messageAbility.isBotOnline()) {
            final TakoInputView inputView = bottomInputAssem.inputView;
            final String str = script;
            if (inputView != null) {
                // The report below still runs when the input view is null, so a click can be
                // logged without any text sent.
                inputView.sendText(str);
            }
            final TikbotMobReporter tikbotMobReporter = TikbotMobReporter.INSTANCE;
            // source is the fixed "11" and mode the fixed "ai_image"; sub_mode_type comes from the
            // sub mode item given at construction.
            final Pair[] arr = {new Pair("source", "11"), new Pair("rank", String.valueOf(item.rank)), new Pair("interaction_name", item.text), new Pair("log_id", item.logId), new Pair("sub_mode_type", subModeItem.subModeType), new Pair("mode", "ai_image")};
            tikbotMobReporter.mobTikbotQuickInteractionClick(MapUtilsKt.mutableMapOf(arr), bottomInputAssem.getCommonParams(), null);
        }
        else {
            final HostActivity hostActivity = FragmentUtils2.getHostActivity(bottomInputAssem);
            // Without a host activity nothing happens at all, neither toast nor report.
            if (hostActivity != null) {
                BotToast.INSTANCE.showBotToast(hostActivity, bottomInputAssem.getContentView(), bottomInputAssem.getCommonParams(), bottomInputAssem.getBotInfo());
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Assigned in the constructor; its place after the methods has no effect on Java field
     * initialisation.
     */
    public final BottomInputAssem bottomInputAssem;
}
