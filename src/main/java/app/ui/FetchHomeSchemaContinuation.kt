/*
 * Requests a named homepage schema from the wallet home API at the given base URL and turns the
 * outcome into an ApiResult<String>. The raw response goes through ResponseMapper. A success only
 * counts if its schema passes SchemaChecker. Any throw, from building the API to the cast below,
 * becomes an ApiExceptionResult.
 */
package app.ui

import com.ss.android.ugc.aweme.home.repo.network.WalletHomeApi
import com.ss.android.ugc.aweme.home.repo.network.data.HomeSchemaResponse
import com.ss.android.ugc.aweme.home.repo.network.data.HomepageSchemaRequest

internal suspend fun fetchHomeSchema(
    schemaName: String,
    baseUrl: String,
    extraParam: String?,
    requestParam3: String,
    requestParam4: String
): ApiResult<String> {
    TraceLogger.traceBegin("GetSchemaUseCase@5ec9.internalInvoke\$2")
    val result = try {
        val api = WalletHomeApi.create(baseUrl)
        // A null extraParam is sent as an empty string.
        val req = HomepageSchemaRequest(
            extraParam ?: "",
            RequestParamProvider.provide(),
            requestParam3,
            requestParam4
        )
        val resp = api.consultHomepageSchema(schemaName, req)
        when (val mapped = ResponseMapper.mapNetworkResult(resp)) {
            is ApiSuccess<*> -> {
                // A successful payload that is not a HomeSchemaResponse throws on the cast and
                // lands in the catch. A null schema becomes "" and still goes through isValid; if
                // it fails, the result is an ApiError.
                val schema = (mapped.data as HomeSchemaResponse).schema ?: ""
                if (SchemaChecker.isValid(schema)) ApiSuccess(schema) else ApiError()
            }
            is ApiError -> mapped
            is ApiExceptionResult -> mapped
        }
    } catch (e: Throwable) {
        ApiExceptionResult(e)
    }

    // The trace is always closed, because the catch returns a value instead of rethrowing.
    TraceLogger.traceEndAndReset("GetSchemaUseCase@5ec9.internalInvoke\$2")
    return result
}
