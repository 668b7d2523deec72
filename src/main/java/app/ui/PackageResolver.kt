package app.ui

class PackageResolver {
    val store = EngineRegistry2()

    companion object {
        // uniqueKey is compared with packageName; the first match wins, and no match gives null.
        fun findPackage(
            uniqueKey: String,
            packageList: List<PackageEntity>,
        ): StrategyPackage? {
            val first = packageList.firstOrNull { it.packageName == uniqueKey } ?: return null
            return StrategyPackage(
                first.packageName,
                first.md5,
                first.engineType,
                first.content,
            )
        }
    }
}
