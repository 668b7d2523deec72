/*
 * Per-session prefetch state: entries keyed by string, the schema data, a route parser and a
 * coroutine scope. The scope runs on the executor returned by ViewUtils5.newExecutor.
 */
package app.ui;

import com.ss.android.ugc.aweme.minis.common.SchemaParserData;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;

public final class MinisPrefetchSession {
	public final Map<String, MinisPrefetchEntry> entries;
	public final TaskScope scope;
	public final SchemaParserData schemaData;
	public final MinisPrefetchRouteParser routeParser;

	public MinisPrefetchSession(String id, SchemaParserData schemaData) {
		this.schemaData = schemaData;
		this.routeParser = new MinisPrefetchRouteParser();
		// Insertion order matters: the lookup walks entries in this order and returns the first
		// match.
		this.entries = new LinkedHashMap<>();
		ExecutorService executorService = ViewUtils5.newExecutor();
		// Work launched in this session's scope is dispatched onto the executor obtained just
		// above.
		this.scope = CoroutineScopeFactory2.create(new ExecutorDispatcher(executorService));
	}
}
