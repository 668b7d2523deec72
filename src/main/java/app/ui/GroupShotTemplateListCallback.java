/*
 * Contract for group-shot templates: build a view from context, lifecycle owner and config, and
 * accept template lists.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import java.util.List;

public interface GroupShotTemplateListCallback {
    View createTemplateView(Context context, LifecycleOwner lifecycleOwner, TemplateSelectionConfig templateSelectionConfig);

    void submitTemplates(List<GroupShotTemplateInfo> list);
}
