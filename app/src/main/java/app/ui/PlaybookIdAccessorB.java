/*
 * Zero-argument Kotlin function reference bound to one PlaybookEditorDialog; each invoke returns
 * that dialog's playbook id as a boxed Long.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.editor.PlaybookEditorDialog;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class PlaybookIdAccessorB extends FunctionReferenceImpl implements Function0 {
	public PlaybookIdAccessorB(PlaybookEditorDialog playbookEditorDialog) {
		super(0, playbookEditorDialog, PlaybookEditorDialog.class, "playbookId", "playbookId()Ljava/lang/Long;", 0);
	}

	@Override // kotlin.jvm.functions.Function0
	public final Object invoke() {
		// The id is read from the dialog on every call, not captured at construction.
		return ((PlaybookEditorDialog) this.receiver).getPlaybookId();
	}
}
