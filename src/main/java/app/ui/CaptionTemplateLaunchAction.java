/*
 * Zero-argument action that starts an ApplyCaptionTemplateTask on the IO dispatcher inside the
 * component's lifecycle scope. It passes the captured template data, index, item and name to that
 * task. The returned job is stored in the component's preloadJob field, replacing any earlier
 * reference.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwnerKt;

import com.ss.android.ugc.aweme.tools.sticker.core.text.model.CaptionTemplateData;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CaptionTemplateLaunchAction extends LambdaImpl implements Function0 {
    public final CaptionTemplateItem item;
    public final int index;
    public final CaptionTemplateData templateData;
    public final String templateName;
    public final CaptionTemplateListComponent component;

    public CaptionTemplateLaunchAction(CaptionTemplateListComponent component, CaptionTemplateData templateData, int index, CaptionTemplateItem item, String templateName) {
        super(0);
        this.component = component;
        this.templateData = templateData;
        this.index = index;
        this.item = item;
        this.templateName = templateName;
    }

    @Override
    public Object invoke() {
        CaptionTemplateListComponent component = this.component;
        // The job runs in the component's lifecycleScope, which androidx cancels when that
        // lifecycle is destroyed. The null and 2 arguments are passed to CoroutineLauncher6.launch
        // unchanged.
        component.preloadJob = CoroutineLauncher6.launch(
                LifecycleOwnerKt.getLifecycleScope(component),
                IoDispatcher.INSTANCE,
                null,
                new ApplyCaptionTemplateTask(
                        this.component,
                        this.templateData,
                        this.index,
                        this.item,
                        this.templateName,
                        null),
                2);

        return Unit.INSTANCE;
    }
}
