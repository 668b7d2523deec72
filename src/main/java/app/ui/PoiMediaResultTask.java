/*
 * Deferred task that passes metaReadDuration to the service's trackReadMetaDataDuration, then
 * replays an album result through AlbumRestoreHandler with fixed request parameters.
 */
package app.ui;

import android.content.Intent;

import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.poi.videopublish.IPoiVideoPublishService;
import com.ss.android.ugc.aweme.poi_api.service.IPoiService;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PoiMediaResultTask extends LambdaBase implements Function0 {
    public final long metaReadDuration;
    public final HostActivity activity;
    public final boolean isFromAlbum;
    public final Intent data;
    public final DiContainer container;
    public final int requestCode;
    public final long startTime;
    public final long endTime;
    public final int mediaType;
    public final int position;

    @Override
    public final Object invoke() {
        ((IPoiVideoPublishService) ServiceManager.get().getService(IPoiService.class)).trackReadMetaDataDuration(this.metaReadDuration);
        AlbumRestoreHandler.handleResult(this.activity, this.isFromAlbum, this.data, this.container, this.requestCode, this.startTime, this.endTime, this.mediaType, this.position);
        return Unit.INSTANCE;
    }

    public PoiMediaResultTask(long j, HostActivity hostActivity, boolean z, Intent intent, DiContainer diContainer) {
        super(0);
        this.metaReadDuration = j;
        this.activity = hostActivity;
        this.isFromAlbum = z;
        this.data = intent;
        this.container = diContainer;
        // Only the first five values come from the caller; request code 11, zero start and end,
        // media type 1 and position -1 are fixed for every instance.
        this.requestCode = 11;
        this.startTime = 0L;
        this.endTime = 0L;
        this.mediaType = 1;
        this.position = -1;
    }
}
