/*
 * Runs one prefetch pass for a session. It parses the "prefetch" object of the schema JSON into
 * routes, keeps the routes whose path pattern matches the session's schema path, and starts one
 * request per route config. Session entries are keyed by route path and created only once, while
 * each run rebuilds the entry's requests before firing them. Errors from building or starting a
 * request are stored on that request's result, and asynchronous results go through onResult.
 */
package app.ui

import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.google.gson.s
import com.ss.android.ugc.aweme.minis.perf.prefetch.model.MinisPrefetchRoute

class MinisPrefetchTask(private val prefetcher: MinisPrefetchSession, private val schema: String) {
    fun run() {
        // The begin and end calls use the same label to bracket the whole pass for tracing.
        TraceLogger.begin("MinisPrefetcher@40be.prefetch$1")
        val prefetchSession = prefetcher
        val schemaData = prefetchSession.schemaData
        // collect all routes from json
        val routes = mutableListOf<MinisPrefetchRoute>()
        // Only String keys are used, and a null from parseRoute drops that route. An exception of
        // type s stops parsing but keeps the routes already collected.
        try {
            val map = GsonProtectorUtils.fromJson(
                JsonParser2.gson(),
                schema,
                MutableMap::class.java
            )
            val obj = map["prefetch"]
            if (obj is Map<*,*>) {
                for (entry in obj.entries) {
                    val key = entry.key
                    val value = entry.value
                    if (key !is String) continue
                    val route = MinisPrefetchRouteParser.parseRoute(value, key)
                    if (route != null) routes.add(route)
                }
            }
        } catch (e: s) {
            // malformed config: nothing to prefetch
        }

        // match routes against the schema path
        if (routes.isNotEmpty()) {
            val routesToPrefetch = mutableListOf<MinisPrefetchRoute>()
            for (r in routes) {
                val pathToMatch = schemaData.pathWithOutParams ?: ""
                val routePath = r.path
                val interceptMatch: Boolean
                // A route matches when both paths, each given a leading slash, split into the same
                // number of segments and every route segment either equals the path segment or
                // starts with ':'. For example, /item/:id matches item/42 but not /item/42/x.
                run l1@{
                    var pathToMatch =
                        if (!pathToMatch.startsWith("/")) "/$pathToMatch" else pathToMatch
                    val routePath = if (!routePath.startsWith("/")) "/$routePath" else routePath
                    val pathToMatchSegs = pathToMatch.split("/")
                    val routePathSegs = routePath.split("/")
                    if (pathToMatchSegs.size != routePathSegs.size) {
                        interceptMatch = false
                        return@l1
                    }

                    val matchParams: MutableMap<String, Any?> = LinkedHashMap()
                    val size =
                        if (pathToMatchSegs.size > routePathSegs.size) routePathSegs.size else pathToMatchSegs.size
                    for (i in 0..<size) {
                        val pathSeg = ListProtector.get(pathToMatchSegs, i) as String
                        var routeSeg = ListProtector.get(routePathSegs, i) as String
                        if (pathSeg != routeSeg) {
                            if (routeSeg.startsWith(":")) {
                                matchParams[routeSeg.substring(1)] = pathSeg
                            } else {
                                interceptMatch = false
                                return@l1 // not match just return false
                            }
                        }
                    }
                    val params = matchParams

                    interceptMatch = true
                    params.clear()
                    params.putAll(params)
                }

                if (interceptMatch) {
                    routesToPrefetch.add(r)
                }
            }

            // only handle matched routes
            for (route in routesToPrefetch) {
                if (prefetchSession.entries[route.path] == null) {
                    // An existing entry for this route path is reused, keeping the schemaData and
                    // metadata from its first run.
                    prefetchSession.entries[route.path] =
                        MinisPrefetchEntry(schemaData, route)
                }

                // start action
                val entry = prefetchSession.entries[route.path]
                if (entry != null) {
                    // Requests under the same config key are replaced, while requests under other
                    // keys stay in the map and are fired again below.
                    for ((key, requestConfig) in entry.route.configs) {
                        val newRequest = MinisPrefetchRequest(entry.route.path, entry.schemaData, requestConfig, entry.metadata)
                        entry.requests[key] = newRequest
                    }

                    for (request in entry.requests.values) {
                        val deferredPrefetch = request
                        // Errors from buildUrl and from the synchronous part of fetch are caught
                        // here, so one failing request does not stop the others.
                        try {
                            val url = deferredPrefetch.buildUrl()
                            Logger3.w(
                                "MinisPrefetchWorker",
                                "[MinisPrefetch] build prefetch url: $url"
                            )
                            deferredPrefetch.fetch(url)
                        } catch (e: Throwable) {
                            deferredPrefetch.result = MinisPrefetchResponse(error = e)
                        }
                    }
                }
            }
        }
        TraceLogger.end("MinisPrefetcher@40be.prefetch$1")
    }
}
