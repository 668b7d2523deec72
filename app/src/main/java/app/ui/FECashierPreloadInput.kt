package app.ui

//FE收银台Preload输入参数
data class FECashierPreloadInput(val schema: String?, val isRetry:Boolean)
