/*
 * Zero-argument supplier of the polymerization dialog's context; getContext() is called on every
 * invoke rather than captured, so callers get what the dialog returns at that moment.
 */
package app.ui;

import android.content.Context;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.anchor.PlaybookPolymerizationDialog;

import kotlin.jvm.functions.Function0;

public final class PlaybookContextProvider extends LambdaBase implements Function0<Context> {
    public final PlaybookPolymerizationDialog dialog;

    @Override // kotlin.jvm.functions.Function0
    public final Context invoke() {
        return this.dialog.getContext();
    }

    public PlaybookContextProvider(PlaybookPolymerizationDialog playbookPolymerizationDialog) {
        super(0);
        this.dialog = playbookPolymerizationDialog;
    }
}
