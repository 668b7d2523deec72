/*
 * Zero-argument Kotlin function reference bound to one PlaybookEditorDialog; each invoke returns
 * that dialog's edit type string.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.editor.PlaybookEditorDialog;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class PlaybookEditTypeAccessorA extends FunctionReferenceImpl implements Function0 {
	public PlaybookEditTypeAccessorA(PlaybookEditorDialog playbookEditorDialog) {
		super(0, playbookEditorDialog, PlaybookEditorDialog.class, "playbookEditType", "playbookEditType()Ljava/lang/String;", 0);
	}

	@Override // kotlin.jvm.functions.Function0
	public final Object invoke() {
		// The value is read from the dialog on every call, not captured at construction.
		return ((PlaybookEditorDialog) this.receiver).getEditType();
	}
}
