package app.ui

// Runs the searcher's business-data loader for the given keys and returns its result.
private suspend fun assembleBusinessDataCoroutine2(
    originalFunction: ContactSearcher,
    result: List<String>
): Any? {
    // Suspends until the loader finishes and returns its result unchanged.
    return originalFunction.businessDataFetcher(result)
}
