/*
 * Kotlin property reference object for removeLoadingHUDState on GameChallengeChatroomState; get
 * reads the value through the state's getter, and callers share the single INSTANCE rather than
 * building one per use.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class RemoveLoadingHUDStateProperty extends PropertyReference1Impl {
	public static final RemoveLoadingHUDStateProperty INSTANCE = new RemoveLoadingHUDStateProperty();

	@Override
	public final Object get(Object receiver) {
		return ((GameChallengeChatroomState) receiver).getRemoveLoadingHUDState();
	}

	public RemoveLoadingHUDStateProperty() {
		super(
				GameChallengeChatroomState.class,
				"removeLoadingHUDState",
				"getRemoveLoadingHUDState()Lcom/bytedance/assem/arch/extensions/AssemEvent;",
				0
		);
	}
}
