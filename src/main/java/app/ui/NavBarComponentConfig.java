/*
 * Configures the order submit navigation bar component under the key "osp_navigation_bar". It
 * reports itself disabled and accepts any non-null data. Its spec comes from
 * NavigationBarDataMerger, and it creates the component as a class reference to
 * PoiOrderSubmitNavBarAssem. It supplies no card holder and no service.
 */
package app.ui;

import com.ss.android.ugc.aweme.poi.osp.component.PoiOrderSubmitNavBarAssem;
import com.ss.android.ugc.aweme.poi.osp.repo.model.NavigationBarData;
import com.ss.android.ugc.aweme.slash.component.BaseComponentData;

public final class NavBarComponentConfig implements SlashComponentFactory {
    @Override
    public String getKey() {
        return "osp_navigation_bar";
    }

    @Override
    public boolean isEnabled() {
        return false;
    }

    @Override
    public boolean checkData(BaseComponentData data, boolean isSslhd) {
        // The isSslhd flag is ignored; only nullness decides validity.
        return (data != null);
    }

    @Override
    public ComponentSpec2<NavigationBarData> createSpec() {
        return new NavigationBarDataMerger();
    }

    @Override
    public KClassRef2 createComponent(BaseComponentData data, PoiDataSource sourceType) {
        return ReflectionFactoryHolder.createKClass(PoiOrderSubmitNavBarAssem.class);
    }

    @Override
    public PoiComponentProvider getCardHolder() {
        return null;
    }

    @Override
    public BindableSlashItem service() {
        return null;
    }

}
