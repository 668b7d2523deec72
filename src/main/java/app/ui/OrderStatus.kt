package app.ui

// Data class: order status with raw value
data class OrderStatus(
    val status: OrderStatusValue,
    val rawValue: String
)
