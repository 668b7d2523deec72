/*
 * Works like AlveVexHandler but also extends EmptyAlveVexListener, and gates both stages with
 * caller functions. passesPreFilter uses preFilter and passesFilter uses postFilter; each returns
 * false when its function is null. buildView records the controller and then delegates to
 * viewBuilder. canShow accepts every message, and shouldHandleType returns false for every type.
 */
package app.ui;

import com.ss.android.ugc.aweme.alvevex.api.model.AlveVexMessage;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Inner push handler for message types 2472 and 2473, with two filter functions and a banner
 * builder supplied by the caller.
 */
public final class AlveVexHandlerWithFilter extends EmptyAlveVexListener implements AlveVexHandler4 {

	@Nullable
	public final Function1<AlveVexMessage, Boolean> preFilter;

	@Nullable
	public final Function1<AlveVexMessage, Boolean> postFilter;

	@Nullable
	public final Function2<AlveVexWindowController, AlveVexMessage, CustomAlveVexBanner>
		viewBuilder;

	@NotNull
	public final int[] messageTypes;

	@Nullable
	public AlveVexWindowController windowController;

	public AlveVexHandlerWithFilter() {
		// With all three functions null, neither filter passes and buildView returns null.
		this(null, null, null);
	}

	public AlveVexHandlerWithFilter(
		@Nullable Function1<? super AlveVexMessage, Boolean> preFilter,
		@Nullable Function1<? super AlveVexMessage, Boolean> postFilter,
		@Nullable Function2<? super AlveVexWindowController, ? super AlveVexMessage, CustomAlveVexBanner>
		viewBuilder) {
		this.preFilter = (Function1<AlveVexMessage, Boolean>) preFilter;
		this.postFilter = (Function1<AlveVexMessage, Boolean>) postFilter;
		this.viewBuilder = (Function2<AlveVexWindowController, AlveVexMessage, CustomAlveVexBanner>) viewBuilder;
		// getMessageTypes returns this array itself, so callers share it with the handler.
		messageTypes = new int[]{2472, 2473};
	}

	@Override
	public boolean shouldHandleType(int messageType, @NotNull AlveVexMessage message) {
		return false;
	}

	@NotNull
	@Override public int[] getMessageTypes() {
		return messageTypes;
	}

	@Override public boolean passesFilter(@NotNull AlveVexMessage message) {
		return postFilter != null && postFilter.invoke(message);
	}

	@Override public boolean canShow(@NotNull AlveVexMessage message) {
		return true;
	}

	@Override public boolean passesPreFilter(@NotNull AlveVexMessage message) {
		// Unlike AlveVexHandler, whose pre-filter rejects only on the shoot page, a missing
		// preFilter here rejects every message.
		return preFilter != null && preFilter.invoke(message);
	}

	@Nullable
	@Override public CustomAlveVexBanner buildView(@NotNull AlveVexController controller,
		@Nullable AlveVexMessage message) {
		// The controller is recorded even when message is null and no banner results.
		windowController = controller;
		AlveVexMessage msg3 = message;
		if (msg3 != null) {
			return viewBuilder != null ? viewBuilder.invoke(controller, msg3) : null;
		}
		return null;
	}
}
