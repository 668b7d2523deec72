/*
 * Wraps the isAIGenerate flag of one bound PlaybookEditorDialog as a zero-argument Kotlin
 * function.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.editor.PlaybookEditorDialog;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class AiGenerateFlagFirst extends FunctionReferenceImpl implements Function0 {
	@Override
	public final Object invoke() {
		return ((PlaybookEditorDialog) receiver).isAIGenerate();
	}

	public AiGenerateFlagFirst(PlaybookEditorDialog dialog) {
		// Arity 0 and the bound dialog as receiver; the name and signature only describe the
		// reference.
		super(0, dialog, PlaybookEditorDialog.class, "isAIGenerate", "isAIGenerate()Z", 0);
	}
}
