/*
 * Exposes playbookId of one bound PlaybookEditorDialog as a zero-argument Kotlin function
 * returning a Long.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.editor.PlaybookEditorDialog;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class PlaybookIdFirst extends FunctionReferenceImpl implements Function0 {
	@Override
	public final Object invoke() {
		// The id is read from the dialog on each call and returned as is.
		return ((PlaybookEditorDialog) receiver).playbookId();
	}

	public PlaybookIdFirst(PlaybookEditorDialog dialog) {
		super(0, dialog, PlaybookEditorDialog.class, "playbookId", "playbookId()Ljava/lang/Long;", 0);
	}
}
