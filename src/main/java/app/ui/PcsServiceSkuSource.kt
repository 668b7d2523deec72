package app.ui

/**
 * Assem extra param.
 */
data class PcsServiceSkuSource(val param: ServiceSkuParam) : ExtraParamMarker
