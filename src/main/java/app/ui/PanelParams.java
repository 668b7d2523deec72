/*
 * Mutable bundle of panel creation inputs. The layout, player config and toggles are fresh per
 * instance, and the manager is held behind a lazy value.
 */
package app.ui;

import app.lambda.PanelManagerFactory;

import androidx.fragment.app.Fragment;

public final class PanelParams {
    public Fragment fragment;
    public final LazyValue managerLazy = LazyFactory2.create(new PanelManagerFactory(13));
    public final PanelLayout layout = new PanelLayout(0);
    public final PanelPlayerConfig playerConfig = new PanelPlayerConfig();
    public final PanelToggles flags = new PanelToggles();
}
