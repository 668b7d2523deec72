/*
 * Carries one request's op type, stream string, keyword, generic business payload and two nullable
 * search fields.
 */
package app.ui

data class RequestParam<BIZ_REQUEST_PARAM>(val opType: Int, val streamParam: String, val keyword: String, val bizRequestParam: BIZ_REQUEST_PARAM, val enableTakoEntrance: Int?, val searchId: String?)
