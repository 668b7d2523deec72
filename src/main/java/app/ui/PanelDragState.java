/*
 * Immutable snapshot of a panel drag: current and target panel states, drag type and phase, left
 * height, optional target height, and whether the background should transform. equals and hashCode
 * cover six of the seven fields and skip targetLeftHeight; toString lists all seven.
 */
package app.ui;

public final class PanelDragState {
    /**
     * Must be non-null, since hashCode calls hashCode on it; the same holds for dragType and
     * dragStatus.
     */
    public final PanelState15 curPanelState;
    public final DragType dragType;
    public final float leftHeight;
    public final boolean needTransformBackground;
    /**
     * May be null; hashCode counts a null target as 0.
     */
    public final PanelState15 targetPanelState;
    /**
     * A boxed, possibly null Float; it is left out of equals and hashCode.
     */
    public final Float targetLeftHeight;
    public final DragPhase dragStatus;

    public PanelDragState(boolean needTransformBackground, PanelState15 curPanelState, PanelState15 targetPanelState, DragType dragType, float leftHeight, Float targetLeftHeight, DragPhase dragStatus) {
        this.needTransformBackground = needTransformBackground;
        this.curPanelState = curPanelState;
        this.targetPanelState = targetPanelState;
        this.dragType = dragType;
        this.leftHeight = leftHeight;
        this.targetLeftHeight = targetLeftHeight;
        this.dragStatus = dragStatus;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (!(obj instanceof PanelDragState)) {
            return false;
        }
        PanelDragState panelDragState = (PanelDragState) obj;
        // State, type and phase are compared by reference and leftHeight with float ==, so two
        // snapshots that differ only in targetLeftHeight are equal.
        return this.curPanelState == panelDragState.curPanelState && this.targetPanelState == panelDragState.targetPanelState && this.dragType == panelDragState.dragType && this.leftHeight == panelDragState.leftHeight && this.dragStatus == panelDragState.dragStatus && this.needTransformBackground == panelDragState.needTransformBackground;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        int hashCode = this.curPanelState.hashCode() * 31;
        PanelState15 panelState15 = this.targetPanelState;
        // Folds the six compared fields in order (current, target, type, leftHeight bits, phase,
        // flag), multiplying the running total by 31 before each addition.
        return ((((((((hashCode + (panelState15 != null ? panelState15.hashCode() : 0)) * 31) + this.dragType.hashCode()) * 31) + Float.floatToIntBits(this.leftHeight)) * 31) + this.dragStatus.hashCode()) * 31) + ViewUtils5.hashBoolean(this.needTransformBackground);
    }

    @Override // java.lang.Object
    public final String toString() {
        StringBuilder sb = StringBuilderUtils.obtain();
        sb.append("PanelDragState(needTransformBackground=");
        sb.append(this.needTransformBackground);
        sb.append(", curPanelState=");
        sb.append(this.curPanelState);
        sb.append(", targetPanelState=");
        sb.append(this.targetPanelState);
        sb.append(", dragType=");
        sb.append(this.dragType);
        sb.append(", leftHeight=");
        sb.append(this.leftHeight);
        sb.append(", targetLeftHeight=");
        sb.append(this.targetLeftHeight);
        sb.append(", dragStatus=");
        sb.append(this.dragStatus);
        sb.append(')');
        return StringBuilderUtils.release(sb);
    }
}
