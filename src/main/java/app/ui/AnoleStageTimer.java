/*
 * Records wall-clock millisecond times for the template parsing, rendering and downloading of a
 * component. Download times come from StageListener callbacks, while parse and render times are
 * set by explicit mark calls. Every other listener callback does nothing.
 * AnolePrerenderResultHandler reads the six fields to build its timing report, and any field not
 * yet marked stays 0.
 */
package app.ui;

public final class AnoleStageTimer implements StageListener {
    /**
     * The fields form start/end pairs, one pair per stage; an end marked after its start gives a
     * positive duration.
     */
    public long templateParseStart;
    public long templateParseEnd;
    public long renderStart;
    public long renderEnd;
    public long downloadStart;
    public long downloadEnd;

    @Override
    public final void onLoadStart() {
    }

    @Override
    public final void onLoadEnd() {
    }

    @Override
    public final void onLayoutStart() {
    }

    @Override
    public final void onLayoutEnd() {
    }

    @Override
    public final void onBindStart() {
    }

    @Override
    public final void onDownloadEnd() {
        // Each call overwrites the previous value, so after repeated downloads only the latest
        // time is kept.
        this.downloadEnd = System.currentTimeMillis();
    }

    @Override
    public final void onBindEnd() {
    }

    @Override
    public final void onDownloadStart() {
        this.downloadStart = System.currentTimeMillis();
    }

    @Override
    public final void onMeasureStart() {
    }

    @Override
    public final void onMeasureEnd() {
    }

    public final void markTemplateParseStart() {
        this.templateParseStart = System.currentTimeMillis();
    }

    public final void markTemplateParseEnd() {
        this.templateParseEnd = System.currentTimeMillis();
    }

    public final void markRenderStart() {
        this.renderStart = System.currentTimeMillis();
    }

    public final void markRenderEnd() {
        this.renderEnd = System.currentTimeMillis();
    }
}
