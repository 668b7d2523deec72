/*
 * Immutable holder of nullable monitoring values: method, result code, identifiers, URL, payload
 * lengths, timestamps and durations.
 */
package app.ui

data class MonitorModel(
    val method:String?,
    val code:Int?,
    val appId:String?,
    val channel:String?,
    val containerType:String?,
    val duration:Long?,
    val url:String?,
    val requestDataLength:Int?,
    val requestSendTimestamp:Long?,
    val requestReceiveTimestamp:Long?,
    val requestDecodeDuration:Long?,
    val requestDuration:Long?,
    val responseDataLength:Int?,
    val responseEncodeDuration:Long?,
    val responseSendTimestamp:Long?,
    val responseReceiveTimestamp:Long?,
    val responseDuration:Long?
) {
    /**
     * Replaces the generated data-class text so the keys are labelled differently: appId prints as
     * appID and multiword fields in snake_case, for example requestDataLength=512 becomes
     * request_data_length=512; null fields print as null.
     */
    override fun toString(): String {
        return "MonitorModel(method=$method, code=$code, appID=$appId, channel=$channel, containerType=$containerType, duration=$duration, url=$url, request_data_length=$requestDataLength, request_send_timestamp=$requestSendTimestamp, request_receive_timestamp=$requestReceiveTimestamp, request_decode_duration=$requestDecodeDuration, request_duration=$requestDuration, response_data_length=$responseDataLength, response_encode_duration=$responseEncodeDuration, response_send_timestamp=$responseSendTimestamp, response_receive_timestamp=$responseReceiveTimestamp, response_duration=$responseDuration)"
    }
}
