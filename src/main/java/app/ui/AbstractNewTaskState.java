/*
 * Base bridge method for newTaskState. Its constructor fixes the name and PRIVATE access, and it
 * names NewTaskStateParams and NewTaskStateResult as its models. It leaves handle to subclasses
 * such as NewTaskStateHandler.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class AbstractNewTaskState extends BaseBridgeMethod2<NewTaskStateParams, NewTaskStateResult> {
	public static final Map<String, Object> DEFAULTS = MapUtils4.mapOf(new Pair<>("TicketID", "36820"));
	/**
	 * The metadata lists the parameter keys in the order stateName, comment, version,
	 * minAppVersion, parameter, and names state as the result key.
	 */
	@BridgeMethodMeta(name = "newTaskState", params = {"stateName", "comment", "version", "minAppVersion", "parameter"}, results = "state")
	public final String name;
	public final AccessLevel access;

	public AbstractNewTaskState() {
		name = "newTaskState";
		access = AccessLevel.PRIVATE;
	}

	/**
	 * The accessors are final, so a subclass cannot change the name, access level or model
	 * classes.
	 */
	@Override
	public final AccessLevel getAccess() {
		return access;
	}

	@Override
	public final String getName() {
		return name;
	}

	@Override
	public final Class<? extends NewTaskStateParams> provideParamModel() {
		return NewTaskStateParams.class;
	}

	@Override
	public final Class<? extends NewTaskStateResult> provideResultModel() {
		return NewTaskStateResult.class;
	}
}
