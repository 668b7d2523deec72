/*
 * Shared stateless style provider for photo message templates: a large photo icon sized 40dp
 * square and a fixed scene name.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

import org.jetbrains.annotations.NotNull;

public final class PhotoTemplateProvider2 implements TemplateStyleProvider {
    
    public static final PhotoTemplateProvider2 INSTANCE = new PhotoTemplateProvider2();
    
    @Override
    @NotNull
    public final IconDrawableBuilder getStyle() {
        IconDrawableBuilder builder = new IconDrawableBuilder();
        builder.iconRes = R.raw.icon_large_photo;
        builder.colorAttr = R.attr.a0z;
        // Both sides use the same 40dp converted to pixels, so the icon stays square at any
        // density.
        builder.height = DimensionUtils2.toSize(DpConverter2.dpToPx(40));
        builder.width = DimensionUtils2.toSize(DpConverter2.dpToPx(40));
        return builder;
    }
    
    @Override
    @NotNull
    public final String getScene() {
        return "photo-message-template";
    }
}
