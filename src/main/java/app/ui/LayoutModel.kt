/*
 * Describes a whole link-mic layout and converts it into LayoutModel2. The layout has an id, key,
 * version, keyed windows, ratio, container, consumer ids, layout extras and optional insets.
 * Conversion is a field-by-field copy: each window, its extra, the container and the layout extras
 * are rebuilt as their 2-suffixed counterparts, and scalars and the consumer list are handed over
 * directly.
 */
package app.ui

public data class LayoutModel(
    public var layoutId: String?,
    public var layoutKey: String,
    public var ver: Long,
    public var windows: Map<String, LayoutWindow>,
    public var ratio: Double,
    public var linkLayoutContainer: LayoutContainer,
    public var consumerList: List<Long>,
    public var layoutExtra: LinkMicLayoutExtra,
    public var customInsets: LinkMicLayoutInsets?,
) {
    /**
     * Reads each var's current value when called, so the result reflects the model only as it
     * stands at that call; null layoutId or customInsets stay null.
     */
    fun toPb(): LayoutModel2 {
        return LayoutModel2(
            layout_id = this.layoutId,
            layout_key = this.layoutKey,
            ver = this.ver,
            windows = this.windows.mapValues {
                // mapValues keeps every window's map key and replaces only the value, so the
                // result is keyed like windows.
                val window = it.value
                // run only makes ADAPTER the receiver; the block's last expression, the new
                // LayoutWindow2, becomes the map value.
                LayoutWindow2.ADAPTER.run {
                    // Arguments are positional, so their order must match LayoutWindow2's
                    // constructor; a null posIdentity gives a null identity.
                    LayoutWindow2(
                        window.id,
                        window.left,
                        window.top,
                        window.right,
                        window.bottom,
                        window.zOrder,
                        window.radius,
                        window.businessId,
                        window.configId,
                        window.posIdentity?.toProto(),
                        window.extra.let { extra ->
                            LayoutWindowExtra2.ADAPTER.run {
                                // window.extra has no null check, so each window here must carry
                                // an extra; its three strings keep their own nullability.
                                LayoutWindowExtra2(
                                    extra.multiGuestSpotExtra,
                                    extra.cohostSpotExtra,
                                    extra.multiGuestSpotNonSeiExtra
                                )
                            }
                        },
                        window.contentLinkMicId,
                        window.spotId
                    )
                }
            },
            ratio = this.ratio,
            link_layout_container = this.linkLayoutContainer.let { container ->
                LayoutContainer2.ADAPTER.run { LayoutContainer2(container.id, container.enabled) }
            },
            consumer_list = this.consumerList,
            layout_extra = this.layoutExtra.let { extra ->
                LinkMicLayoutExtra2.ADAPTER.run {
                    // The same positional copy is made for the layout-level extras, taking the
                    // multi-guest value as it is at call time.
                    LinkMicLayoutExtra2(
                        extra.multiGuestLayoutExtra,
                        extra.cohostLayoutExtra,
                        extra.multiGuestLayoutNonSeiExtra
                    )
                }
            },
            custom_insets = this.customInsets?.toBox()
        )
    }
}
