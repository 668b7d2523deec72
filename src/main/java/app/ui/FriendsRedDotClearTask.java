/*
 * Stores 0 under the current user's id in FriendsTabKevaStore storage inside a trace span and
 * returns Unit. The shared INSTANCE holds no state because the user id is read on every call. The
 * cast requires the located service to be an AccountUserServiceImpl.
 */
package app.ui;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class FriendsRedDotClearTask<V> implements Callable {
	public static final FriendsRedDotClearTask INSTANCE = new FriendsRedDotClearTask();

	@Override
	public final Object call() {
		TraceLogger.begin("FriendsTabRedDotDowngradeManager@4573.clearNotEnterFriendsNum$1");
		FriendsTabKevaStore.INSTANCE.getClass();
		FriendsTabKevaStore.storage.storeInt(((AccountUserServiceImpl) ServiceLocator31.getService()).getCurUserId(), 0);
		Unit unit = Unit.INSTANCE;
		TraceLogger.end("FriendsTabRedDotDowngradeManager@4573.clearNotEnterFriendsNum$1");
		return unit;
	}
}
