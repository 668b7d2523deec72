/*
 * Pairs save parameters with the callback that receives save outcomes; DraftCallbackAdapter
 * reaches into callback to forward results.
 */
package app.ui;

import kotlin.Unit;

public final class DraftSaveResultHandler extends DraftBaseCallback<Unit> {
    public final DraftCallback2 callback;
    public final DraftSaveParams draftSaver;

    public DraftSaveResultHandler(DraftSaveParams draftSaveParams, DraftCallback2 draftCallback2) {
        this.draftSaver = draftSaveParams;
        this.callback = draftCallback2;
    }
}
