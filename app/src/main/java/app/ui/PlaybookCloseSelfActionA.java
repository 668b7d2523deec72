/*
 * Kotlin function reference bound to one receiver object; each invoke closes that receiver as a
 * sheet fragment and returns Unit.
 */
package app.ui;

import com.bytedance.android.live.design.view.sheet.LiveSheetFragment;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.editor.PlaybookEditorDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class PlaybookCloseSelfActionA extends FunctionReferenceImpl implements Function0 {
	public PlaybookCloseSelfActionA(Object obj) {
		// Arity 0; the owner, name and signature here are reflection metadata, not what invoke
		// runs.
		super(0, obj, PlaybookEditorDialog.class, "closeSelf", "closeSelf()V", 0);
	}

	@Override // kotlin.jvm.functions.Function0
	public final Object invoke() {
		((LiveSheetFragment) this.receiver).close(1);
		return Unit.INSTANCE;
	}
}
