package app.ui

class RedirectSchemaFetcher(val scene: Int, val url: String) {

    suspend fun fetch() = run {
        // Makes sure the shared provider exists before the request is sent.
        RedirectSchemaProvider.instance.operator
        // The last argument is 0 here; RedirectShopSchemaFetcher sends 1.
        RedirectSchemaApiProvider.redirectSchemaApi.redirectSchema(url, scene, 0)
    }
}
