/*
 * Exposes, as a no-argument Kotlin function, whether a quick live reaction component's message is
 * on screen. It finds the on-screen analytics ability in the component's scope, asks that ability
 * about the message's UUID, and falls back to false.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.messagelist.api.ability.MessageOnScreenAnalyticsAbility;
import com.ss.android.ugc.aweme.im.sdk.chat.ui.viewholder.template.media.protocol.QuickLiveReactionVideoAssem;

import kotlin.jvm.functions.Function0;

public final class QuickLiveFirstScreenAdapter extends FunctionReferenceBase implements Function0<Boolean> {
    public QuickLiveFirstScreenAdapter(QuickLiveReactionVideoAssem quickLiveReactionVideoAssem) {
        super(0, quickLiveReactionVideoAssem, QuickLiveReactionVideoAssem.class, "checkIsOnFirstScreen", "checkIsOnFirstScreen()Z", 0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Boolean invoke() {
        QuickLiveReactionVideoAssem assem = (QuickLiveReactionVideoAssem) this.receiver;
        // The message is fetched first, but its UUID is read only once an ability has been found.
        ChatMessage4 message = assem.getMessage();
        // The lookup runs on every invoke, so each answer reflects whichever ability the scope
        // holds at call time.
        MessageOnScreenAnalyticsAbility ability = AbilityFinder.find(AbilityFinder.scopeOf(assem),
                MessageOnScreenAnalyticsAbility.class, null);
        Boolean onScreen;
        boolean result;
        // Without the ability or an answer for this message, it counts as not on screen
        if (ability != null && (onScreen = ability.isMessageOnScreen(message.getUuid())) != null) {
            // The nullable Boolean is unboxed only after the null check above.
            result = onScreen;
        } else {
            result = false;
        }
        return result;
    }
}
