/*
 * Runs the homepage schema fetch on Dispatchers.IO, then hands the result to a SchemaRequestEvent
 * through TaskRunner and returns that same result to the caller.
 */
package app.ui

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class HomeSchemaRepository {

    suspend fun fetchSchema(
        schemaName: String,
        baseUrl: String,
        extraParam: String?,
        requestParam3: String,
        requestParam4: String
    ): ApiResult<String> {
        val requestEvent = SchemaRequestEvent()
        val result = withContext(Dispatchers.IO) {
            fetchHomeSchema(schemaName, baseUrl, extraParam, requestParam3, requestParam4)
        }
        TaskRunner.run {
            requestEvent.dispatch(result)
        }
        return result
    }
}
