/*
 * Factory for the "osp_exit_confirm_modal" component, paired with ExitConfirmModalDataType as its
 * spec. Every method returns a constant: it reports itself disabled, rejects all data, has no cell
 * provider or service, and always builds a plain UIAssem.
 */
package app.ui;

import com.bytedance.assem.arch.core.UIAssem;
import com.ss.android.ugc.aweme.poi.osp.repo.model.ExitConfirmModalData;
import com.ss.android.ugc.aweme.slash.component.BaseComponentData;

public final class ExitConfirmModalComponent implements SlashComponentFactory {

    @Override
    public boolean isEnabled() {
        return false;
    }

    @Override
    public ComponentSpec2<ExitConfirmModalData> getSpec() {
        return new ExitConfirmModalDataType();
    }

    @Override
    public String getComponentName() {
        return "osp_exit_confirm_modal";
    }

    @Override
    public PoiComponentProvider createCellProvider() {
        return null;
    }

    @Override
    public KClassRef2 createComponent(BaseComponentData data, SlashPageHost pageHost) {
        // Neither the data nor the page host is read; the same UIAssem class reference is built on
        // each call.
        return ReflectionFactoryHolder.createKClass(UIAssem.class);
    }

    @Override
    public boolean acceptsData(BaseComponentData baseComponentData, boolean usePreloadData) {
        // Returns false for every input, null included, whatever the preload flag says.
        return false;
    }

    @Override
    public BindableSlashItem service() {
        return null;
    }
}
