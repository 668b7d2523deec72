/*
 * Holds the pending observer callbacks and state reducers that RxStoreImpl guards with this
 * object's lock; reducerQueue is not final because flushReducers replaces the whole list.
 */
package app.ui;

import java.util.LinkedList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RxStoreQueues<S> {
	public final LinkedList<Function1<S, Unit>> observerQueue = new LinkedList<>();
	public LinkedList<Function1<S, S>> reducerQueue = new LinkedList<>();
}
