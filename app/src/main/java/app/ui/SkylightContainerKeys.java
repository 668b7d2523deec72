/*
 * Builds a key of the form prefix_skylight_container_view_model from a type code.
 */
package app.ui;

public final class SkylightContainerKeys {
    public static final String getSkylightKey(int type) {
        // Type 1 gives fyp_skylight_container_view_model; types other than 0, 1 and 2 add no
        // prefix text, so the key begins with the underscore.
        String prefix = "";
        if (type == 0) {
            prefix = "friends";
        } else if (type == 1) {
            prefix = "fyp";
        } else if (type == 2) {
            prefix = "following";
        }

        StringBuilder sb = new StringBuilder();
        sb.append(prefix);
        sb.append('_');
        sb.append("skylight_container_view_model");
        return sb.toString();
    }
}
