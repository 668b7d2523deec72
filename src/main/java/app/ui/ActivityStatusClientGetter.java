/*
 * Wraps an ActivityStatusClient in a Kotlin zero-argument function whose invoke asks that client
 * for its latest status on each call.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActivityStatusClientGetter extends Lambda implements Function0<Object>
{


	@Override
	public Object invoke()
	{
		return this.client.getLatestStatus();
	}

	public final ActivityStatusClient client;

	public ActivityStatusClientGetter(ActivityStatusClient client)
	{
		// Arity 0 matches Function0, since invoke takes no arguments.
		super(0);
		this.client = client;
	}
}
