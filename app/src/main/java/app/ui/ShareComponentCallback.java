/*
 * Declares lifecycle hooks for a share component, create, view created, start, stop and destroy,
 * plus a hook for when its share package is ready, on top of PanelStateListener5.
 */
package app.ui;

import android.os.Bundle;
import android.view.View;

import com.ss.android.ugc.aweme.sharer.model.SharePackage;

public interface ShareComponentCallback extends PanelStateListener5 {

    void onCreate(Bundle bundle);

    void onDestroy();

    void onSharePackageReady(SharePackage sharePackage);

    void onStart();

    void onStop();

    void onViewCreated(View view, Bundle bundle);
}
