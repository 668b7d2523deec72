/*
 * Base definition of the getPlaybookTagList bridge method. It fixes the method name, private
 * access and the parameter and result model classes, and leaves handle to subclasses.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class PlaybookTagListBridge extends BaseBridgeMethod2<PlaybookTagListParams, PlaybookTagListResultModel> {
	public final AccessLevel access;

	/**
	 * The annotation declares no parameters and a single result key, tagAggregations, matching the
	 * result model.
	 */
	@BridgeMethodInfo(name = "getPlaybookTagList", params = "", results = "tagAggregations")
	public final String name;

	public PlaybookTagListBridge() {
		this.name = "getPlaybookTagList";
		this.access = AccessLevel.PRIVATE;
	}

	@Override
	public final AccessLevel getAccess() {
		return this.access;
	}

	@Override
	public final String getName() {
		return this.name;
	}

	@Override
	public final Class<? extends PlaybookTagListParams> provideParamModel() {
		return PlaybookTagListParams.class;
	}

	@Override
	public final Class<? extends PlaybookTagListResultModel> provideResultModel() {
		return PlaybookTagListResultModel.class;
	}

	public static final Map<String, Object> extraParams = MapUtils4.of(new Pair<>("TicketID", "36838"));
}
