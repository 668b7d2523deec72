/*
 * Turns playbookEditType of a single bound PlaybookEditorDialog into a zero-argument Kotlin
 * function.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.editor.PlaybookEditorDialog;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class PlaybookEditTypeSecond extends FunctionReferenceImpl implements Function0 {
	@Override
	public final Object invoke() {
		// Each invoke asks the dialog again, so a changed edit type shows up on the next call.
		return ((PlaybookEditorDialog) receiver).playbookEditType();
	}

	public PlaybookEditTypeSecond(PlaybookEditorDialog dialog) {
		super(0, dialog, PlaybookEditorDialog.class, "playbookEditType", "playbookEditType()Ljava/lang/String;", 0);
	}
}
