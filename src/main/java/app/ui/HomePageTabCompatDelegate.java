/*
 * Forwards every home-page tab compat call to one service instance. The instance is looked up
 * once, when the shared INSTANCE is built. Callers such as the stability-data factory use INSTANCE
 * to read compat status, compat info and filter results without fetching the service themselves.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.homepage.ui.view.tab.top.ITabStrip;
import com.ss.android.ugc.aweme.main.spi.HomePageTabCompatServiceImpl;
import com.ss.android.ugc.aweme.spi.HomePageTabCompatService;

import java.util.Map;
import java.util.concurrent.ExecutorService;

public final class HomePageTabCompatDelegate implements HomePageTabCompatService {
    public static final HomePageTabCompatDelegate INSTANCE = new HomePageTabCompatDelegate();
    /**
     * Resolved a single time at construction. Each method below returns whatever this object
     * returns, with nothing cached or changed on the way.
     */
    public final HomePageTabCompatService service = HomePageTabCompatServiceImpl.get();

    @Override
    public final ExecutorService getExecutorService() {
        return this.service.getExecutorService();
    }

    @Override
    public final void preload() {
        this.service.preload();
    }

    @Override
    public final ITabStrip createTabStrip(Fragment fragment) {
        return this.service.createTabStrip(fragment);
    }

    @Override
    public final boolean isCompatEnabled() {
        return this.service.isCompatEnabled();
    }

    @Override
    public final String getCompatInfo() {
        return this.service.getCompatInfo();
    }

    @Override
    public final Map<String, Map<String, Boolean>> getFilterResult() {
        return this.service.getFilterResult();
    }

}
