/*
 * Describes one prefetch target: its parsed schema data, its route, a fresh metadata object and a
 * map from route key to in-flight or finished request. GetPrefetchedResultContinuation searches
 * these request maps by key.
 */
package app.ui;

import com.ss.android.ugc.aweme.minis.common.SchemaParserData;
import com.ss.android.ugc.aweme.minis.perf.prefetch.model.MinisPrefetchRoute;

import java.util.LinkedHashMap;
import java.util.Map;

public final class MinisPrefetchEntry {
	public final MinisPrefetchMetadata metadata;
	public final Map<String, MinisPrefetchRequest> requests;
	public final SchemaParserData schemaData;
	public final MinisPrefetchRoute route;

	public MinisPrefetchEntry(SchemaParserData schemaData, MinisPrefetchRoute route) {
		this.schemaData = schemaData;
		this.route = route;
		this.metadata = new MinisPrefetchMetadata();
		// Must stay a LinkedHashMap, because the lookup casts requests to LinkedHashMap before
		// calling get.
		this.requests = new LinkedHashMap<>();
	}
}
