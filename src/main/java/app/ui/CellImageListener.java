/*
 * Image-load listener for one result cell that reports how long a sticker took to appear once its
 * final image is set. It measures from the timestamp in the results view model's page state to
 * now. It sends that time with the result's one-based position, the generate-more flag and the
 * base view model's remix info. The remaining load callbacks do nothing.
 */
package app.ui;

import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.os.SystemClock;
import android.view.View;

import com.ss.android.ugc.aweme.socialavatar.mixstudio.resultspage.v1.ResultV1Cell;

public final class CellImageListener implements ImageRequestListener {
    public final ResultV1Cell cell;
    public final ResultItem owner;

    public CellImageListener(ResultItem owner, ResultV1Cell cell) {
        this.owner = owner;
        this.cell = cell;
    }

    @Override
    public final void onFinalImageSet(Uri uri, View view, ImageInfo imageInfo, Animatable animatable) {
        ImagineStudioReport imagineStudioReport = ImagineStudioReport.INSTANCE;
        // Positions are reported one-based, so index 0 is sent as 1.
        int i = this.owner.index + 1;
        // elapsedRealtime is in milliseconds; for example, a state timestamp of 10000 read at
        // 12500 reports 2500.
        long elapsedRealtime = SystemClock.elapsedRealtime() - ((PageState) this.cell.getResultsViewModel().getState()).timestamp;
        boolean z = this.owner.isGenerateMore;
        RemixInfo remixInfo = this.cell.getBaseViewModel().getRemixInfo();
        imagineStudioReport.getClass();
        ImagineStudioReport.reportStickerLoadDuration(i, elapsedRealtime, z, remixInfo);
    }

    @Override
    public final void onIntermediateImageSet(Uri uri, ImageInfo imageInfo) {
    }

    @Override
    public final void onLoadFailed(Uri uri, Throwable th) {
    }

    @Override
    public final void onSubmit(Uri uri) {
    }

    @Override
    public final void onViewLoadFailed(Uri uri, View view, Throwable th) {
    }

    @Override
    public final void onViewReset(Uri uri, View view) {
    }
}
