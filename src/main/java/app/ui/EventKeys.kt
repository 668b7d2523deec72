/*
 * Holds two CompetitionItem2 keys, each with a no-op three-argument callback and false.
 */
package app.ui

object EventKeys {
    val pollKey = CompetitionItem2(997835932, { _: Any?, _: Any?, _: Array<Any?>? -> }, false)

    val pollKeySecond = CompetitionItem2(2105616367, { _: Any?, _: Any?, _: Array<Any?>? -> }, false)
}
