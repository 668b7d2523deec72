package app.ui;

/**
 * Maps edit-mode strings to EditEffectType constants and falls back to EDIT_EFFECT for anything
 * unknown.
 */
public final class EditModeParser {
    
    /**
     * Parse edit mode string to corresponding EditEffectType enum
     */
    public static EditEffectType parseEditMode(String editMode) {
        // Null is checked first because a switch on a null String throws NullPointerException.
        if (editMode == null) {
            return EditEffectType.EDIT_EFFECT;
        }
        
        // Matching is exact and case-sensitive, so "Edit_Prop" does not match edit_prop and
        // reaches the default.
        switch (editMode) {
            case "edit_effect":
                return EditEffectType.EDIT_EFFECT;
            case "effect_client":
                return EditEffectType.EDIT_EFFECT_CLIENT;
            case "effect_server":
                return EditEffectType.EDIT_EFFECT_SERVER;
            case "edit_prop":
                return EditEffectType.EDIT_PROP;
            case "effect_combine":
                return EditEffectType.EDIT_EFFECT_COMBINED;
            case "in_video_anim":
                return EditEffectType.EDIT_EFFECT_IN_ANIM;
            case "out_video_anim":
                return EditEffectType.EDIT_EFFECT_OUT_ANIM;
            case "combo_video_anim":
                return EditEffectType.EDIT_EFFECT_COMBO_ANIM;
            // Any unrecognised string yields EDIT_EFFECT, the same result as the explicit
            // edit_effect case.
            default:
                return EditEffectType.EDIT_EFFECT;
        }
    }
}
