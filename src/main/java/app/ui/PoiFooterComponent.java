/*
 * Factory for the "poi_footer" component, whose data type is PoiBottomBarModule. When the
 * component is built, it takes the detail response from the page context and asks the page's
 * detail-type ability to map that response to a type level. The permanent bottom bar is chosen
 * only when regional mode is on and that level is not regional; every other case, including a
 * failed or missing lookup, falls back to the regular bottom bar. It accepts any non-null data and
 * reports itself disabled.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.poi.detail.container.IPoiDetailTypeAbility;
import com.ss.android.ugc.aweme.poi.detail.container.PoiListApi;
import com.ss.android.ugc.aweme.poi.detail.container.bottom.PoiBottomBarModule;
import com.ss.android.ugc.aweme.poi.detail.container.bottom.PoiDetailPermanentBottomBarAssem;
import com.ss.android.ugc.aweme.poi.detail.container.ui.PoiDetailBottomBarAssem;
import com.ss.android.ugc.aweme.slash.component.BaseComponentData;

public final class PoiFooterComponent implements SlashComponentFactory {

    @Override
    public boolean isEnabled() {
        return false;
    }

    @Override
    public ComponentSpec2<PoiBottomBarModule> getSpec() {
        return new PoiBottomBarDataType();
    }

    @Override
    public String getComponentName() {
        return "poi_footer";
    }

    @Override
    public PoiComponentProvider createCellProvider() {
        return null;
    }

    @Override
    public KClassRef2 createComponent(BaseComponentData data, SlashPageHost pageHost) {
        // The data argument is not read; the choice rests only on the page host's context and
        // abilities.
        ValueHolder27 contextHolder = pageHost.createContext();
        PoiDetailContext poiDetailContext;
        PoiListApi.PoiDetailResponse detailResponse;
        // A missing holder or context leaves detailResponse null, and that null is still passed to
        // the ability.
        if (contextHolder != null && (poiDetailContext = (PoiDetailContext) contextHolder.value) != null) {
            detailResponse = poiDetailContext.response;
        } else {
            detailResponse = null;
        }
        Object result;
        try {
            IPoiDetailTypeAbility bindAbility;
            // The ability is looked up only when the host is a Fragment, since the scope is built
            // from it; any other host gives a null result.
            if (pageHost instanceof Fragment
                    && (bindAbility = AbilityRegistry.getAbility(
                            AbilityScope.scopeOf((Fragment) pageHost, null),
                            IPoiDetailTypeAbility.class, null)) != null) {
                result = bindAbility.mapDetailResponse(detailResponse);
            } else {
                result = null;
            }
            Result2.constructor_impl(result);
        } catch (Throwable th) {
            // An error from the lookup, from the mapping, or from casting the host is caught and
            // wrapped as a failure value rather than thrown.
            result = new ResultFailure(th);
            Result2.constructor_impl(result);
        }
        // A failed lookup counts as an unknown type level
        PoiTypeLevel typeLevel = (PoiTypeLevel) (!Result2.isFailure_impl(result) ? result : null);
        // Both checks must pass: with regional mode off, even a non-regional level gives the
        // regular bottom bar.
        if (PoiRegionUtils.isRegionalEnabled() && PoiRegionUtils.isNotRegional(typeLevel)) {
            return ReflectionFactoryHolder.createKClass(PoiDetailPermanentBottomBarAssem.class);
        }
        return ReflectionFactoryHolder.createKClass(PoiDetailBottomBarAssem.class);
    }

    @Override
    public boolean acceptsData(BaseComponentData baseComponentData, boolean usePreloadData) {
        // Any non-null data is accepted without a type check.
        return baseComponentData != null;
    }

    @Override
    public BindableSlashItem service() {
        return null;
    }
}
