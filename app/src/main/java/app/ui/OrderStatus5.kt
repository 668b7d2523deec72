package app.ui

/**
 * The state of a purchase order; UNDEFINED before it is known.
 */
enum class OrderStatus5 {
    UNDEFINED
}
