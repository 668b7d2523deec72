package app.ui

class RedirectShopSchemaFetcher(val scene: Int, val url: String) {

    suspend fun fetch() = run {
        // Makes sure the shared provider exists before the request is sent.
        RedirectSchemaProvider.instance.operator
        // The last argument is 1 here; RedirectSchemaFetcher sends 0.
        RedirectSchemaApiProvider.redirectSchemaApi.redirectSchema(url, scene, 1)
    }
}
