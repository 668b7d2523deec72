/*
 * Builds a composed modifier whose press events go to onClick through PressModifiers.onPress.
 */
package app.ui

fun Modifier.withPadding(
    onClick: (Any?) -> Unit
): Modifier = composed(this, AspectRatioAlignment.Default) { modifier: Modifier, composer: Composer, changed: Int ->
    PressModifiers.onPress(modifier, null, onClick, composer, changed)
}
