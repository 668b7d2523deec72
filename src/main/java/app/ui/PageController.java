/*
 * The contract for the object that drives a settings page. It is bound to a view and to a
 * PageConfig with its argument and saved-state bundles, and it receives the section list. The host
 * page's start, resume, pause, stop, destroy and save-state calls are forwarded to it.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelStoreOwner;

import java.util.List;

public interface PageController {
    void attachListener(HostActivity hostActivity);

    void onResumePage();

    void onPageStop();

    void initialize(Context context, ViewModelStoreOwner viewModelStoreOwner);

    void setSections(List<? extends ComponentSection> list);

    void bindPageConfig(PageConfig pageConfig, Bundle arguments, Bundle savedInstanceState);

    void onPageDestroy();

    void bindView(View view);

    void onPageStart();

    void onPagePause();

    void onSaveInstanceState(Bundle bundle);
}
