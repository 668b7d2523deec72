package app.ui

/**
 * 套餐列表
 *
 * @property originDiamondQueryData 请求返回的原始数据
 * @property showExchangeEntrance 是否显示兑换入口。true：显示，反之亦然
 * @property canExchange 是否允许兑换产品
 */
data class PackageListState(
    override val listState: ListState<BaseSelectable> = ListState(),
    val showExchangeEntrance: Boolean = false,
    val canExchange: Boolean = false,
    val originDiamondQueryData: DiamondPackageList? = null
) : ExtendedListContract<PackageListState, BaseSelectable>
