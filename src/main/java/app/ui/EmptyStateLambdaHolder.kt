/*
 * Keeps one shared composable lambda whose body composes nothing at all.
 */
package app.ui

object EmptyStateLambdaHolder {

    val emptyStateLambda: ComposableLambdaImpl = ComposableLambdaImpl(
        -1561779416,
        { _: Composer, _: Int -> },
        false
    )
}
