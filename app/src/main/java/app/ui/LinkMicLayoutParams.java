/*
 * Plain carrier for a co-host layout: canvas size, window width and height ratios, and a map of
 * further named values, which it can only format as text.
 */
package app.ui;

import java.util.Map;

public final class LinkMicLayoutParams {
    public int canvasWidth;
    public int canvasHeight;
    public float windowWidthRatio;
    public float windowHeightRatio;
    /**
     * Nothing here assigns it, so it may be null, and StringBuilder then appends the text null.
     */
    public Map<String, ? extends Object> extraParams;

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("LinkMicLayoutParams{");
        sb.append("canvasWidth=");
        sb.append(this.canvasWidth);
        sb.append(", canvasHeight=");
        sb.append(this.canvasHeight);
        sb.append(", windowWidthRatio=");
        sb.append(this.windowWidthRatio);
        sb.append(", windowHeightRatio=");
        sb.append(this.windowHeightRatio);
        sb.append(", extraParams=");
        sb.append(this.extraParams);
        return sb.toString();
    }
}
