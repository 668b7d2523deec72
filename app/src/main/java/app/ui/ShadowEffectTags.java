/*
 * Fixed list of four shadow and light effect tag strings.
 */
package app.ui;

import java.util.List;

public final class ShadowEffectTags {
    public static final List<String> shadowTags = ListUtils9.asList(new String[]{"shadow_left", "leave_shadow", "shadow_through", "dynamic_light_wave"});
}
