/*
 * Three integer flags recording whether a preview showed its background, its first stream frame
 * and its widget, compared and hashed by value. addScreenStateParams reads them to build the
 * screen report and then sets all three back to 0, so each report covers only what was flagged
 * since the last one.
 */
package app.ui;

public final class PreviewScreenStateContext {
    public int isBgSet;
    public int isFirstFrameShow;
    public int isWidgetVisible;

    public PreviewScreenStateContext() {
        this(0);
    }

    public PreviewScreenStateContext(int i) {
        this.isBgSet = 0;
        this.isWidgetVisible = 0;
        this.isFirstFrameShow = 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PreviewScreenStateContext)) {
            return false;
        }
        PreviewScreenStateContext previewScreenStateContext = (PreviewScreenStateContext) obj;
        if (this.isBgSet != previewScreenStateContext.isBgSet) {
            return false;
        }
        if (this.isWidgetVisible != previewScreenStateContext.isWidgetVisible) {
            return false;
        }
        return this.isFirstFrameShow == previewScreenStateContext.isFirstFrameShow;
    }

    @Override
    public final int hashCode() {
        // Hashes in the order isBgSet, isWidgetVisible, isFirstFrameShow; for example 1, 0, 1
        // gives (1*31+0)*31+1 = 962.
        return (((this.isBgSet * 31) + this.isWidgetVisible) * 31) + this.isFirstFrameShow;
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("PreviewScreenStateContext(isBgSet=").append(this.isBgSet).append(", isWidgetVisible=").append(this.isWidgetVisible).append(", isFirstFrameShow=").append(this.isFirstFrameShow).append(')'));
    }
}
