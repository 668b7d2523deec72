/*
 * Returns the ISimPlayerService supplied by its PROVIDER holder, without caching it here.
 */
package app.ui;

import com.ss.android.ugc.aweme.video.simplayer.ISimPlayerService;

public final class PlayerServiceProvider2 {

    // ISimPlayerService 싱글톤 인스턴스 반환
    public static ISimPlayerService getSimPlayerService() {
        return ISimPlayerService.PROVIDER.get();
    }
}
