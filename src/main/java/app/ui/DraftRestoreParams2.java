/*
 * Holds the inputs of one restore: the source draft, a working temp draft, the context, lifecycle
 * owner, navigation dialog and draft listener. All fields are final, and one instance is shared by
 * every step built from it.
 */
package app.ui;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import com.ss.android.ugc.aweme.draft.model.AwemeDraft;
import com.ss.android.ugc.aweme.services.draft.IDraftListener;

import java.lang.ref.WeakReference;

public final class DraftRestoreParams2 {

    public final AwemeDraft draft;
    /**
     * Held weakly, so these params do not by themselves keep the Context from being collected.
     */
    public final WeakReference<Context> contextRef;
    public final NavigationState navigation;
    public final AwemeDraft tempDraft;
    public final IDraftListener draftListener;
    public final LifecycleOwner owner;

    public DraftRestoreParams2(WeakReference<Context> contextRef, LifecycleOwner lifecycleOwner, NavigationState bottomSheetDialog, AwemeDraft awemeDraft, AwemeDraft awemeDraft2, IDraftListener iDraftListener) {
        this.contextRef = contextRef;
        this.owner = lifecycleOwner;
        this.navigation = bottomSheetDialog;
        this.draft = awemeDraft;
        // The fifth argument becomes tempDraft. Both drafts share one type, so swapping the two
        // arguments still compiles and would silently change which draft the steps edit.
        this.tempDraft = awemeDraft2;
        this.draftListener = iDraftListener;
    }
}
