/*
 * Singleton reference for the position property of RepostFeedEntranceState; get casts the argument
 * to that class and returns its position field.
 */
package app.ui;

import unnamed.RepostFeedEntranceState;

public final class RepostFeedPositionAccessor extends StatePropertyReference {

	public static final RepostFeedPositionAccessor INSTANCE = new RepostFeedPositionAccessor();

	public RepostFeedPositionAccessor() {
		super(RepostFeedEntranceState.class, "position", "getPosition()LRepostFeedEntrancePosition;", 0);
	}

	@Override
	public final Object get(Object obj) {
		return ((RepostFeedEntranceState)obj).position;
	}
}
