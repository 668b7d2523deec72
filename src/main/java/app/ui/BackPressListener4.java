/*
 * Handles a back press for one of two image-publish preview scenes, chosen by kind: kind 0 closes
 * an ImagePublishPreviewScene, and kind 1 flags an ImagePublishFullPagePreviewScene for a pending
 * back.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.ui.ImagePublishPreviewScene;
import com.ss.android.ugc.aweme.shortvideo.ui.scene.ImagePublishFullPagePreviewScene;

public class BackPressListener4 implements BackPressHandler11 {
    public final int kind;public Object scene;
    /**
     * The scene must be of the type its kind expects, or the cast in the matching helper throws
     * ClassCastException.
     */
    public BackPressListener4(Object scene,int kind) {
        
        this.kind=kind;
        this.scene=scene;
       
    }
public static final boolean closePreviewScene(BackPressListener4 backPressListener) {
        ((ImagePublishPreviewScene) backPressListener.scene).closePreview(true);
        return false;
    }
    public static final  boolean markPendingBack(BackPressListener4 backPressListener) {
        ImagePublishFullPagePreviewScene imagePublishFullPagePreviewScene = (ImagePublishFullPagePreviewScene) backPressListener.scene;
        // Skipped while the scene is already closing.
        if (!imagePublishFullPagePreviewScene.isClosing) {
            
            imagePublishFullPagePreviewScene.pendingBack = true;
        }
        return false;
    }
 @Override
    public final boolean onBackPressed() {
      switch (kind)
      {
            case 0 :
               return closePreviewScene(this);
            case 1 :
               return markPendingBack(this);
      }
        
    // Any other kind does nothing, and every path returns false.
    return false;
    }
}
