/*
 * Looks up a parser by the event's name in a map built by configureParsersByChannel and held in a
 * DeferredValue2 from LazyFactory2, then asks that parser to create the result for the event.
 */
package app.ui

class ChannelResultDispatcher : ResourceProvider {
    val parsersByChannel: DeferredValue2<Map<String, RechargeStrategyFactory>> =
        LazyFactory2.create { configureParsersByChannel() }

    companion object {
        /**
         * Builds the parser map keyed by channel.
         */
        fun configureParsersByChannel(): Map<String, RechargeStrategyFactory> {
            val byEvent = HashMap<String, RechargeStrategyFactory>()
            byEvent[Constants2.EVENT_FE_RECHARGE_SETTLEMENT] = NoOpRechargeResultParser()
            byEvent[Constants2.OUTPUT_EVENT_RECHARGE_TIKTOK] = TiktokRechargeResultParser()
            return byEvent
        }
    }

    override fun provide(event: Js2NativeEvent): MarkerInterface2? {
        // An event name with no entry in the map gives a null parser, so provide returns null;
        // only the two registered event names can produce a result.
        val parser = (parsersByChannel.value as Map<*, *>)[event.eventName] as RechargeStrategyFactory?
        return parser?.create(event)
    }
}
