/*
 * Initializes the channel with the client's appId, then reports an InitSdkResultEvent naming the
 * step and returns Unit, ignoring its input. An exception from initChannel propagates before any
 * event is sent.
 */
package app.ui

internal class InitChannelStep(
    val channelManager: IapChannel,
    val callback: ProductResultCallback,
    val clientInfo: ClientInfoProvider2,
) : OrderStep<Any?, Any?> {

    override val name: String
        get() = "initChannel"

    override suspend fun perform(input: Any?): Any? {
        channelManager.initChannel(clientInfo.appId)
        callback.onResult(
            EventResult(EventParams.InitSdkResultEvent) {
                buildString {
                    append("方法调用结束：")
                    append(name)
                    append("， output: Unit")
                }
            },
        )
        return Unit
    }

}
