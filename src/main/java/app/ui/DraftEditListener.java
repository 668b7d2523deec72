/*
 * Reacts to draft editing: onStart does nothing, and onEnd reports that editing finished by
 * calling onEditFinished(true) on the host's callback. The call is skipped when getNavApi3 returns
 * null.
 */
package app.ui;

import android.content.Intent;

import com.ss.android.ugc.aweme.services.draft.OnStartEditDraftListener;

public final class DraftEditListener implements OnStartEditDraftListener {
    public final AITheaterGenerationLogicComponent host;


    public DraftEditListener(AITheaterGenerationLogicComponent host) {
        this.host = host;
    }

    @Override
    public final void onStart(Intent it) {
    }

    @Override
    public final void onEnd() {
        AigcEditorCallback navApi3 = this.host.getNavApi3();
        if (navApi3 != null) {
            navApi3.onEditFinished(true);
        }
    }
}
