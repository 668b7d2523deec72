/*
 * Copies mix-editing and auto-cut details from a VideoPublishEditModel into an EventParams7 event
 * map under fixed key names. fillAutocutParams writes the template tracking fields plus the chosen
 * style order. fillAutoEditParams writes the selected material, and it adds the template fields
 * only when the currently indexed auto-cut theme came from mix editing or sound sync. Both methods
 * read model.creativeModel.mixEditingModel directly, so that chain must be non-null before either
 * is called.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.AutoCutModel;
import com.ss.android.ugc.aweme.creative.model.AutoCutThemeData;
import com.ss.android.ugc.aweme.creative.model.edit.mixediting.SelectedMaterialItem;
import com.ss.android.ugc.aweme.creative.model.edit.mixediting.TemplateMobParams;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;

import java.util.List;

public final class DraftMobReporter {
    public static final void fillAutocutParams(VideoPublishEditModel model, EventParams7 params) {
        TemplateMobParams templateMobParams = model.creativeModel.mixEditingModel.templateMobParams;
        // Without template tracking data nothing is written, not even tt_template_type or the
        // style order.
        if (templateMobParams == null) {
            return;
        }
        params.putString("autocut_click_from", templateMobParams.autocutClickFrom);
        params.putString("autocut_resource_id", templateMobParams.templateResourceId);
        params.putString("autocut_template_id", templateMobParams.autocutTemplateId);
        // putInt takes the value first and the key second, the reverse of putString.
        params.putInt(templateMobParams.autocutTemplateType, "autocut_template_type");
        params.putString("tt_template_type", PublishEditUtils2.getTemplateType(model, null, true));
        SelectedMaterialItem materialItem = model.creativeModel.mixEditingModel.selectedMaterialItem;
        if (materialItem != null) {
            Integer materialPosition = materialItem.materialPosition;
            // Only positive positions are reported, so a position of 0 leaves autocut_style_order
            // out entirely.
            if (materialPosition.intValue() > 0) {
                params.putInt(materialPosition, "autocut_style_order");
            }
        }
    }

    public static final void fillAutoEditParams(VideoPublishEditModel model, EventParams7 params) {
        ClickSource clickSource;
        SelectedMaterialItem materialItem = model.creativeModel.mixEditingModel.selectedMaterialItem;
        if (materialItem != null) {
            params.putString("auto_edit_id", materialItem.materialId);
            // Unlike the style order in fillAutocutParams, the rank is written even when it is 0
            // or negative.
            params.putInt(materialItem.materialPosition, "auto_edit_rank");
            params.putString("auto_edit_type", materialItem.materialType.getDescription());
            // The boolean is sent as 1 or 0.
            params.putInt(materialItem.fromMixEditingRecommend ? 1 : 0, "is_auto_edit_recommend");
        }
        AutoCutModel autoCutModel = model.creativeModel.autoCutModel;
        List<AutoCutThemeData> list = autoCutModel.templateList;
        // Picks the theme at curIndexFromSource in templateList; a null item leaves clickSource
        // null, which skips the template block below.
        AutoCutThemeData item = (AutoCutThemeData) ListUtils17.getItemAt(autoCutModel.curIndexFromSource, list);
        if (item == null) {
            clickSource = null;
        } else {
            clickSource = item.getClickSource();
        }
        // Template fields are reported only for themes opened from mix editing or sound sync; this
        // path also sends template_group_id, but not tt_template_type.
        if (clickSource == ClickSource.MIX_EDITING || clickSource == ClickSource.SOUND_SYNC) {
            TemplateMobParams templateMobParams = model.creativeModel.mixEditingModel.templateMobParams;
            if (templateMobParams != null) {
                params.putString("autocut_click_from", templateMobParams.autocutClickFrom);
                params.putString("autocut_resource_id", templateMobParams.templateResourceId);
                params.putString("autocut_template_id", templateMobParams.autocutTemplateId);
                params.putInt(templateMobParams.autocutTemplateType, "autocut_template_type");
                params.putString("template_group_id", templateMobParams.autocutTemplateGroupId);
            }
        }
        // Written on every call, even when no material was selected or no template fields were
        // added.
        params.putString("mix_request_id", model.creativeModel.mixEditingModel.requestId);
    }
}
