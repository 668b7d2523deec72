/*
 * Supplies the "image" element behavior, creating its flattened UI, regular UI and shadow node
 * according to $t. Variant 0 builds the Ls image classes, passing lynxContext.LLJJ when the
 * context is non-null and null otherwise. Variant 1 builds the plain FlattenUIImage and UIImage.
 * Both variants use AutoSizeImage as the shadow node, and any other $t defers to BaseBehavior.
 */
package app.ui;

import com.zenlafen.tasm.behavior.shadow.ShadowNode;
import com.zenlafen.tasm.behavior.ui.LynxFlattenUI;
import com.zenlafen.tasm.behavior.ui.LynxUI;
import com.zenlafen.tasm.image.AutoSizeImage;
import com.zenlafen.tasm.ui.image.FlattenUIImage;
import com.zenlafen.tasm.ui.image.UIImage;
import com.ss.android.ugc.aweme.poi.hybrid.behavior.LsFlattenUIImage;
import com.ss.android.ugc.aweme.poi.hybrid.behavior.LsUIImage;

import app.lynx.s;

public class ImageBehavior extends BaseBehavior {
    // Selects which image behavior variant this instance creates.
    public final int $t;

    /**
     * Passes true, true, false to the BaseBehavior constructor. The two-argument constructor
     * passes the caller's flag, false, false instead.
     */
    public ImageBehavior(int i) {
        super("image", true, true, false);
        this.$t = i;
    }

    public static final LynxFlattenUI createFlattenUI$0(ImageBehavior fastImageUi, s lynxContext) {
        // The null check guards only the LLJJ read; a null context is still passed on to the
        // constructor.
        return new LsFlattenUIImage(lynxContext, lynxContext != null ? lynxContext.LLJJ : null);
    }

    public static final LynxFlattenUI createFlattenUI$1(ImageBehavior fastImageUi, s lynxContext) {
        return new FlattenUIImage(lynxContext);
    }

    public static final LynxUI<?> createUI$0(ImageBehavior fastImageUi, s lynxContext) {
        return new LsUIImage(lynxContext, lynxContext != null ? lynxContext.LLJJ : null);
    }

    public static final LynxUI<?> createUI$1(ImageBehavior fastImageUi, s lynxContext) {
        return new UIImage<>(lynxContext);
    }

    public static final ShadowNode createShadowNode$0(ImageBehavior fastImageUi) {
        return new AutoSizeImage();
    }

    public static final ShadowNode createShadowNode$1(ImageBehavior fastImageUi) {
        return new AutoSizeImage();
    }

    /**
     * The first flag comes from the caller and the second is false, unlike the single-argument
     * constructor; $t selects the same variants.
     */
    public ImageBehavior(boolean z, int i) {
        super("image", z, false, false);
        this.$t = i;
    }

    @Override
    public final LynxFlattenUI createFlattenUI(s lynxContext) {
        // Only values 0 and 1 are handled here; any other value falls back to the superclass
        // factory.
        switch (this.$t) {
            case 0:
                return createFlattenUI$0(this, lynxContext);
            case 1:
                return createFlattenUI$1(this, lynxContext);
            default:
                return super.createFlattenUI(lynxContext);
        }
    }

    @Override
    public final LynxUI<?> createUI(s lynxContext) {
        switch (this.$t) {
            case 0:
                return createUI$0(this, lynxContext);
            case 1:
                return createUI$1(this, lynxContext);
            default:
                return super.createUI(lynxContext);
        }
    }

    @Override
    public final ShadowNode createShadowNode() {
        switch (this.$t) {
            case 0:
                return createShadowNode$0(this);
            case 1:
                return createShadowNode$1(this);
            default:
                return super.createShadowNode();
        }
    }
}
