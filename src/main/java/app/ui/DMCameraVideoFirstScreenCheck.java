/*
 * Function reference bound to a DMCameraVideoCardAssem. When invoked, it asks the
 * MessageOnScreenAnalyticsAbility in the assem's scope whether the impression of the assem's
 * current message should be tracked.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.messagelist.api.ability.MessageOnScreenAnalyticsAbility;
import com.ss.android.ugc.aweme.im.sdk.chat.ui.viewholder.template.media.protocol.DMCameraVideoCardAssem;

import kotlin.jvm.functions.Function0;

public final class DMCameraVideoFirstScreenCheck extends FunctionReferenceBase implements Function0 {
    public DMCameraVideoFirstScreenCheck(DMCameraVideoCardAssem assem) {
        super(0, assem, DMCameraVideoCardAssem.class, "checkIsOnFirstScreen", "checkIsOnFirstScreen()Z", 0);
    }

    @Override
    public final Object invoke() {
        DMCameraVideoCardAssem assem = (DMCameraVideoCardAssem) this.receiver;
        ChatMessage4 message = assem.getMessage();
        MessageOnScreenAnalyticsAbility ability = AbilityRegistry.getAbility(
                AbilityRegistry.getScope(assem),
                MessageOnScreenAnalyticsAbility.class,
                null
        );
        // If no ability is registered in the scope, the result is false, so no impression is
        // tracked.
        if (ability == null) {
            return false;
        }
        Boolean result = ability.shouldTrackImpression(message.getUuid());
        // A null answer also counts as false; the boolean is boxed into the Object result.
        return result != null && result.booleanValue();
    }
}
