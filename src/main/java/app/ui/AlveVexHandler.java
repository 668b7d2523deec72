/*
 * Wraps two optional caller functions as push handler hooks. passesPreFilter rejects while
 * ShootPageChecker reports the shoot page. passesFilter is true only when blockPredicate exists
 * and returns true. buildView records the controller and asks viewBuilder for a banner. canShow
 * accepts every message, and shouldHandleType returns false for every type.
 */
package app.ui;

import com.ss.android.ugc.aweme.alvevex.api.model.AlveVexMessage;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Inner push handler for message types 117 and 2500; the block check and the banner building are
 * delegated to the given functions.
 */
public final class AlveVexHandler implements AlveVexHandler4 {

	public static final int DEFAULT_VALUE = 0;

	@Nullable
	public final Function1<AlveVexMessage, Boolean> blockPredicate;

	@Nullable
	public final Function2<AlveVexWindowController, AlveVexMessage, CustomAlveVexBanner>
		viewBuilder;

	@NotNull
	public final int[] messageTypes;

	@Nullable
	public AlveVexWindowController windowController;

	public AlveVexHandler() {
		// With both functions null, passesFilter returns false and buildView returns null.
		this(null, null);
	}

	public AlveVexHandler(
		@Nullable Function1<? super AlveVexMessage, Boolean> blockPredicate,
		@Nullable Function2<? super AlveVexWindowController, ? super AlveVexMessage, CustomAlveVexBanner>
		viewBuilder) {
		this.blockPredicate = (Function1<AlveVexMessage, Boolean>) blockPredicate;
		this.viewBuilder = (Function2<AlveVexWindowController, AlveVexMessage, CustomAlveVexBanner>) viewBuilder;
		// getMessageTypes hands back this same array, not a copy, so writes to it by a caller
		// change this handler's types.
		messageTypes = new int[]{117, 2500};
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
		// A missing predicate counts as not passing rather than as passing.
		return blockPredicate != null && blockPredicate.invoke(message);
	}

	@Override public boolean canShow(@NotNull AlveVexMessage message) {
		return true;
	}

	@Override public boolean passesPreFilter(@NotNull AlveVexMessage message) {
		return !ShootPageChecker.isInShootPage();
	}

	@Nullable
	@Override public CustomAlveVexBanner buildView(@NotNull AlveVexController controller,
		@Nullable AlveVexMessage message) {
		// The controller is stored before the null check, so windowController is updated even when
		// no banner is built.
		windowController = controller;
		AlveVexMessage msg2 = message;
		if (msg2 != null) {
			return viewBuilder != null ? viewBuilder.invoke(controller, msg2) : null;
		}
		return null;
	}
}
