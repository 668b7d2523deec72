/*
 * Turns a template's field map into a tip card field with an icon, a title, a description, an
 * optional right-hand button, and enter and exit animation flags. Values of the wrong type become
 * null. The card is valid when at least one of the button, icon, title or description survives
 * parsing. parseFields replaces the field wholesale, and getModel returns it.
 */
package app.ui;

import android.graphics.drawable.Drawable;

import com.ss.android.ugc.aweme.feed.model.banner.FcpTemplateActionGroup;
import com.ss.android.ugc.aweme.feed.model.banner.FcpUiTemplate;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ButtonTagTemplate extends FcpTemplateModel {
    /**
     * Placeholder until parseFields runs.
     */
    public FcpStandardTipCardTemplateField templateField = new FcpStandardTipCardTemplateField(0);
    public Map<String, FcpTemplateActionGroup> actionGroups = new LinkedHashMap();

    public ButtonTagTemplate(FcpUiTemplate fcpUiTemplate) {
        super(fcpUiTemplate);
    }

    @Override
    public final void parseFields() {
        FcpStandardButtonUiConfig fcpStandardButtonUiConfig;
        FcpUiTemplate fcpUiTemplate = this.template;
        Map<String, Object> fieldsMap = fcpUiTemplate != null ? fcpUiTemplate.getFieldsMap() : null;
        Map<String, Object> safeMap = fieldsMap != null ? fieldsMap : MapUtilsKt.emptyMap();
        Object needEnterAnim = safeMap.get("need_enter_anim");
        Boolean needEnterAnimValue = needEnterAnim instanceof Boolean ? (Boolean) needEnterAnim : null;
        boolean needEnterAnimPrimitive = needEnterAnimValue != null ? needEnterAnimValue.booleanValue() : false;
        Object needExitAnim = safeMap.get("need_exit_anim");
        Boolean needExitAnimValue = needExitAnim instanceof Boolean ? (Boolean) needExitAnim : null;
        // The defaults differ: without a Boolean value, the enter animation is off and the exit
        // animation is on.
        boolean needExitAnimPrimitive = needExitAnimValue != null ? needExitAnimValue.booleanValue() : true;
        Object obj3 = safeMap.get("button");
        Map buttonExt = obj3 instanceof Map ? (Map) obj3 : null;
        Object headIcon = safeMap.get("icon");
        // The icon is kept as a String, otherwise as a Drawable, otherwise null. A number, for
        // example, is dropped.
        if (!(headIcon instanceof String) || headIcon == null) {
            headIcon = safeMap.get("icon");
            if (!(headIcon instanceof Drawable)) {
                headIcon = null;
            }
        }
        Object title = safeMap.get("title");
        String titleValue = title instanceof String ? (String) title : null;
        Object desc = safeMap.get("desc");
        // Title and desc are kept only when they are strings.
        String descValue = desc instanceof String ? (String) desc : null;
        // With no button map the card has no button at all, rather than an empty one.
        if (buttonExt != null) {
            Object headIcon2 = buttonExt.get("head_icon");
            if (!(headIcon2 instanceof String) || headIcon2 == null) {
                headIcon2 = buttonExt.get("head_icon");
                if (!(headIcon2 instanceof Drawable)) {
                    headIcon2 = null;
                }
            }
            Object text = buttonExt.get("text");
            String textValue = text instanceof String ? (String) text : null;
            Object variant = buttonExt.get("variant");
            String variantValue = variant instanceof String ? (String) variant : null;
            Object actionKey = buttonExt.get("action_key");
            String actionKeyValue = actionKey instanceof String ? (String) actionKey : null;
            Object isClicked = buttonExt.get("is_clicked");
            Boolean isClickedValue = isClicked instanceof Boolean ? (Boolean) isClicked : null;
            // is_clicked defaults to false when it is absent or not a Boolean.
            boolean isClickedPrimitive = isClickedValue != null ? isClickedValue.booleanValue() : false;
            // The button's icon comes from head_icon inside the button map, separate from the
            // top-level icon. Its slot is fixed as right_button.
            fcpStandardButtonUiConfig = new FcpStandardButtonUiConfig("right_button", textValue, null, variantValue, headIcon2, actionKeyValue, isClickedPrimitive);
        } else {
            fcpStandardButtonUiConfig = null;
        }
        this.templateField = new FcpStandardTipCardTemplateField(headIcon, titleValue, descValue, fcpStandardButtonUiConfig, needEnterAnimPrimitive, needExitAnimPrimitive);
    }

    @Override
    public final Map<String, FcpTemplateActionGroup> getActionGroups() {
        // Returns the same map, which starts empty.
        return this.actionGroups;
    }

    @Override
    public final Object getModel() {
        return this.templateField;
    }

    @Override
    public final boolean isValid() {
        FcpStandardTipCardTemplateField fcpStandardTipCardTemplateField = this.templateField;
        // A value that is non-null but empty still counts, so a card whose only field is title ""
        // is valid.
        return (fcpStandardTipCardTemplateField == null || (fcpStandardTipCardTemplateField.button == null && fcpStandardTipCardTemplateField.icon == null && fcpStandardTipCardTemplateField.title == null && fcpStandardTipCardTemplateField.desc == null)) ? false : true;
    }
}
