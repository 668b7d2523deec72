/*
 * Handles image load events for two template cells selected by the kind code set at construction,
 * and defers to the base listener for other kinds. Kind 0 targets the template base cell:
 * submitting an image runs its submit callback, and either failure or a final image rebinds the
 * cell with the item held in sizeSource. Kind 1 targets the template list cell: failure is
 * ignored, and a final image resizes the cover to the template width and a height that keeps the
 * image's proportions. Kind 1 has no submit handler, so its onSubmit goes to the base listener.
 */
package app.ui;

import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.lighten.loader.SmartImageView;
import com.ss.android.ugc.aweme.tako.multipletemplate.templatelist.TemplateCell;
import com.ss.android.ugc.aweme.tako.otherpage.image.create.TakoTemplateBaseCell;

public class ImageLoadListener23 extends BaseImageListener3
{
    // selects which cell handles the image events
    public final int kind;
    public Object cell;
    public Object sizeSource;
    public static final void onSubmitCell(ImageLoadListener23 self, Uri imageUri, View view) {
        ((TakoTemplateBaseCell) self.cell).submitCallback.invoke();
    }
    /**
     * Failure and success both rebind, so the cell is redrawn whichever way the load ends.
     */
    public static final void onFailureBind(ImageLoadListener23 self, Uri uri, View view, Throwable t) {
        ((TakoTemplateBaseCell) self.cell).bindItem((ImageTemplateItem) self.sizeSource);
    }
    public static final void onFinalBind(ImageLoadListener23 self, Uri imageUri, View view, ImageSize imageSize, Animatable anim) {
        ((TakoTemplateBaseCell) self.cell).bindItem((ImageTemplateItem) self.sizeSource);
    }
    public static final void onFailureIgnore(ImageLoadListener23 self, Uri uri, View view, Throwable t) {
    }
    public static final void onFinalResize(ImageLoadListener23 self, Uri imageUri, View view, ImageSize imageSize, Animatable anim) {
        SmartImageView image = (SmartImageView) ((TemplateCell) self.cell).coverImage.getValue();
        TemplateItem3 tplItem = (TemplateItem3) self.sizeSource;
        TemplateCell cell = (TemplateCell) self.cell;
        ViewGroup.LayoutParams params = image.getLayoutParams();
        // Width comes from the template's dp width converted to pixels and rounded, regardless of
        // the loaded image's size.
        params.width = DimensionUtils2.roundToInt(DpConverter2.dpToPx(tplItem.getSize().getWidth()));
        // A null size or zero width skips the height change, avoiding division by zero, and only
        // the width is applied. Example: if the template width converts to 200 px, a 400x300 image
        // gives height (int)(200 * 0.75) = 150.
        if (imageSize != null && imageSize.width != 0) {
            // keep the image's aspect ratio at the template width
            params.height = (int) (DimensionUtils2.roundToInt(DpConverter2.dpToPx(tplItem.getSize().getWidth()))
                    * (imageSize.height * 1.0 / imageSize.width));
            View tag = (View) cell.tagView.getValue();
            View bottomTag = (View) cell.tagView.getValue();
            // Both tag references read the same lazy value. The padding value passed is the tag
            // view's current top padding minus the new image height.
            RtlUtils4.updatePadding(tag, null, bottomTag.getPaddingTop() - params.height, null, null, 29);
        }
        // The params are applied even when the height was left unchanged, so the new width always
        // takes effect.
        ViewUtils5.setLayoutParams(image, params);
    }
    public ImageLoadListener23(Object cell, Object sizeSource, int kind) { this.kind = kind; this.cell = cell; this.sizeSource = sizeSource; }
    @Override
    public final void onSubmit(Uri imageUri, View view) { switch (kind) {
    case 0: onSubmitCell(this, imageUri, view); break;
    default: super.onSubmit(imageUri, view); break; } }
    @Override
    public final void onFailure(Uri uri, View view, Throwable t) { switch (kind) {
    case 0: onFailureBind(this, uri, view, t); break;
    case 1: onFailureIgnore(this, uri, view, t); break;
    default: super.onFailure(uri, view, t); break; } }
    @Override
    public final void onFinalImageSet(Uri imageUri, View view, ImageSize imageSize, Animatable anim) { switch (kind) {
    case 0: onFinalBind(this, imageUri, view, imageSize, anim); break;
    case 1: onFinalResize(this, imageUri, view, imageSize, anim); break;
    default: super.onFinalImageSet(imageUri, view, imageSize, anim); break; } }

}
