/*
 * Registers the header gallery under the category "category_background_album". For it, it supplies
 * a component reference to PoiHeaderGalleryAssem and a PoiHeaderGalleryComponentSpec, and no card
 * holder or service. checkData accepts only gallery modules whose album has pictures, and
 * isEnabled always reports false.
 */
package app.ui;

import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.poi.detail.basicinfo.header.new_.PoiHeaderGalleryAssem;
import com.ss.android.ugc.aweme.poi.detail.basicinfo.header.new_.PoiHeaderGalleryModule;
import com.ss.android.ugc.aweme.poi.detail.container.model.PictureAlbum;
import com.ss.android.ugc.aweme.slash.component.BaseComponentData;

import java.util.List;

public final class PoiHeaderGalleryComponentProvider implements SlashComponentFactory {
    @Override
    public final String getCategoryName() {
        return "category_background_album";
    }

    @Override
    public final KClassRef2 createComponent(BaseComponentData baseComponentData, PoiDataSource dataSource) {
        // Both arguments are ignored; every call returns a reference for the same assem class.
        return KClassRefFactory.create(PoiHeaderGalleryAssem.class);
    }

    @Override
    public final PoiComponentProvider getCardHolder() {
        // No card holder is provided for this component.
        return null;
    }

    @Override
    public final BindableSlashItem service() {
        // No bindable service is provided either.
        return null;
    }

    @Override
    public final ComponentSpec2<PoiHeaderGalleryModule> getComponentSpec() {
        return new PoiHeaderGalleryComponentSpec();
    }

    // Valid only for a gallery module whose album has at least one picture.
    @Override
    public final boolean checkData(BaseComponentData baseComponentData, boolean z) {
        if (baseComponentData instanceof PoiHeaderGalleryModule) {
            PictureAlbum pictureAlbum = ((PoiHeaderGalleryModule) baseComponentData).getPictureAlbum();
            if (pictureAlbum == null) {
                return false;
            }
            List<UrlModel> picturesByExperiment = pictureAlbum.getPicturesByExperiment();
            // A null list and an empty list are both rejected, so checkData returns true only when
            // at least one picture is present. The flag argument plays no part in the result.
            if (picturesByExperiment == null || picturesByExperiment.isEmpty()) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean isEnabled() {
        // Constant false, whatever the data.
        return false;
    }
}
