package app.ui

import kotlin.jvm.internal.AFwS202S0000000_24

object BoardsPageKeys {

	@JvmField
	val cacheKeyA = LazyFactory.create(AFwS202S0000000_24.`get$arr$`(473))

	@JvmField
	val cacheKeyB = LazyFactory.create(AFwS202S0000000_24.`get$arr$`(474))

	@JvmField
	val cacheKeyC = LazyFactory.create(AFwS202S0000000_24.`get$arr$`(476))

	@JvmField
	val cacheKeyD = LazyFactory.create(AFwS202S0000000_24.`get$arr$`(477))

	@JvmField
	val cacheKeyE = LazyFactory.create(AFwS202S0000000_24.`get$arr$`(478))

	@JvmField
	val cacheKeyF = LazyFactory.create(AFwS202S0000000_24.`get$arr$`(475))

	@JvmField
	val cacheKeyG = LazyFactory.create(AFwS202S0000000_24.`get$arr$`(472))

	@JvmField
	val cacheKeyH = LazyFactory.create(AFwS202S0000000_24.`get$arr$`(479))
}
