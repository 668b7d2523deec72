/*
 * Declares an action run against an ability provider and a generated node, plus queries for
 * whether a callback and a confirmation modal exist.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.aichat.AIChatGenNode;
import com.ss.android.ugc.tools.data.ConfirmModal;

public interface ChatCallbackAction {
    void execute(AbilityProvider3 provider, AIChatGenNode genNode);

    boolean hasCallback();

    ConfirmModal getConfirmModal();

    boolean needsConfirmation();
}
