/*
 * Carries the values that describe the boards page (entrance, anchor and room ids, preview mode
 * and two permission flags) as a data class implementing HierarchyData, with its own hashCode and
 * toString while equals stays the one generated from all six properties.
 */
package app.ui

data class BoardPageHierarchyData(val showEntrance: String?, val anchorId: String?, val roomId: String?, val isPreview: Boolean, val hasGeneralBoardPermission: Boolean, val hasFullCustomizationBoardPermission: Boolean) : HierarchyData {
    override fun hashCode(): Int {
        // Null strings hash as 0, and the six values are folded with factor 31 in an order
        // different from the constructor's, which still agrees with equals since both cover the
        // same fields.
        var result = showEntrance?.hashCode() ?: 0
        result = result * 31 + isPreview.hashCode()
        result = result * 31 + (anchorId?.hashCode() ?: 0)
        result = result * 31 + (roomId?.hashCode() ?: 0)
        result = result * 31 + hasGeneralBoardPermission.hashCode()
        result = result * 31 + hasFullCustomizationBoardPermission.hashCode()
        return result
    }

    override fun toString(): String {
        // The printed label is LiveBoardPageHierarchyData rather than the class name.
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("LiveBoardPageHierarchyData(showEntrance=").append(showEntrance)
                .append(", isPreview=").append(isPreview).append(", anchorId=").append(anchorId).append(", roomId=")
                .append(roomId).append(", hasGeneralBoardPermission=").append(hasGeneralBoardPermission)
                .append(", hasFullCustomizationBoardPermission=").append(hasFullCustomizationBoardPermission).append(')'))
    }
}
