/*
 * Wraps another TextStateSource. Enabled checks, scrolling and pixel conversion go to the
 * delegate, while focus and hover come from two derived states computed from the bounds source.
 */
package app.ui

import kotlin.jvm.internal.AwS550S0100000_23

class DelegatingTextState(@JvmField val delegate: TextStateSource, boundsSource: PreviewLoader) : TextStateSource {
    @JvmField val focusedState = StateFactory9.derivedStateOf(AwS550S0100000_23(boundsSource, 559))
    @JvmField val hoveredState = StateFactory9.derivedStateOf(AwS550S0100000_23(boundsSource, 558))
    override fun isEnabled(): Boolean = delegate.isEnabled()
    override suspend fun scroll(priority: ScrollPriority, function: suspend OffsetSource.() -> Unit) = delegate.scroll(priority, function)
    /**
     * The derived value is cast to Boolean, so any other type throws ClassCastException.
     */
    override fun isFocused(): Boolean = focusedState.getValue() as Boolean
    override fun isHovered(): Boolean = hoveredState.getValue() as Boolean
    override fun toPixels(f: Float): Float = delegate.toPixels(f)
}
