/*
 * Builds an AiPlaybookListPanel for a given Context, combining the request, the fragment's room id
 * and both settings held in PlaybookEventReporter2.source.
 */
package app.ui;

import android.content.Context;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.anchor.playbooklist.PlaybookAIListFragment;

import kotlin.jvm.functions.Function1;

public final class AiPlaybookPanelFactory extends LambdaBase implements Function1 {
	public final AiPlaybookRequest request;
	public final PlaybookAIListFragment fragment;

	@Override
	public final Object invoke(Object obj) {
		// The argument must be a Context, or the cast throws.
		Context context = (Context) obj;
		ConfigHolder9 config;
		// The source and the fragment's roomId are read when invoke runs, not when the factory is
		// built.
		return new AiPlaybookListPanel(context, (config = PlaybookEventReporter2.source).primary, config.secondary, request, fragment.roomId, false);
	}

	public AiPlaybookPanelFactory(AiPlaybookRequest request, PlaybookAIListFragment fragment) {
		super(1);
		this.request = request;
		this.fragment = fragment;
	}
}
